/*
 * Answers the account security confirm dialog. The positive button shows the activity's empty
 * view, then subscribes the activateAccount request through RxHelper with the activity's view
 * presenter. The reply goes to an AccountLoginCallback built on this object, which reaches the
 * activity through it.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.AccountSecurityActivity;

import app.common2.RxHelper;
import app.dialog2.CommonDialog;

public class AccountSecurityCallback extends CommonDialog.SimpleDialogListener {


    public final AccountSecurityActivity activity;

    public AccountSecurityCallback(AccountSecurityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        activity.showEmptyView();

        RxHelper.subscribe(
                activity.apiService.activateAccount(),
                activity.getViewPresenter(),
                new AccountLoginCallback(this));
    }

    @Override
    public void onNegative(CommonDialog dialog) {

    }
}
