/*
 * Show and dismiss callbacks; BaseDialog implements them to relay dismissal.
 */
package app.dialog.base;

public interface DialogLifecycle {


    public void onShow();


    public void onDialogDismiss();
}
