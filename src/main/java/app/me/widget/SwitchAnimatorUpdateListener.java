/*
 * Updates a SwitchButton's current drawing values on each animation frame from the animated
 * fraction and the button's state, then posts a redraw. States 1, 3 and 4 interpolate between the
 * button's from and to snapshots. State 5 moves only the position itself, and derives color,
 * radius and offset from where that position lies between its minimum and maximum.
 */
package app.me.widget;

import android.animation.ValueAnimator;

import com.syritra.jgdc.business.me.widget.SwitchButton;

public class SwitchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SwitchButton switchButton;

    public SwitchAnimatorUpdateListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        switch (SwitchButton.getState(switchButton)) {
            case 1:
            case 3:
            case 4:
                // Offset and color go through the button's evaluator, while radius and position
                // use plain linear interpolation, from + (to - from) * value; for example
                // from.radius 4, to.radius 10 and value 0.5 give 7.
                SwitchButton.getCurrent(switchButton).offset = (int) SwitchButton.getEvaluator(switchButton)
                        .evaluate(value, SwitchButton.getFrom(switchButton).offset, SwitchButton.getTo(switchButton).offset);
                SwitchButton.getCurrent(switchButton).radius = SwitchButton.getFrom(switchButton).radius +
                        (SwitchButton.getTo(switchButton).radius - SwitchButton.getFrom(switchButton).radius) * value;
                // In state 1 position is not animated, so it keeps whatever value it already had.
                if (SwitchButton.getState(switchButton) != 1) {
                    SwitchButton.getCurrent(switchButton).position = SwitchButton.getFrom(switchButton).position +
                            (SwitchButton.getTo(switchButton).position - SwitchButton.getFrom(switchButton).position) * value;
                }
                SwitchButton.getCurrent(switchButton).color = (int) SwitchButton.getEvaluator(switchButton)
                        .evaluate(value, SwitchButton.getFrom(switchButton).color, SwitchButton.getTo(switchButton).color);
                break;
            case 5:
                SwitchButton.getCurrent(switchButton).position = SwitchButton.getFrom(switchButton).position +
                        (SwitchButton.getTo(switchButton).position - SwitchButton.getFrom(switchButton).position) * value;
                // fraction maps position into 0..1 against the min/max range; with min 10, max 50
                // and position 30 it is 0.5, giving half the maximum radius and half the maximum
                // offset.
                float fraction = (SwitchButton.getCurrent(switchButton).position - SwitchButton.getMinPosition(switchButton))
                        / (SwitchButton.getMaxPosition(switchButton) - SwitchButton.getMinPosition(switchButton));
                SwitchButton.getCurrent(switchButton).color = (int) SwitchButton.getEvaluator(switchButton)
                        .evaluate(fraction, SwitchButton.getStartColor(switchButton), SwitchButton.getEndColor(switchButton));
                SwitchButton.getCurrent(switchButton).radius = SwitchButton.getMaxRadius(switchButton) * fraction;
                SwitchButton.getCurrent(switchButton).offset = (int) SwitchButton.getEvaluator(switchButton)
                        .evaluate(fraction, 0, SwitchButton.getMaxOffset(switchButton));
                break;
        }
        switchButton.postInvalidate();
    }

}
