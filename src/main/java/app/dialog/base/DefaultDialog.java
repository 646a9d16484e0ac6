/*
 * An Android Dialog that also implements DialogWrapper and DialogDelegate, mapping each wrapper
 * call onto the matching Dialog method. presentDialog goes through showDialog, which makes the
 * window background transparent and centres the window before showing it. getHostDialog and unwrap
 * both return the instance itself.
 */
package app.dialog.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import app.dialog.config.DialogDelegate;

/**
 * 通用 Dialog
 */
public class DefaultDialog extends Dialog implements DialogDelegate, DialogWrapper<Dialog> {

    public DefaultDialog(@NonNull Context context) {
        super(context);
    }

    public DefaultDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public DefaultDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public Context getDialogContext() {
        return getContext();
    }

    @Override
    public DefaultDialog getHostDialog() {
        return this;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void cancelDialog() {
        cancel();
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void presentDialog() {
        // Routed through showDialog rather than show, so the window styling is applied before the
        // dialog appears.
        showDialog();
    }

    @Override
    public void setDialogView(View view) {
        setContentView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showDialog() {
        final Window window = getWindow();
        // When getWindow returns null, the dialog is not shown at all.
        if (window != null) {
            // Colour 0 is fully transparent in ARGB, which removes the default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
            //居中
            window.getAttributes().gravity = Gravity.CENTER;
            window.setAttributes(window.getAttributes());
            show();
        }
    }

    @Override
    public void setWindowStyle(int windowStyle) {

    }

    @Override
    public <T> T unwrap(Class<T> theClass) {
      // theClass is never consulted; the unchecked cast is erased, so this instance is returned
      // whatever type is requested.
      return (T)this;
    }
}
