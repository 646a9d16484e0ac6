package app.ui.dialog;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import app.util.ResourceUtils;

/**
 * Waiting for dialogs.
 *
 */
public class ProgressDialog2 extends AbstractDialog {
    /**
     * Overrides {@link AbstractDialog#createDialog()} to create a waiting dialog.
     */
    @Override
    public AlertDialog createDialog() {
        // getActivity() is non-null here only because show() checks it before calling
        // createDialog().
        ProgressDialog dialog = new ProgressDialog(getActivity(), getDialogTheme());
        // Requires ResourceUtils.setContext to have been called first.
        dialog.setMessage(ResourceUtils.getString("c_buoycircle_checking"));
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
