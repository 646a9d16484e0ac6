/*
 * On each insets dispatch for a view, passes the view and insets to
 * BridgeManager.handleWindowInsets, then notifies handleInsetsApplied for the captured activity,
 * returning the received insets unchanged.
 */
package buoy.core.bridge.impl;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsListener implements View.OnApplyWindowInsetsListener {

    public final BridgeManager manager;
    public final Activity activity;

    public WindowInsetsListener(BridgeManager manager , Activity activity){
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        BridgeManager.handleWindowInsets(this.manager,v,insets);
        BridgeManager.handleInsetsApplied(this.manager,this.activity);
        return insets;
    }
}
