/*
 * Runnable that toggles a SwitchButton when run, skipping the toggle while one is already in
 * progress so a repeated run cannot start a second toggle.
 */
package app.me.widget;

import com.syritra.jgdc.business.me.widget.SwitchButton;

public class SwitchStartRunnable implements Runnable{

    public final SwitchButton switchButton;

    public SwitchStartRunnable(SwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void run() {
        if (!SwitchButton.isToggling(switchButton)) {
            SwitchButton.toggle(switchButton);
        }
    }

}
