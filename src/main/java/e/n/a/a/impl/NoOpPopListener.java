/*
 * PopCloseListener whose onClose does nothing; pass it where a close callback is required.
 */
package e.n.a.a.impl;

import e.n.a.a.callback.PopCloseListener;

/**
 * 空实现
 */
public class NoOpPopListener implements PopCloseListener {
    @Override
    public void onClose() {
    }
}
