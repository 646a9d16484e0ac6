package app.dialog.view.impl;

import android.app.Dialog;
import android.content.Context;

import app.dialog.base.DialogWrapper;
import app.dialog.view.DialogView;

/**
 * Popup content that is a view: either a dialog the caller already wrapped, or a dialog built here
 * from a layout (with an optional theme).
 */
public class ViewDialog extends DialogView {

    public int mLayout;
    public int mTheme;

    public ViewDialog(Context context, DialogWrapper wrapper) {
        super(context);
        this.mDialogWrapper = wrapper;
    }

    public ViewDialog(Context context, int layout) {
        this(context, layout, 0);
    }

    public ViewDialog(Context context, int layout, int theme) {
        super(context);
        this.mLayout = layout;
        this.mTheme = theme;
    }

    @Override
    public void initDialog() {
        if (mDialogWrapper == null) {
            mDialogWrapper = new app.dialog2.DialogWrapper(new Dialog(mContext, mTheme));
        }
    }

    @Override
    public void initContentView() {
        if (mLayout != 0 && mDialogWrapper.getHostDialog() instanceof Dialog) {
            ((Dialog) mDialogWrapper.getHostDialog()).setContentView(mLayout);
        }
    }
}
