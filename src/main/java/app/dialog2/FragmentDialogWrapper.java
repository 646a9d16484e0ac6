/*
 * Adapts a BaseDialogFragment to the DialogWrapper interface. presentDialog shows the fragment
 * through the stored FragmentManager under a fixed tag, cancelDialog and dismissDialog both
 * dismiss the fragment, isDialogShowing reports the fragment's visibility, and getHostDialog
 * returns the fragment's own Dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.syritra.jgdc.base.BaseDialogFragment;

import app.dialog.base.DialogWrapper;

public class FragmentDialogWrapper implements DialogWrapper<Dialog> {

    public final BaseDialogFragment mDialog;
    public final FragmentManager mManager;

    public FragmentDialogWrapper(BaseDialogFragment dialog, FragmentManager manager) {
        this.mDialog = dialog;
        this.mManager = manager;
    }

    @Override
    public void cancelDialog() {
        mDialog.dismiss();
    }

    @Override
    public void dismissDialog() {
        mDialog.dismiss();
    }

    @Override
    public Context getDialogContext() {
        return mDialog.getContext();
    }

    @Override
    public void presentDialog() {
        mDialog.showDialog(mManager, "dialogFragment");
    }

    @Override
    public boolean isDialogShowing() {
        return mDialog.isVisible();
    }

    @Override
    public void setDialogView(View view) {

    }

    @Override
    public Dialog getHostDialog() {
        return mDialog.getDialog();
    }
}
