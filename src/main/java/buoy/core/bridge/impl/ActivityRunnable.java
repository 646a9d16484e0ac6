/*
 * Wraps one deferred call to BridgeManager.handleActivity with a captured manager and activity, so
 * the call can run later on whatever thread executes it.
 */
package buoy.core.bridge.impl;

import android.app.Activity;

public class ActivityRunnable implements Runnable {
    public final BridgeManager manager;
    public final Activity activity;

    public ActivityRunnable(BridgeManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        BridgeManager.handleActivity(this.manager, this.activity);
    }
}
