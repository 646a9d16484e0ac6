package app.widget.like.animation;

import android.util.Property;

import com.syritra.jgdc.business.flashing.widget.like.CircleView;

/**
 * Wraps the outer-circle radius progress of a CircleView as an animatable float property, the
 * counterpart to the inner-radius property.
 */
public class OuterCircleRadiusProperty extends Property<CircleView, Float> {

    public OuterCircleRadiusProperty(Class<Float> type, String name) {
        super(type, name);
    }

    @Override
    public Float get(CircleView object) {
        return object.getOuterCircleRadiusProgress();
    }

    @Override
    public void set(CircleView object, Float value) {
        // Values go to the view unchanged, with no clamping of the range.
        object.setOuterCircleRadiusProgress(value);
    }
}
