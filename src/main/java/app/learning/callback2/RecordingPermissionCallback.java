/*
 * Reacts to the result of a permission request made for the recording widget. When the permission
 * is granted, it starts recording on that widget. When it is denied, it shows a dialog asking
 * whether to grant the permission by hand.
 */
package app.learning.callback2;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.welmelia.R;

import app.dialog2.CommonDialog;

import java.util.List;

public class RecordingPermissionCallback implements PermissionUtils.FullCallback {

    public final Recording recording;

    public RecordingPermissionCallback(Recording recording) {
        this.recording = recording;
    }

    @Override
    public void onDenied(List<String> deniedForever, List<String> denied) {
        // Shown whether or not the denial is permanent. Confirming opens the app settings through
        // PermissionSettingsDialogCallback, which reaches the widget's context through this
        // callback.
        new CommonDialog(recording.getContext())
                .setCancelable2(false)
                .setTitleText("需要录音权限，是否手动授权？")
                .setPositiveText(com.syritra.jgdc.R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setListener(new PermissionSettingsDialogCallback(this))
                .show();
    }

    @Override
    public void onGranted(List<String> granted) {
        Recording.startRecordingOf(recording);
    }
}
