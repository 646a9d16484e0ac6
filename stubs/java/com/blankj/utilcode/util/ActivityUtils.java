// Stand-in for Blankj utilcode (not served for android.support): ActivityUtils over the activities Utils tracks.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityUtils {
    protected ActivityUtils() { }

    public static Activity getTopActivity() {
        Utils.getApp();
        synchronized (Utils.ACTIVITIES) {
            for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
                Activity activity = Utils.ACTIVITIES.get(i);
                if (!activity.isFinishing()) return activity;
            }
        }
        return null;
    }

    public static List<Activity> getActivityList() {
        Utils.getApp();
        synchronized (Utils.ACTIVITIES) {
            return new ArrayList<>(Utils.ACTIVITIES);
        }
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) return true;
        }
        return false;
    }

    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Intent intent = new Intent(Utils.getApp(), clz);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    public static void finishAllActivities() {
        List<Activity> list = getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).finish();
    }
}
