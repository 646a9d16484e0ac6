// Stand-in for JPush 3.x (not served): the callback receiver base; no push service runs here, so its callbacks are only reached when called directly.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    static final String TAG = "JPushStub";

    @Override
    public void onReceive(Context context, Intent intent) { Log.i(TAG, "onReceive " + intent); }

    public void onConnected(Context context, boolean connected) { Log.i(TAG, "onConnected " + connected); }

    public void onMessage(Context context, CustomMessage message) { Log.i(TAG, "onMessage " + message); }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) { Log.i(TAG, "onNotifyMessageArrived " + message); }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) { Log.i(TAG, "onNotifyMessageOpened " + message); }

    public void onRegister(Context context, String registrationId) { Log.i(TAG, "onRegister " + registrationId); }
}
