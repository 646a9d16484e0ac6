/*
 * Turns touch gestures on the video view into player and like actions: a confirmed single tap
 * tries to resume playback, and a double tap likes the video and plays a like animation.
 */
package app.learning.callback;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

public class RememberingVideoGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoGestureListener(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the later tap and double-tap callbacks fire for this
        // gesture.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        RememberingVideoActivity.callTryResumePlayback(activity);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap only ever turns the like on: an unchecked button is clicked, a checked one
        // is left alone, yet the animation plays at the raw screen point either way.
        if (!activity.mBtnLike.isChecked()) {
            activity.mBtnLike.performClick();
        }
        RememberingVideoActivity.callPlayLikeAnimation(activity, e.getRawX(), e.getRawY());
        return true;
    }
}
