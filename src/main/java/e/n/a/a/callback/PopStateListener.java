/*
 * Callback that receives the DialogDelegate once when a popup is shown and once when it is hidden.
 */
package e.n.a.a.callback;

import app.dialog.config.DialogDelegate;

public interface PopStateListener {
    /**
     * 显示
     */
    void onShow(DialogDelegate delegate);

    /**
     * 隐藏
     */
    void onHide(DialogDelegate delegate);
}
