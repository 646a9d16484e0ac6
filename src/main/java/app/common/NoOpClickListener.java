/*
 * Handles a click on the permission-lack dialog's cancel button and intentionally ignores it.
 */
package app.common;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //NOOP
    }
}
