/*
 * Handles a dialog's answer for the video fragment. Positive saves the extra check box state when
 * it is ticked, turns the trial flag on and resumes or starts playback; negative turns the flag
 * off.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import app.dialog2.CommonDialog;
import vocabulary.LearningManager;

public class PlayerStateListener extends CommonDialog.SimpleDialogListener {

    public final FlashingFragment fragment;
    public PlayerStateListener(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        if (dialog.isExtraChecked()) {
            fragment.setUserState(fragment,dialog.isExtraChecked());
        }
        LearningManager.getInstance().setTrial(true);
        // If the player is already playing, the fragment resumes the visible item; otherwise it
        // starts play at the current position.
        if (fragment.getPlayer(fragment).isPlaying()) {
            fragment.resumePlayIfVisible(fragment);
        } else {
            fragment.startPlayAt(fragment,fragment.getCurrentPosition(fragment));
        }
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        LearningManager.getInstance().setTrial(false);
    }
}
