package app.dialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.dialog.base.DialogLifecycle;
import app.dialog.base.DialogWrapper;

/**
 * A popup's content as the queue sees it: built in two steps (initDialog, then initContentView),
 * then shown, dismissed and finally recycled. Dismissal is reported to the lifecycle, when one is
 * set, however the dialog was closed.
 */
public abstract class DialogView {

    public Context mContext;
    public DialogWrapper mDialogWrapper;
    public DialogLifecycle mLifecycle;

    public DialogView(Context context) {
        this.mContext = context;
    }

    /**
     * Creates the hosting dialog when this view builds its own.
     */
    public abstract void initDialog();

    /**
     * Puts the content into the dialog made by initDialog.
     */
    public abstract void initContentView();

    public void setDialogLifecycle(DialogLifecycle lifecycle) {
        this.mLifecycle = lifecycle;
    }

    public Context getContext() {
        return mContext;
    }

    public DialogWrapper getDialogWrapper() {
        return mDialogWrapper;
    }

    public boolean isShowing() {
        return mDialogWrapper != null && mDialogWrapper.isDialogShowing();
    }

    public void show() {
        if (mDialogWrapper == null) {
            return;
        }
        mDialogWrapper.presentDialog();
        watchDismiss();
        if (mLifecycle != null) {
            mLifecycle.onShow();
        }
    }

    public void dismiss() {
        if (mDialogWrapper != null) {
            mDialogWrapper.dismissDialog();
        }
    }

    public View findViewById(int id) {
        Object host = mDialogWrapper == null ? null : mDialogWrapper.getHostDialog();
        if (host instanceof Dialog) {
            return ((Dialog) host).findViewById(id);
        }
        return null;
    }

    public void recycle() {
        dismiss();
        mDialogWrapper = null;
        mLifecycle = null;
        mContext = null;
    }

    /**
     * The dialog's own dismiss listener belongs to the dialog (CommonDialog uses it), so the end of
     * a shown Dialog is seen through its window leaving the screen instead. Hosts that are not a
     * Dialog yet (a dialog fragment before its transaction runs) report back themselves.
     */
    private void watchDismiss() {
        Object host = mDialogWrapper.getHostDialog();
        if (!(host instanceof Dialog) || ((Dialog) host).getWindow() == null) {
            return;
        }
        final View decor = ((Dialog) host).getWindow().getDecorView();
        decor.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                decor.removeOnAttachStateChangeListener(this);
                if (mLifecycle != null) {
                    mLifecycle.onDialogDismiss();
                }
            }
        });
    }
}
