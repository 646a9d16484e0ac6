package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Confirmation listener of dialogs in Buoy.
 *
 */
public class DialogConfirmListener implements DialogInterface.OnClickListener {
	public final DialogActionHost.ActionDialog host;

    /**
     * Parameterized constructor.
     *
     * @param host Dialog action host
     */
    public DialogConfirmListener(DialogActionHost.ActionDialog host) {
        this.host = host;
    }

    /**
     * Overrides {@link DialogInterface.OnClickListener#onClick(DialogInterface, int)} to execute the callback.
     *
     * @param i     Dialog interface
     * @param which ID of the clicked button on the dialog box
     */
    @Override
    public void onClick(DialogInterface i, int which) {
        host.notifyConfirmed();
    }
}
