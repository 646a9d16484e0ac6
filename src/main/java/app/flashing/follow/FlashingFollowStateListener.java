/*
 * Handles the two buttons of a dialog for the follow fragment. Positive starts the centered video
 * and turns the learning manager's trial flag on; negative only turns the flag off.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;

import app.dialog2.CommonDialog;
import vocabulary.LearningManager;

public class FlashingFollowStateListener extends CommonDialog.SimpleDialogListener {

    public final FlashingFollowFragment fragment;

    public FlashingFollowStateListener(FlashingFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        fragment.startCenterVideo();
        LearningManager.getInstance().setTrial(true);
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        LearningManager.getInstance().setTrial(false);
    }
}
