/*
 * Clears the no-network dialog reference held by NetworkUtil by setting it to null whenever the
 * dialog is dismissed.
 */
package app.common;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface arg0) {
        NetworkUtil.setNoNetworkDialog(null);
    }
}
