/*
 * Click listener that closes whichever dialog raised the click. The button index is not checked,
 * so every button dismisses it.
 */
package app.base;

import android.content.DialogInterface;

import com.mitavia.baselibrary.base.BaseActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public DialogDismissListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
