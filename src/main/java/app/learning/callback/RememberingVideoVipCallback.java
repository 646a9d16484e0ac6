package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import app.dialog2.CommonDialog;
import vocabulary.LearningManager;

/**
 * Handles the answer to the VIP dialog on the video screen by setting the learning manager's trial
 * flag and, on accept, getting playback going.
 */
public class RememberingVideoVipCallback extends CommonDialog.SimpleDialogListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoVipCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        // Declining only clears the trial flag, without touching playback.
        LearningManager.getInstance().setTrial(false);
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // The upload runs only when the dialog's extra checkbox is ticked, so the value passed is
        // always true.
        if (dialog.isExtraChecked()) {
            RememberingVideoActivity.callUploadLikeState(activity, dialog.isExtraChecked());
        }
        LearningManager.getInstance().setTrial(true);
        // A player that is already playing is resumed, otherwise playback is started from scratch.
        if (RememberingVideoActivity.getPlayer(activity).isPlaying()) {
            RememberingVideoActivity.callResumePlayback(activity);
        } else {
            RememberingVideoActivity.callStartPlayback(activity);
        }
    }
}
