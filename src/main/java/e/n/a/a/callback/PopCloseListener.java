/*
 * Single-method callback for popup close events; NoOpPopListener implements it with an empty body.
 */
package e.n.a.a.callback;

/**
 * 弹窗关闭监听
 */
public interface PopCloseListener {
    void onClose();
}
