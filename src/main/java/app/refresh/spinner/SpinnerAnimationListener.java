/*
 * Keeps the spinner's state continuous across repeats. On start it zeroes the rotation count. On
 * each repeat it moves the ring to its next colour and carries the end trim over as the new start,
 * then either leaves finishing mode or advances the count that SpinnerAnimation reads.
 */
package app.refresh.spinner;

import android.view.animation.Animation;

public class SpinnerAnimationListener implements Animation.AnimationListener {
    public final SpinnerDrawable spinnerDrawable;
    public final SpinnerDrawable.Ring ring;
    
    public SpinnerAnimationListener(final SpinnerDrawable spinnerDrawable, final SpinnerDrawable.Ring ring) {
        this.spinnerDrawable = spinnerDrawable;
        this.ring = ring;
    }
    
    @Override
    public void onAnimationEnd(Animation animation) {
    }
    
    @Override
    public void onAnimationRepeat(Animation animation) {
        // Carry the ring's state over into the next iteration.
        ring.storeOriginals();
        ring.goToNextColor();
        ring.setStartTrim(ring.getEndTrim());
        if (spinnerDrawable.mFinishing) {
            // Finishing pass done: restore the normal duration and hide the arrow.
            spinnerDrawable.mFinishing = false;
            animation.setDuration(1333L);
            ring.setShowArrow(false);
        } else {
            // The count wraps modulo 5, so after count 4 the group rotation starts again from 0
            // degrees.
            SpinnerDrawable.setRotationCount(spinnerDrawable, (SpinnerDrawable.getRotationCount(spinnerDrawable) + 1) % 5f);
        }
    }
    
    @Override
    public void onAnimationStart(Animation animation) {
        SpinnerDrawable.setRotationCount(spinnerDrawable, 0f);
    }
}
