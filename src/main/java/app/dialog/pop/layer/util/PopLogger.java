package app.dialog.pop.layer.util;

import android.util.Log;

/**
 * Debug log of the popup queue.
 */
public final class PopLogger {

    public static final String TAG = "PopLayer";

    private PopLogger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
