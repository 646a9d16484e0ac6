/*
 * Drives each iteration of the spinner animation. On every frame it either hands off to the
 * drawable's finish transformation or moves the ring's start trim, end trim and rotation on from
 * its getStarting* values, then rotates the whole drawable. It reads mFinishing and the rotation
 * count, which SpinnerAnimationListener changes between repeats, so the two classes share that
 * state through the drawable.
 */
package app.refresh.spinner;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SpinnerAnimation extends Animation {
    public final SpinnerDrawable spinnerDrawable;
    public final SpinnerDrawable.Ring ring;
    
    public SpinnerAnimation(final SpinnerDrawable spinnerDrawable, final SpinnerDrawable.Ring ring) {
        this.spinnerDrawable = spinnerDrawable;
        this.ring = ring;
    }
    
    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (spinnerDrawable.mFinishing) {
            SpinnerDrawable.applyFinishTransformation(spinnerDrawable, interpolatedTime, ring);
        } else {
            // The smallest arc is the stroke width over the ring's circumference (2π times the
            // centre radius), passed through Math.toRadians; for stroke 3 and radius 8.75 that is
            // 3 / 54.98 ≈ 0.0546, about 0.00095 after conversion, so maxArc is about 0.799.
            final float minProgressArc;
            {
                final double stroke = ring.getStrokeWidth();
                final double len = 6.2831853071795862d * ring.getCenterRadius();
                //noinspection NumericCastThatLosesPrecision
                minProgressArc = (float) Math.toRadians(stroke / len);
            }
            final float startingEndTrim = ring.getStartingEndTrim();
            final float startingStartTrim = ring.getStartingStartTrim();
            final float startingRotation = ring.getStartingRotation();
            final float maxArc = 0.8f - minProgressArc;
            
            final float adjustedEndTrim = startingEndTrim +
                                          maxArc * SpinnerDrawable.END_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime);
            // Over one iteration the start trim grows by a full 0.8 and the end trim by 0.8 less
            // the minimum arc, each shaped by its own interpolator.
            final float adjustedStartTrim = startingStartTrim +
                                            0.8f * SpinnerDrawable.START_TRIM_INTERPOLATOR.getInterpolation(interpolatedTime);
            final float fixedEndTrim;
            // If the trims end up 1 or more apart, the end is pinned 0.5 past the start; with
            // start 0.2 and end 1.3 they differ by 1.1, so the end becomes 0.7.
            if (Math.abs(adjustedEndTrim - adjustedStartTrim) >= 1f) {
                fixedEndTrim = adjustedStartTrim + 0.5f;
            } else {
                fixedEndTrim = adjustedEndTrim;
            }
            ring.setEndTrim(fixedEndTrim);
            ring.setStartTrim(adjustedStartTrim);
            ring.setRotation(startingRotation + 0.25f * interpolatedTime);
            // With the count cycling 0 to 4, each iteration begins at count/5 × 720 degrees and
            // adds 144, so count 2 runs from 288 to 432, exactly where count 3 begins.
            final float rotationToStart = SpinnerDrawable.getRotationCount(spinnerDrawable) / 5f * 720f;
            final float groupRotation = 144.0f * interpolatedTime + rotationToStart;
            
            spinnerDrawable.setRotation(groupRotation);
            
            // Stop once the drawable's view has been detached.
            if (SpinnerDrawable.getParentView(spinnerDrawable).getParent() == null) {
                spinnerDrawable.stop();
            }
        }
    }
}
