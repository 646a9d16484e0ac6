/*
 * Dialog listener for the account-cancellation check screen. Both buttons first open the settings
 * screen through the check activity's getActivity(). The negative button then opens the
 * cancellation result screen in its TYPE_FAIL mode, and the positive button opens phone binding in
 * its TYPE_CANCEL mode.
 */
package app.me.callback;

import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.me.CancellationAccountCheckActivity;
import com.syritra.jgdc.business.me.CancellationAccountResultActivity;

import app.common2.FlashingNavigator;
import app.dialog2.CommonDialog;

public class CancellationCheckListener extends CommonDialog.SimpleDialogListener {

    /**
     * Check activity whose getActivity() supplies the context for every navigation call below.
     */
    public final CancellationAccountCheckActivity activity;

    public CancellationCheckListener(CancellationAccountCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        // Settings is opened first in both branches, and the follow-up screen is launched after
        // it.
        FlashingNavigator.openSettings(activity.getActivity());
        FlashingNavigator.openCancellationResult(
            activity.getActivity(),
            CancellationAccountResultActivity.TYPE_FAIL
        );
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        FlashingNavigator.openSettings(activity.getActivity());
        FlashingNavigator.openBindingPhoneWithType(
            activity.getActivity(),
            BindingPhoneActivity.TYPE_CANCEL
        );
    }
}
