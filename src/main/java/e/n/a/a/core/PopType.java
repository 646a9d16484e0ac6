/*
 * Kinds of popup content; Popup.Builder.setType stores one in Popup.mType, which toString prints.
 */
package e.n.a.a.core;

/**
 * 弹窗类型
 */
public enum PopType {
    DIALOG,
    WEBVIEW,
    WIDGET,
    POUPOWINDOW,
    TOAST,
    SNACKBAR,
    OTHERS;
}
