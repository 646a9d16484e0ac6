/*
 * Dialog callback that opens the feedback screen through ActivityFeedback.start with the stored
 * context, but only when the dialog reports a positive result.
 */
package app.common;

import android.content.Context;

import e.d.a.dialog.ActionDialog;

public class ContextListener implements ActionDialog.Callback {
    public final Context context;

    public ContextListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(ActionDialog dialog, boolean positive) {
        if (positive) {
            ActivityFeedback.start(context);
        }
    }
}
