/*
 * Receives JPush callbacks, logs each notification that arrives and handles a tapped notification.
 * It also uploads a new registration ID through UserRepo when that ID differs from the one stored
 * under "jpush_token". On a tap, the notification's extra JSON is parsed into a PushAction and a
 * click event is tracked. If the app is alive with MainActivity in its stack, the user is sent to
 * a screen chosen by open type. Otherwise the package's launch activity starts with the raw extra
 * attached. A local test-notification builder sits alongside these handlers.
 */
package com.syritra.jgdc.business.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.SplashActivity;
import com.syritra.jgdc.data.repository.UserRepo;

import business.push.callback.JPushTokenCallback;
import app.common2.PayUtils;
import app.common2.UriRouter;
import app.analytics.EventTracker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * JPush专用的广播接收器，必须继承{@link JPushMessageReceiver}
 */

public class JPushReceiver extends JPushMessageReceiver {

    /**
     * Shared parser that openNotification uses to read the extra JSON into PushAction.
     */
    public final Gson gson = new Gson();

    /**
     * 展示测试通知，用于测试使用
     *
     * @param context 上下文
     * @param intent  传递消息载体
     */
    private void createNotificationTest(Context context, Intent intent) {
        // On Android 8 and later the notification shows only if a channel with ID "1" exists.
        // Auto-cancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "1")
                .setContentTitle("测试标题")
                .setContentText("测试内容")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setTicker("测试")
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setAutoCancel(true);
        // The tap opens SplashActivity with the incoming intent's extras copied over.
        Intent resultIntent = new Intent(context, SplashActivity.class);
        Bundle extras = intent.getExtras();
        resultIntent.putExtras(extras);
        // Puts the manifest-declared parent chain of MainActivity beneath the result intent, so
        // back navigation follows that chain instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = builder.setContentIntent(resultPendingIntent).build();
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed ID 1 makes each new test notification replace the previous one instead of
        // stacking up.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // Only logs the message fields; nothing in the app's state changes when a notification
        // arrives.
        LogUtils.e("=====>JPush notification received",
                "id=" + notificationMessage.msgId,
                "title=" + notificationMessage.notificationTitle,
                "content=" + notificationMessage.notificationContent,
                "extra=" + notificationMessage.notificationExtras);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtils.e("=====>JPush notification opened");
        // The extras string is the JSON that openNotification parses into a PushAction.
        openNotification(context, notificationMessage.notificationExtras);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);
        LogUtils.e("=====>JPush registration success,registration ID=", s);

        // Skips the upload when the ID is empty or equal to the stored "jpush_token", so a
        // repeated registration with the same ID makes no network call. The callback receives the
        // preferences and the new ID.
        SPUtils prefs = SPUtils.getInstance("userInfo");
        if (!TextUtils.isEmpty(s) && !prefs.getString("jpush_token", "").equals(s)) {
            UserRepo userRepo = new UserRepo();
            userRepo.addPushToken(s, new JPushTokenCallback(this, prefs, s));
        }
    }

    /**
     * 打开通知
     *
     * @param context 上下文
     * @param extra   消息体文件
     */
    private void openNotification(Context context, String extra) {
        //消息内容
        Bundle bundle = new Bundle();
        // The unparsed extra is kept under this key so that the URL path and the cold-start path
        // can hand it on to the activity they open.
        bundle.putString("cn.jpush.android.EXTRA", extra);
        try {
            // Gson returns null for a null or empty extra, and the method ends quietly here.
            // Malformed JSON throws instead and lands in the outer catch, which only logs it.
            PushAction action = gson.fromJson(extra, PushAction.class);
            if (action == null) {
                return;
            }
            //点击事件
            try {
                // Tracking has its own try, so a tracker exception does not stop the navigation
                // below. With a task ID the event carries it as notification_task_id; without one
                // the event is sent bare.
                if (EventTracker.getInstance() != null) {
                    Map<String, Object> params = new HashMap<>();
                    if (TextUtils.isEmpty(action.getTaskId())) {
                        EventTracker.getInstance().track("click_notification");
                    } else {
                        params.put("notification_task_id", action.getTaskId());
                        EventTracker.getInstance().trackEventWithMap("click_notification", params);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The app counts as alive only when PayUtils reports it alive and MainActivity is also
            // in the activity stack. Otherwise the cold-start branch below runs.
            boolean b = PayUtils.isAppAlive() && ActivityUtils.isActivityExistsInStack(MainActivity.class);
            if (b) {
                /*
                 * app存活，跳转到相应的页面
                 */
                LogUtils.e("=====>JPush: app is alive,launching target activity with message...", bundle);
                // A null openType is handled as application. Matching is case-sensitive.
                switch (action.getOpenType() == null ? PushAction.TYPE_APPLICATION : action.getOpenType()) {
                    //未知类型同样按application处理
                    case PushAction.TYPE_APPLICATION:
                    // Any value other than an exact "url" or "page" lands here, so "URL" or "web"
                    // both open MainActivity.
                    default:
                        LogUtils.e("=====>JPush: app is alive,openType is application", action);
                        Intent mainIntent = new Intent(context, MainActivity.class);
                        // NEW_TASK is required because this context belongs to a receiver, not to
                        // an Activity.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mainIntent);
                        break;
                    case PushAction.TYPE_URL:
                        LogUtils.e("=====>JPush: app is alive,openType is url", action);
                        Intent h5Intent = new Intent(context, H5Activity.class);
                        h5Intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // H5Activity receives the target address under "url" plus the bundle
                        // holding the raw extra.
                        h5Intent.putExtra("url", action.getOpenUrl());
                        h5Intent.putExtras(bundle);
                        context.startActivity(h5Intent);
                        break;
                    case PushAction.TYPE_PAGE:
                        LogUtils.e("=====>JPush: app is alive,openType is page", action);
                        // Only openPage is used on this path; the extra bundle is not forwarded.
                        UriRouter.navigateByUri(context, UriRouter.buildNotificationUri(action.getOpenPage()));
                        break;
                }
            } else {
                /*
                 * app死亡，跳转到相应的页面
                 */
                LogUtils.e("=====>JPush: app is dead,starting with message...", bundle);
                // A cold start goes to the package's launcher activity with the raw extra
                // attached, and the open type is not acted on in this branch.
                Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launchIntent == null) {
                    LogUtils.e("=====>JPush open notification failed,reason is can not get launch intent");
                    return;
                }
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.putExtras(bundle);
                context.startActivity(launchIntent);
            }
        } catch (Exception ex) {
            // Any parse or launch exception is logged by its message only and then swallowed, so a
            // bad payload does not crash the receiver.
            LogUtils.e("=====>JPush open notification error", ex.getMessage());
        }
    }
}
