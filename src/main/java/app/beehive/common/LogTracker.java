/*
 * Turns activity lifecycle callbacks into app-level foreground and background events for tagged
 * listeners. The first addListener made while Utils.getApp() is non-null registers a single
 * Counter. Counter tracks how many activities are started and dispatches only when that count
 * moves between zero and one.
 */
package app.beehive.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.syritra.beehive.util.Utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Tells tagged listeners when the app goes to the foreground (its first started activity) and to
 * the background (its last stopped one).
 */
public final class LogTracker {

    /**
     * Keyed by tag, so adding under an existing tag replaces that listener; insertion order sets
     * the notification order.
     */
    private static final Map<String, Utils.AppStateListener> LISTENERS = new LinkedHashMap<>();
    /**
     * Set at most once. While Utils.getApp() is null it stays unset, and a later addListener tries
     * again.
     */
    private static Application.ActivityLifecycleCallbacks callbacks;
    private static int startedCount;

    private LogTracker() {
    }

    public static synchronized void addListener(String tag, Utils.AppStateListener listener) {
        LISTENERS.put(tag, listener);
        if (callbacks == null && Utils.getApp() != null) {
            callbacks = new Counter();
            Utils.getApp().registerActivityLifecycleCallbacks(callbacks);
        }
    }

    /**
     * Only the listener goes; the lifecycle callbacks stay registered.
     */
    public static synchronized void unregister(String tag) {
        LISTENERS.remove(tag);
    }

    private static synchronized void dispatch(boolean foreground) {
        // Iterates over a copy, so a listener may add or unregister during dispatch without a
        // ConcurrentModificationException.
        for (Utils.AppStateListener listener : LISTENERS.values().toArray(new Utils.AppStateListener[0])) {
            if (foreground) {
                listener.onForeground();
            } else {
                listener.onBackground();
            }
        }
    }

    private static class Counter implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            // When going from A to B, B starts before A stops, so the count goes 1, 2, 1 and no
            // background event is sent in between.
            if (startedCount++ == 0) {
                dispatch(true);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going negative when stops arrive for activities
            // started before registration.
            if (startedCount > 0 && --startedCount == 0) {
                dispatch(false);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
