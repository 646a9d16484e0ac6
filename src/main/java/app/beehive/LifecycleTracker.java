/*
 * Central hook for app-level lifecycle observation. Activity events go through
 * registerActivityListener, which wraps the listener in an ActivityLifecycleAdapter kept in
 * lifecycleCallbacks and registers it on the Application; unregisterCallbacks removes that same
 * object. Foreground changes go through LogTracker under TAG, with one ForegroundCallbackAdapter
 * per listener, and stop unregisters that TAG.
 */
package app.beehive;

import android.app.Activity;
import android.app.Application;

import com.syritra.beehive.util.Utils;

import android.arch.lifecycle.Lifecycle;
import app.beehive.common.LogTracker;

public class LifecycleTracker {
    public static final String TAG = LifecycleTracker.class.getCanonicalName();
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public interface ActivityListener {
        void onActivityEvent(Activity activity, Lifecycle.Event event);
    }

    public void unregisterCallbacks() {
        if (lifecycleCallbacks == null) {
            return;
        }
        // The field is not cleared, so a later registerActivityListener reuses the same adapter.
        Utils.getApp().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void stop() {
        LogTracker.unregister(TAG);
    }

    public interface ForegroundListener {
        void onForegroundChanged(boolean foreground);
    }

    public void addForegroundListener(ForegroundListener listener) {
        LogTracker.addListener(TAG, new ForegroundCallbackAdapter(this, listener));
    }

    public void registerActivityListener(ActivityListener callback) {
        // The adapter is built only once, so a later call keeps the first callback and just
        // registers the existing adapter again.
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new ActivityLifecycleAdapter(this, callback);
        }
        Utils.getApp().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

}
