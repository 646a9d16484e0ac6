/*
 * Runnable posted by requestFocusDelayed that, when run, focuses the stored view and toggles the
 * soft keyboard.
 */
package app.common;

import android.view.View;

public class ShowKeyboardTask implements Runnable {
    public final View view;

    public ShowKeyboardTask(View mDelayFocusView) {
        this.view = mDelayFocusView;
    }

    @Override
    public void run() {
        KeyboardUtils.toggleSoftInput(view);
    }
}
