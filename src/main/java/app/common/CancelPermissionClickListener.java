/*
 * Handles a click on the permission dialog's confirm button by reporting denial to the stored
 * permission listener.
 */
package app.common;

import android.content.DialogInterface;

public class CancelPermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionResultHandler handler;

    public CancelPermissionClickListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener may be null, since the handler stores whatever the caller passed.
        if (handler.listener != null) {
            handler.listener.onDenied();
        }
    }
}
