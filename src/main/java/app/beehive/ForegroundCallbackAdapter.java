/*
 * Turns app-wide foreground and background notifications into one boolean call: true on entering
 * the foreground, false on leaving it. LifecycleTracker.addForegroundListener wraps each
 * ForegroundListener in one of these, and a null callback makes both methods do nothing.
 */
package app.beehive;

import com.syritra.beehive.util.Utils;

public class ForegroundCallbackAdapter implements Utils.AppStateListener {

    public final LifecycleTracker lifecycleTracker;

    public final LifecycleTracker.ForegroundListener callback;

    public ForegroundCallbackAdapter(LifecycleTracker lifecycleTracker, LifecycleTracker.ForegroundListener callback) {
        this.lifecycleTracker = lifecycleTracker;
        this.callback = callback;
    }

    @Override
    public void onForeground() {

        if (callback != null) {
            callback.onForegroundChanged(true);
        }
    }

    @Override
    public void onBackground() {
        if (callback != null) {
            callback.onForegroundChanged(false);
        }
    }
}
