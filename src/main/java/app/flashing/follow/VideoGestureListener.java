/*
 * Turns touches on the playing video into actions: a double tap likes the current video and plays
 * a like animation at the touch point, and a confirmed single tap toggles playback.
 */
package app.flashing.follow;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

public class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
  private final FollowFlashingFragment followFragment;

  public VideoGestureListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  /**
   * Returning true on down is what lets GestureDetector go on to report the tap and double-tap
   * events.
   */
  @Override public boolean onDown(MotionEvent e) {
    return true;
  }

  @Override public boolean onDoubleTap(MotionEvent e) {
    // Any exception from the holder lookup or like call is only printed, so the animation below
    // still plays.
    try {
      followFragment.getHolder(followFragment.getCurrentPosition(followFragment))
          .likeIfNotLiked();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    followFragment.showLikeAnimationAt(followFragment, e.getRawX(), e.getRawY());
    return true;
  }

  @Override public boolean onSingleTapConfirmed(MotionEvent e) {
    followFragment.onPlayToggle(followFragment);
    return true;
  }
}
