// Stand-in for Blankj utilcode (not served for android.support): AppUtils.
package com.blankj.utilcode.util;

public class AppUtils {
    protected AppUtils() { }

    /** Finishes every tracked activity, then ends the process. */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        System.exit(0);
    }
}
