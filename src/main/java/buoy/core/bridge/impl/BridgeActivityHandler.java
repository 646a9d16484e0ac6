/*
 * Bridge-activity callback that keeps a weak handle to the created activity, attaches it to the
 * BridgeManager singleton, and finishes it when any result arrives; key, destroy and configuration
 * callbacks do nothing.
 */
package buoy.core.bridge.impl;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.lang.ref.WeakReference;

import app.buoy.bridge.ActivityBridgeCallback;

public class BridgeActivityHandler
        implements ActivityBridgeCallback {
    /**
     * Weak so this handler does not keep the activity alive after it ends; stays null until
     * onBridgeActivityCreate runs.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Yields null both before creation and after the activity has been collected.
     */
    private Activity getActivity() {
        WeakReference<Activity> reference = activityRef;
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        activityRef = new WeakReference<>(activity);
        BridgeManager.getInstance().attachActivity(activity);
    }

    @Override
    public boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // A collected or never-created activity cannot be finished, so the result is still
        // reported as handled.
        if (activity == null) {
            return true;
        }
        activity.finish();
        return true;
    }

    @Override
    public void onKeyUp(int keyCode, KeyEvent event) {
    }

    @Override
    public void onBridgeActivityDestroy() {
    }

    @Override
    public void onBridgeConfigurationChanged() {
    }

    @Override
    public int getRequestCode() {
        return 0;
    }
}
