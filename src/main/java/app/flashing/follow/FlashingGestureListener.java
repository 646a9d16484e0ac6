/*
 * Turns touch gestures on the video fragment into playback actions. A confirmed single tap toggles
 * play, and a double tap likes the current item and shows the like animation at the touch point.
 */
package app.flashing.follow;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;

public class FlashingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final FlashingFragment fragment;
    public FlashingGestureListener(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown is what lets the detector go on to report single taps and
        // double taps.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        fragment.onPlayToggle(fragment);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A failure while finding the holder or liking is printed and swallowed, so the like
        // animation below still plays.
        try {
            FlashingAdapter.FlashingHolder holder = fragment.getViewHolder(fragment.getCurrentPosition(fragment));
            holder.likeIfNotLiked();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        fragment.showLikeAnimationAt(fragment,e.getRawX(), e.getRawY());
        return true;
    }
}
