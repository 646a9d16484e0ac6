/*
 * Lets a child drawable's invalidation and scheduling requests reach the view through the spinner
 * drawable.
 */
package app.refresh.spinner;

import android.graphics.drawable.Drawable;

/**
 * Forwards invalidation and scheduling to the owning {@link SpinnerDrawable}.
 */
public class SpinnerCallback implements Drawable.Callback {
    public final SpinnerDrawable spinnerDrawable;
    
    public SpinnerCallback(SpinnerDrawable spinnerDrawable) {
        this.spinnerDrawable = spinnerDrawable;
    }
    
    /**
     * All three methods ignore the requesting drawable d and act on spinnerDrawable, so each
     * request is handled as if the spinner made it.
     */
    @Override
    public void invalidateDrawable(Drawable d) {
        spinnerDrawable.invalidateSelf();
    }
    
    @Override
    public void scheduleDrawable(Drawable d, Runnable what, long when) {
        spinnerDrawable.scheduleSelf(what, when);
    }
    
    @Override
    public void unscheduleDrawable(Drawable d, Runnable what) {
        spinnerDrawable.unscheduleSelf(what);
    }
}
