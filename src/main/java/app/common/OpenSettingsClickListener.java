/*
 * Handles a positive dialog click by passing the stored context to ActivityFeedback.openSettings.
 * PermissionUtil uses it for the permission-lack dialog.
 */
package app.common;

import android.content.Context;
import android.content.DialogInterface;

public class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityFeedback.openSettings(context);
    }
}
