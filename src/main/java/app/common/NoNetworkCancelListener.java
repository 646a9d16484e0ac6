/*
 * On cancel, clears the shared no-network dialog so the next showNoNetworkDialog call creates a
 * new one.
 */
package app.common;

import android.content.DialogInterface;

public class NoNetworkCancelListener implements DialogInterface.OnCancelListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        NetworkUtil.setNoNetworkDialog(null);
    }
}
