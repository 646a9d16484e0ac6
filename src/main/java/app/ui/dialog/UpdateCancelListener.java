package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Update the cancellation listener of dialogs in Buoy.
 *
 */
public class UpdateCancelListener implements DialogInterface.OnClickListener {
    public final UpdateDialog dialog;

    /**
     * Parameterized constructor.
     *
     * @param dialog Update the dialog in Buoy
     */
    public UpdateCancelListener(final UpdateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Overrides {@link DialogInterface.OnClickListener#onClick(DialogInterface, int)} to execute the callback
     *
     * @param i     Dialog interface
     * @param which ID of the clicked button on the dialog box
     */
    @Override
    public void onClick(final DialogInterface i, final int which) {
        // cancel() cancels the AlertDialog, and that triggers the cancel listener from show(). The
        // button therefore reports onCancelled, not a separate event.
        this.dialog.cancel();
    }
}
