/*
 * Reacts to the splash screen's runtime permission request by running the set-up tied to each
 * granted permission and then scheduling entry into the app.
 */
package app.listeners;

import android.Manifest;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.business.SplashActivity;

import java.util.List;

public class SplashPermissionListener implements PermissionUtils.FullCallback {

    public final SplashActivity activity;

    public SplashPermissionListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        // Denied permissions start no set-up, but entry into the app is still scheduled.
        SplashActivity.scheduleEnterAppOf(activity);
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        // Only phone-state and external-storage grants start work, user set-up and crash reporting
        // respectively. Other granted permissions are skipped.
        for (String permission : permissionsGranted) {
            switch (permission) {
                case Manifest.permission.READ_PHONE_STATE:
                    SplashActivity.initUserOf(activity);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    SplashActivity.initCrashReportOf(activity);
                    break;
            }
        }
        SplashActivity.scheduleEnterAppOf(activity);
    }
}
