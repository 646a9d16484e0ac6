/*
 * Exposes a DotsView's current progress as a float property that an animator can read and write.
 */
package app.widget.like.animation;

import android.util.Property;

import com.syritra.jgdc.business.flashing.widget.like.DotsView;

public class DotsProgressProperty extends Property<DotsView, Float> {

    public DotsProgressProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(DotsView object) {
        return object.getCurrentProgress();
    }

    @Override
    public void set(DotsView object, Float value) {
        // Each animation frame's value is passed straight to the view's progress setter.
        object.setCurrentProgress(value);
    }
}
