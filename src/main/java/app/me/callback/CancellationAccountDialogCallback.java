/*
 * Maps the buttons of the cancellation-protocol dialog onto FlashingNavigator calls for
 * CancellationAccountActivity. The activity itself is passed as the context, and neither handler
 * reads the dialog argument.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.CancellationAccountActivity;

import app.common2.FlashingNavigator;
import app.dialog2.CommonDialog;

public class CancellationAccountDialogCallback extends CommonDialog.SimpleDialogListener {

    public final CancellationAccountActivity activity;

    public CancellationAccountDialogCallback(CancellationAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Positive (agreeing to the protocol) opens the cancellation feedback screen. Negative opens settings instead.
     */
    @Override
    public void onPositive(CommonDialog dialog) {
        FlashingNavigator.openCancellationFeedback(activity);
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        FlashingNavigator.openSettings(activity);
    }
}
