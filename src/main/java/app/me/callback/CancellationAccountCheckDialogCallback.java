/*
 * Reacts to the two buttons of the dialog shown during the account-cancellation check. Each button
 * first opens the settings screen through FlashingNavigator and then opens its own target screen,
 * using the context from activity.getActivity(). The only differences between the buttons are
 * which target screen opens and which type constant goes with it. The dialog argument is not read.
 */
package app.me.callback;

import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.me.CancellationAccountCheckActivity;
import com.syritra.jgdc.business.me.CancellationAccountResultActivity;

import app.common2.FlashingNavigator;
import app.dialog2.CommonDialog;

public class CancellationAccountCheckDialogCallback extends CommonDialog.SimpleDialogListener {

    public final CancellationAccountCheckActivity activity;

    public CancellationAccountCheckDialogCallback(CancellationAccountCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // Settings is launched before the target in both handlers, so the two screens always start
        // in this order.
        FlashingNavigator.openSettings(activity.getActivity());
        // Going on (positive, "继续注销") leads to phone binding with TYPE_CHECK.
        FlashingNavigator.openBindingPhoneWithType(activity.getActivity(),
                BindingPhoneActivity.TYPE_CHECK);
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        FlashingNavigator.openSettings(activity.getActivity());
        // Giving up (negative) leads to the cancellation result with TYPE_CANCEL.
        FlashingNavigator.openCancellationResult(activity.getActivity(),
                CancellationAccountResultActivity.TYPE_CANCEL);
    }
}
