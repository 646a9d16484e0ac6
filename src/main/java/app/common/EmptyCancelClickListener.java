/*
 * Handles a click on the permission dialog's cancel button and deliberately does nothing.
 */
package app.common;

import android.content.DialogInterface;

public class EmptyCancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }
}
