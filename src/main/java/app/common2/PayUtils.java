package app.common2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.mitavia.baselibrary.BaseApplication;

import app.belrotix.BelroTixHelper;
import permission.util.PermissionPageUtils;

/**
 * Paid state, the pay page, and the system settings screens the pay and notification prompts send
 * the user to.
 */
public final class PayUtils {

    /**
     * The page id of the main vocabulary purchase.
     */
    public static final int PAY_PAGE_ID = 9999999;

    private PayUtils() {
    }

    public static boolean isPaid() {
        return BaseApplication.getInstance()
                .getSharedPreferences("userInfo", Context.MODE_PRIVATE)
                .getBoolean(PreferenceKeys.IS_USER_PAID, false);
    }

    /**
     * Opens the purchase page over the top activity; does nothing when no activity is open.
     */
    public static void openPayPage() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            BelroTixHelper.payById(top, PAY_PAGE_ID);
        }
    }

    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(BaseApplication.getInstance()).areNotificationsEnabled();
    }

    public static void openNotificationSettings() {
        Context context = BaseApplication.getInstance();
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openAppSettings(Context context) {
        PermissionPageUtils.openSettings(context, !(context instanceof Activity));
    }

    /**
     * True while the app has a task with activities (a push tapped while the app runs).
     */
    public static boolean isAppAlive() {
        ActivityManager manager = (ActivityManager) BaseApplication.getInstance()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.AppTask task : manager.getAppTasks()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || task.getTaskInfo().numActivities > 0) {
                return true;
            }
        }
        return false;
    }
}
