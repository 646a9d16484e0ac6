/*
 * Keeps one process-wide count of dismissed popups and logs each new total; getInstance ignores
 * its context and returns the same instance.
 */
package app.dialog.pop.layer.stats;

import android.content.Context;

import app.dialog.pop.layer.util.PopLogger;

/**
 * Counts the popups closed in this process.
 */
public class PopStats {

    private static final PopStats INSTANCE = new PopStats();

    public int dismissedCount;

    public static PopStats getInstance(Context context) {
        return INSTANCE;
    }

    public void onPopDismissed() {
        dismissedCount++;
        PopLogger.log("dismissed " + dismissedCount);
    }
}
