/*
 * Delayed task that switches the spinner's content background to the top-rounded drawable;
 * PopClickListener posts it 220 ms after showing the popup.
 */
package app.ui.widget;

import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.widget.PopSpinnerView;

public class PopBackgroundRunnable implements Runnable {
    public final PopClickListener clickListener;

    public PopBackgroundRunnable(PopClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        PopSpinnerView.setContentBackgroundFor(clickListener.spinnerView, R.drawable.shape_button_pure_white30pxtop_nobottom);
    }
}
