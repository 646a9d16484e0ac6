/*
 * A Runnable that, each time it runs, starts the security check of the account-cancellation
 * activity it was built with, through that activity's static startSecurityCheck helper.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.CancellationAccountCheckActivity;

public class CancellationAccountCheckRunnable implements Runnable {

    public final CancellationAccountCheckActivity activity;

    public CancellationAccountCheckRunnable(CancellationAccountCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CancellationAccountCheckActivity.startSecurityCheck(activity);
    }
}
