package app.listeners;

import com.syritra.jgdc.business.MainActivity;

import app.dialog2.CommonDialog;

/**
 * The recover-account dialog's positive button asks the server, through the main screen's user
 * repository, to activate the account again, with no callback.
 */
public class MainDismissListener extends CommonDialog.SimpleDialogListener {

    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        MainActivity.getUserRepo(activity).activateAccount(null);
    }
}
