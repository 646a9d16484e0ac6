package app.log;

import android.util.Log;

/**
 * Log output of the buoy code: each line goes to logcat under the caller's TAG.
 */
public final class BuoyLogger {

    private BuoyLogger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
