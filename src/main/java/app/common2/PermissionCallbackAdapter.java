/*
 * Adapts the permission library's SimpleCallback to CalendarHelper.PermissionCallback, forwarding
 * grant and denial and doing nothing when no callback was given.
 */
package app.common2;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 适配器
 */
public class PermissionCallbackAdapter implements PermissionUtils.SimpleCallback {
    /**
     * May be null; both methods check it before forwarding.
     */
    public final CalendarHelper.PermissionCallback callback;

    public PermissionCallbackAdapter(CalendarHelper.PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onDenied() {
        if (callback != null) {
            callback.onDenied();
        }
    }
}
