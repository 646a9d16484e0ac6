package app.ui.dialog;

import android.content.DialogInterface;

/**
 * Update confirmation listener of pop-up boxes in Buoy.
 *
 */
public class UpdateConfirmListener  implements DialogInterface.OnClickListener {
    public final UpdateDialog dialog;

    /**
     * Parameterized constructor.
     *
     * @param dialog Update the dialog in Buoy
     */
    public UpdateConfirmListener(final UpdateDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Overrides {@link DialogInterface.OnClickListener#onClick(DialogInterface, int)} to execute the callback.
     *
     * @param i     Dialog interface
     * @param which ID of the clicked button on the dialog box
     */
    @Override
    public void onClick(final DialogInterface i, final int which) {
        // The button id is ignored. Any button using this listener fires onConfirmed on the
        // dialog's callback.
        this.dialog.notifyConfirmed();
    }
}
