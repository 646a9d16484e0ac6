package app.ui.callback;

import android.app.Activity;

import app.ui.dialog.AbstractDialog;

/**
 * Host of a buoy dialog: supplies the activity it shows on and hears how it closed.
 */
public interface DialogCallback {

    Activity getActivity();

    void onCancelled(AbstractDialog dialog);

    void onConfirmed(AbstractDialog dialog);
}
