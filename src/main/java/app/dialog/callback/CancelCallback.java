/*
 * Single-method callback for a cancel action, usable as a lambda.
 */
package app.dialog.callback;

/**
 * 取消回调函数
 */
public interface CancelCallback {

    void onCancel();

}
