/*
 * Re-runs the original permission request when the rationale dialog's confirm button is clicked.
 */
package app.common;

import android.content.DialogInterface;

public class RetryPermissionClickListener implements DialogInterface.OnClickListener {
    public final PermissionResultHandler handler;

    public RetryPermissionClickListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reuses every field the handler stored, so the repeated request matches the first one,
        // including its message and listener.
        PermissionUtil.requestPermissionsWithListener(handler.activity, handler.permissions, handler.message, handler.listener);
    }
}
