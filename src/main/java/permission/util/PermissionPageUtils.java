/*
 * Sends the user to the platform's application details settings page for this app's own package,
 * where its permissions are granted.
 */
package permission.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page where the user grants this app's permissions.
 */
public final class PermissionPageUtils {

    private PermissionPageUtils() {
    }

    public static void openSettings(Context context) {
        openSettings(context, false);
    }

    public static void openSettings(Context context, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a context that is not an activity needs
        // FLAG_ACTIVITY_NEW_TASK, and the one-argument form leaves it off.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
