/*
 * Handles the two answers of a dialog raised around playback, setting the learning manager's trial
 * flag to false on the negative answer and to true on the positive answer. On the positive answer
 * it also stores the extra checkbox when that box is checked and then continues playback.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import app.dialog2.CommonDialog;
import vocabulary.LearningManager;

public class PlayerStateListener2 extends CommonDialog.SimpleDialogListener {
  private final FollowFlashingFragment followFragment;

  public PlayerStateListener2(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onNegative(CommonDialog dialog) {
    LearningManager.getInstance().setTrial(false);
  }

  @Override public void onPositive(CommonDialog dialog) {
    // The user state is written only when the box is checked; an unchecked box leaves the stored
    // value unchanged.
    if (dialog.isExtraChecked()) {
      followFragment.setUserState(followFragment, dialog.isExtraChecked());
    }
    LearningManager.getInstance().setTrial(true);
    // A player that is still playing only needs resuming; otherwise playback starts again at the
    // current page.
    if (followFragment.getPlayer(followFragment).isPlaying()) {
      followFragment.resumePlayIfVisible(followFragment);
    } else {
      followFragment.startPlayAt(followFragment, followFragment.getCurrentPosition(followFragment));
    }
  }
}
