package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Confirmation listener of pop-up boxes in Buoy.
 *
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogButtonHost.ButtonDialog host;

    /**
     * Parameterized constructor.
     *
     * @param host Host of the dialog button
     */
    public ConfirmClickListener(DialogButtonHost.ButtonDialog host) {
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
        // The button id is ignored. Every button this listener is attached to reports a
        // confirmation.
        host.notifyConfirmed();
    }
}
