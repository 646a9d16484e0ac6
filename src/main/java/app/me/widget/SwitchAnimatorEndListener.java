/*
 * Handles the end of a SwitchButton animation by moving the button's state field to its next value
 * and posting a redraw. States 4 and 5 also fire the checked-change notification, and state 5
 * flips the checked flag first; any other state is left as it is.
 */
package app.me.widget;

import android.animation.Animator;

import com.syritra.jgdc.business.me.widget.SwitchButton;

public class SwitchAnimatorEndListener implements Animator.AnimatorListener {

    public final SwitchButton switchButton;

    public SwitchAnimatorEndListener(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // State 1 settles into state 2 with offset 0 and the maximum radius; states 3, 4 and 5 all
        // return to state 0.
        switch (SwitchButton.getState(switchButton)) {
            case 1:
                SwitchButton.setState(switchButton, 2);
                SwitchButton.getCurrent(switchButton).offset = 0;
                SwitchButton.getCurrent(switchButton).radius = SwitchButton.getMaxRadius(switchButton);
                switchButton.postInvalidate();
                break;
            case 3:
                SwitchButton.setState(switchButton, 0);
                switchButton.postInvalidate();
                break;
            case 4:
                SwitchButton.setState(switchButton, 0);
                switchButton.postInvalidate();
                SwitchButton.notifyCheckedChanged(switchButton);
                break;
            case 5:
                // The checked flag is inverted before the state is reset and listeners are
                // notified, so a listener reads the new value.
                SwitchButton.setChecked(switchButton, !SwitchButton.isChecked(switchButton));
                SwitchButton.setState(switchButton, 0);
                switchButton.postInvalidate();
                SwitchButton.notifyCheckedChanged(switchButton);
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
