/*
 * Single-method callback for a confirm action, usable as a lambda.
 */
package app.dialog.callback;

/**
 * 确认回调函数
 */
public interface ConfirmCallback {

    void onConfirm();
}
