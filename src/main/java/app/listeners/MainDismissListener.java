package app.listeners;

import com.syritra.jgdc.business.MainActivity;

import app.dialog2.CommonDialog;

/**
 * Positive button re-requests the user, passing null, from the main screen's user repository.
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
