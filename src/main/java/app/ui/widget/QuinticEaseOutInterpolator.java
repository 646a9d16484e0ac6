/*
 * Quintic ease-out f(x) = (x-1)^5 + 1 maps 0 to 0 and 1 to 1; f(0.5) = 0.96875, so most of the
 * motion happens early.
 */
package app.ui.widget;

import android.view.animation.Interpolator;

public class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float x) {
        return ((x - 1f) * (x - 1f) * (x - 1f) * (x - 1f) * (x - 1f) + 1f);
    }
}
