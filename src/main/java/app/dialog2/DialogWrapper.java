/*
 * Adapts a plain Dialog to the shared DialogWrapper interface, so callers can show, dismiss,
 * cancel and query it the same way as other wrapped dialogs, and getHostDialog returns the wrapped
 * Dialog itself.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class DialogWrapper implements app.dialog.base.DialogWrapper<Dialog> {

    public Dialog mDialog;

    public DialogWrapper(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void cancelDialog() {
        mDialog.cancel();
    }

    @Override
    public void dismissDialog() {
        // Unlike the other methods here, dismissing tolerates a null dialog and acts only while
        // the dialog is showing.
        if (mDialog == null) {
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public Context getDialogContext() {
        return mDialog.getContext();
    }

    @Override
    public void presentDialog() {
        mDialog.show();
    }

    @Override
    public boolean isDialogShowing() {
        return mDialog.isShowing();
    }

    @Override
    public void setDialogView(View view) {

    }

    @Override
    public Dialog getHostDialog() {
        return mDialog;
    }
}
