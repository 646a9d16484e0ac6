/*
 * Receives each RxPermissions result for a permission request. A grant reaches the listener
 * through a delayed runnable. A denial shows a dialog whose confirm button either requests again
 * or reports denial. The activity, message, permissions and listener are kept so the retry can
 * repeat the exact request.
 */
package app.common;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;

public class PermissionResultHandler implements Consumer<Permission> {
    public final Activity activity;
    public final String message;
    public final String[] permissions;
    public final PermissionUtil.PermissionListener listener;

    public PermissionResultHandler(PermissionUtil.PermissionListener listener, Activity activity, String message, String[] permissions) {
        this.listener = listener;
        this.activity = activity;
        this.message = message;
        this.permissions = permissions;
    }

    /**
     * requestEach emits one Permission per requested name, so this runs once per entry. A
     * two-entry array such as STORAGE can post two grants or show two dialogs.
     */
    @Override
    public void accept(Permission permission) {
        // A grant is reported 100 ms later through the shared handler rather than directly.
        if (permission.granted) {
            // Permission granted
            PermissionUtil.mHandler.postDelayed(new DelayedListenerRunnable(this), 100);
        } else if (permission.shouldShowRequestPermissionRationale) {
            // Denied permission without ask never again
            PermissionUtil.showPermissionDialog(activity, "", message, new RetryPermissionClickListener(this));
        } else {
            // Denied permission with ask never again
            PermissionUtil.showPermissionDialog(activity, "", message, new CancelPermissionClickListener(this));
        }
    }
}
