package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Cancellation listener of pop-up boxes in Buoy.
 *
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final DialogButtonHost.ButtonDialog host;

    /**
     * Parameterized constructor.
     *
     * @param host Host of the dialog button
     */
    public CancelClickListener(DialogButtonHost.ButtonDialog host) {
        this.host = host;
    }

    /**
     * Overrides {@link DialogInterface.OnClickListener#onClick(DialogInterface, int)} to execute the callback.
     *
     * @param i     Dialog box interface
     * @param which ID of the clicked button
     */
    @Override
    public void onClick(DialogInterface i, int which) {
        // Delegates to the host's cancel, so this button does not report a confirmation.
        host.cancel();
    }
}
