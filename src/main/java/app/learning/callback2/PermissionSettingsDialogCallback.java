/*
 * Opens the app's settings screen when the user confirms the permission dialog. It uses the
 * context of the recording widget held by the permission callback. Only the positive button is
 * handled.
 */
package app.learning.callback2;

import app.common2.PayUtils;
import app.dialog2.CommonDialog;

public class PermissionSettingsDialogCallback extends CommonDialog.SimpleDialogListener {
    public final RecordingPermissionCallback permissionCallback;

    public PermissionSettingsDialogCallback(RecordingPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        PayUtils.openAppSettings(permissionCallback.recording.getContext());
    }
}
