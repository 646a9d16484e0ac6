package app.ui.dialog;

import android.content.DialogInterface;

/**
 * The cancellation listener of dialogs in Buoy.
 *
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final AbstractDialog dialog;

    /**
     * Parameterized constructor.
     *
     * @param dialog Dialog in Buoy
     */
    public DialogCancelListener(AbstractDialog dialog) {
        // Keeps the dialog wrapper so a platform cancel event can be sent back to its callback.
        this.dialog = dialog;
    }

    /**
     * Overrides {@link DialogInterface.OnCancelListener#onCancel(DialogInterface)} to
     * execute the callback when the dialog is canceled
     */
    @Override
    public void onCancel(DialogInterface i) {
        // Runs on any cancel of the wrapped AlertDialog, including the back key and cancel()
        // calls; dismiss() does not reach here.
        dialog.notifyCancelled();
    }
}
