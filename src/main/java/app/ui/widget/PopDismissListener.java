/*
 * When the popup is dismissed, restores the spinner's normal rounded background and rotates the
 * arrow back from -180 to 0 degrees, undoing the open state set by PopClickListener.
 */
package app.ui.widget;

import android.widget.PopupWindow;

import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.widget.PopSpinnerView;

public class PopDismissListener implements PopupWindow.OnDismissListener {

    public final PopSpinnerView spinnerView;

    public PopDismissListener(PopSpinnerView spinnerView) {
        this.spinnerView = spinnerView;

    }

    @Override
    public void onDismiss() {
        PopSpinnerView.setContentBackgroundFor(spinnerView,
                R.drawable.shape_button_pure_white30px_normal);
        PopSpinnerView.animateArrowFor(spinnerView, -180.0F, 0.0F);
    }
}
