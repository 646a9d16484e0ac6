/*
 * Handles the confirm button of a dialog on the invite gift screen: it records the
 * "click_enter_pay_invitation_return_v1" event, writes a log line and starts a payment through
 * BelroTixHelper.payById with a fixed id; other buttons keep the base behaviour.
 */
package app.me.callback;

import android.util.Log;

import com.syritra.jgdc.business.me.InviteGiftActivity;

import app.dialog2.CommonDialog;
import app.analytics.EventTracker;
import app.belrotix.BelroTixHelper;

public class InviteGiftPayListener extends CommonDialog.SimpleDialogListener {

    public final InviteGiftActivity activity;

    public InviteGiftPayListener(InviteGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        EventTracker.getInstance().track("click_enter_pay_invitation_return_v1");
        Log.e("BelroTixHelper", "请先购买笃局 btn_invite  onViewClicked: ");
        BelroTixHelper.payById(activity, 9999999);
    }
}
