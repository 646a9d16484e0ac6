/*
 * When the dialog is cancelled, passes the stored controller and the fixed value 0 to
 * DialogController.dispatchCancel; the cancelled dialog itself is not passed on.
 */
package app.base;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final DialogController dialogController;

    public DialogCancelListener(DialogController dialogController) {
        this.dialogController = dialogController;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialogInterface) {
        DialogController.dispatchCancel(this.dialogController, 0);
    }
}
