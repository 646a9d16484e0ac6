/*
 * Answers a dialog on the video screen: declining closes the activity and then disables video,
 * while accepting asks the activity to request permissions.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import app.dialog2.CommonDialog;

public class RememberingVideoDialogCallback extends CommonDialog.SimpleDialogListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoDialogCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        // finish only schedules teardown, so the disable call on the next line still reaches a
        // live activity object.
        activity.finish();
        RememberingVideoActivity.callDisableVideo(activity);
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        RememberingVideoActivity.callRequestPermissions(activity);
    }
}
