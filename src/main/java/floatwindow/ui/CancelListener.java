/*
 * Cancel listener that keeps a context and, when the dialog is cancelled, calls
 * DialogHelper.dismissDialog with it.
 */
package floatwindow.ui;

import android.content.Context;
import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public CancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DialogHelper.dismissDialog(this.context);
    }
}
