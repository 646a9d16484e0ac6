/*
 * Handles callbacks from the Alibaba Cloud push SDK through its MessageReceiver base class. Most
 * callbacks only log what arrived. onMessage is the one that acts: it passes the pushed message to
 * buildNotification, which shows it as a system notification. That method asks buildClickContent
 * and buildDeleteContent for the PendingIntents fired on tap and on dismissal, then picks a
 * platform builder by API level. The message's hashCode serves as the notification id and as the
 * click intent's request code, which ties each shown notification to its own tap action.
 */
package com.syritra.jgdc.business.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.syritra.jgdc.R;

import java.util.Map;

/**
 * AliPushReceiver
 */
public class AliPushReceiver extends MessageReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling super first lets the SDK parse the broadcast and dispatch it to the callbacks
        // below; without it none of them would run.
        super.onReceive(context, intent);
        LogUtils.e("=====>aliPush", intent);
    }

    /**
     * 收到通知
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        LogUtils.e("=====>aliPush:", "收到通知, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
    }

    /**
     * 收到消息后构建并显示通知
     *
     * @param context       context
     * @param cPushMessage
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // A pushed data message is not displayed by the system on its own, so the notification is
        // built here before the message is logged.
        buildNotification(context, cPushMessage);
        LogUtils.e("=====>aliPush:", "收到消息, messageId: " + cPushMessage.getMessageId()
                + ", title: " + cPushMessage.getTitle()
                + ", content:" + cPushMessage.getContent());
    }

    /**
     * 通知被打开
     *
     * @param context
     * @param s         title
     * @param s1        summary
     * @param extraMap extraMap
     */
    @Override
    public void onNotificationOpened(Context context, String s, String s1, String extraMap) {
        LogUtils.e("=====>aliPush:", "通知打开, title: " + s + ", summary: " + s1 + ", extraMap:" + extraMap);
    }

    /**
     * 通知被点击，但没有跳转动作
     *
     * @param context
     * @param s         title
     * @param s1        summary
     * @param extraMap extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String s, String s1, String extraMap) {
        LogUtils.e("=====>aliPush:", "onNotificationClickedWithNoAction, title: " + s + ", summary: " + s1 + ", extraMap:" + extraMap);
    }

    /**
     * Logs every field of a notification that arrived while the app was running: title, summary,
     * extras, open type, target activity and URL. Nothing is shown from here.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {
        LogUtils.e("=====>aliPush:", "onNotificationReceivedInApp, title: " + s + ", summary: " + s1 + ",extraMap:" + map + ", openType:" + i + ", openActivity:" + s2 + ", openUrl:" + s3);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        LogUtils.e("=====>aliPush:", "onNotificationRemoved");
    }

    /**
     * 根据推送消息创建并显示通知
     */
    public void buildNotification(Context context, CPushMessage cPushMessage) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent contentIntent = buildClickContent(context, cPushMessage);
        PendingIntent dismissIntent = buildDeleteContent(context, cPushMessage);
        // From Android 8.0 on, a notification must name a channel, so the platform builder gets
        // channel id "1". Sound and priority there come from the channel, which is why setDefaults
        // and setPriority appear only in the older branch. The tap intent also serves as the
        // full-screen intent, so where the system launches it, it opens the same screen a tap
        // would.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, "1")
                    .setContentTitle(cPushMessage.getTitle())
                    .setContentText(cPushMessage.getContent())
                    .setLargeIcon(ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.mipmap.ic_launcher)))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(dismissIntent)
                    .setFullScreenIntent(contentIntent, true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .setCategory(Notification.CATEGORY_MESSAGE);
            // Using hashCode as the id means two different messages post separate notifications,
            // while a notification posted with an id already on screen replaces the earlier one
            // instead of stacking.
            manager.notify(cPushMessage.hashCode(), builder.build());
        } else {
            // The compat builder needs no channel and covers older releases. DEFAULT_ALL turns on
            // the default sound, vibration and lights, and PRIORITY_HIGH asks for heads-up
            // display.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setContentTitle(cPushMessage.getTitle())
                    .setContentText(cPushMessage.getContent())
                    .setLargeIcon(ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.mipmap.ic_launcher)))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)
                    .setDeleteIntent(dismissIntent)
                    .setFullScreenIntent(contentIntent, true);
            // Lock-screen visibility and the category exist only from Lollipop on, so they are set
            // only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setCategory(Notification.CATEGORY_MESSAGE);
            }
            manager.notify(cPushMessage.hashCode(), builder.build());
        }
    }

    /**
     * 点击通知时启动的 intent
     */
    public PendingIntent buildClickContent(Context context, CPushMessage cPushMessage) {
        // This is an implicit intent: the activity that declares the "com.syritra.main" action
        // receives the whole CPushMessage under the extra "message key".
        Intent intent = new Intent();
        intent.setAction("com.syritra.main");
        intent.putExtra("message key", cPushMessage);
        // The request code is the message's hashCode, like the notification id, so each
        // notification gets its own PendingIntent and its extra keeps that notification's message.
        return PendingIntent.getActivity(context, cPushMessage.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 删除通知时触发的 intent
     */
    public PendingIntent buildDeleteContent(Context context, CPushMessage cPushMessage) {
        // Carries the message under the same extra key as the tap intent and, like it, is
        // delivered by starting an activity.
        Intent intent = new Intent();
        intent.setAction("your.notification.delete.action");
        intent.putExtra("message key", cPushMessage);
        return PendingIntent.getActivity(context, 200, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
