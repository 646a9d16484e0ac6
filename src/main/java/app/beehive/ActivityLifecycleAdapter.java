/*
 * Bridges the platform's per-activity callbacks to one LifecycleTracker.ActivityListener.
 * LifecycleTracker.registerActivityListener builds this adapter and registers it on the
 * Application from Utils.getApp(), so each activity in the process that is created, started,
 * resumed, paused, stopped or destroyed reaches the listener as an (activity, event) pair, the
 * shape ActivityPageTracker consumes.
 */
package app.beehive;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import android.arch.lifecycle.Lifecycle;

/**
 * Forwards each lifecycle callback with its matching Lifecycle.Event event and the activity. With a null
 * callback, every method does nothing.
 */
public class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

    public final LifecycleTracker lifecycleTracker;

    /**
     * Fixed at construction and the only state the callbacks read, so one instance serves every
     * activity of the app.
     */
    public final LifecycleTracker.ActivityListener callback;

    public ActivityLifecycleAdapter(LifecycleTracker lifecycleTracker, LifecycleTracker.ActivityListener callback) {
        this.lifecycleTracker = lifecycleTracker;
        this.callback = callback;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (callback != null) {
            // Events go out in the order the framework delivers them; no filtering or reordering
            // is added here.
            callback.onActivityEvent(activity, Lifecycle.Event.ON_CREATE);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, Lifecycle.Event.ON_DESTROY);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (callback != null) {
            callback.onActivityEvent(activity, Lifecycle.Event.ON_STOP);
        }
    }

    /**
     * Saving instance state has no matching Lifecycle.Event, so nothing is forwarded for it.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // not listener
    }
}
