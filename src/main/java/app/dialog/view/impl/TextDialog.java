package app.dialog.view.impl;

import android.app.AlertDialog;
import android.content.Context;

import app.dialog.view.DialogView;

/**
 * Popup content that is only a message, shown in a plain alert with an OK button.
 */
public class TextDialog extends DialogView {

    public String mText;

    public TextDialog(Context context, String text) {
        super(context);
        this.mText = text;
    }

    @Override
    public void initDialog() {
        mDialogWrapper = new app.dialog2.DialogWrapper(new AlertDialog.Builder(mContext)
                .setPositiveButton(android.R.string.ok, null)
                .create());
    }

    @Override
    public void initContentView() {
        ((AlertDialog) mDialogWrapper.getHostDialog()).setMessage(mText);
    }
}
