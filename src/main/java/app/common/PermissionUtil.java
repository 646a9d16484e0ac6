/*
 * Collects permission groups and helpers for requesting runtime permissions through RxPermissions.
 * requestPermissionsWithListener subscribes a PermissionResultHandler, which may call
 * showPermissionDialog with a retry or cancel listener. A retry runs the same request again, so
 * the grant, dialog and retry cycle repeats until the user grants or confirms the denial.
 */
package app.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Handler;
import android.support.v7.app.AlertDialog;

import com.mitavia.baselibrary.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observable;

public class PermissionUtil {
    public static final String[] PHONE = {Manifest.permission.CALL_PHONE};
    public static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
    public static final String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Created when the class first loads, so it posts to that thread's looper. Delayed grant
     * callbacks run there.
     */
    public static Handler mHandler = new Handler();

    /**
     * gps是否已打开
     */
    public static boolean isGpsEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * The subscription is not kept, so the request cannot be disposed here. Each result goes to a
     * new PermissionResultHandler.
     */
    public static void requestPermissionsWithListener(Activity activity, String[] permissions, String message, final PermissionListener listener) {
        new RxPermissions(activity)
                .requestEach(permissions)
                .subscribe(new PermissionResultHandler(listener, activity, message, permissions));
    }

    /**
     * Cancel always does nothing. The caller's listener decides whether confirm retries or reports
     * denial.
     */
    public static void showPermissionDialog(Context context, String title, String content, DialogInterface.OnClickListener positiveListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(R.string.base_cancel, new EmptyCancelClickListener())
                .setPositiveButton(R.string.base_ok, positiveListener)
                .show();
    }

    /**
     * onGranted arrives after a posted delay, while onDenied comes from a dialog click.
     */
    public interface PermissionListener {
        void onGranted();

        void onDenied();
    }

    /**
     * Confirm goes through ActivityFeedback.openSettings, while cancel does nothing.
     */
    public static void showPermissionLackDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.base_prompt_message)
                .setMessage(R.string.base_permission_lack)
                .setNegativeButton(R.string.base_cancel, new NoOpClickListener())
                .setPositiveButton(R.string.base_ok, new OpenSettingsClickListener(context))
                .show();
    }

    /**
     * Emits whether the whole set was granted; no dialogs are shown here.
     */
    public static Observable<Boolean> requestPermissions(Activity activity, String... permissions) {
        return new RxPermissions(activity).request(permissions);
    }

    /**
     * Returns RxPermissions' rationale query for these permissions, not a request result.
     */
    public static Observable<Boolean> requestPermissionsWithDialog(Activity activity, String... permissions) {
        return new RxPermissions(activity).shouldShowRequestPermissionRationale(activity, permissions);
    }

}
