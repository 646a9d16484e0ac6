/*
 * Forwards multi-window state changes to a MultiWindowCallback: od with true calls
 * onMultiWindowEntered, and od with false calls onMultiWindowExited. The other two overrides are
 * left empty.
 */
package app.buoy.autohide;

import com.huawei.android.app.HwMultiWindowEx;

import app.buoy.autohide.MultiWindowAdapter.MultiWindowCallback;

public class MultiWindowStateListener implements HwMultiWindowEx.StateChangeListener {

    private final MultiWindowCallback callback;

    private final MultiWindowAdapter adapter;

    public MultiWindowStateListener(MultiWindowAdapter adapter, MultiWindowCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void OJ() {

    }

    @Override
    public void PJ() {

    }

    @Override
    public void od(boolean isInMultiWindow) {
        if (isInMultiWindow) {
            callback.onMultiWindowEntered();
        } else {
            callback.onMultiWindowExited();
        }
    }

}
