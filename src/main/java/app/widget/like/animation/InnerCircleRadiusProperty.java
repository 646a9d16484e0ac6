/*
 * Wraps the inner-circle radius progress of a CircleView as a float property, so an animator can
 * drive it by reading and writing through these two methods.
 */
package app.widget.like.animation;

import android.util.Property;

import com.syritra.jgdc.business.flashing.widget.like.CircleView;

public class InnerCircleRadiusProperty extends Property<CircleView, Float> {

    public InnerCircleRadiusProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(CircleView object) {
        return object.getInnerCircleRadiusProgress();
    }

    @Override
    public void set(CircleView object, Float value) {
        object.setInnerCircleRadiusProgress(value);
    }
}
