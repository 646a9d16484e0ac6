package app.base;

import android.content.DialogInterface;

import com.mitavia.baselibrary.base.BaseActivity;

/**
 * Any button counts as confirm, because the button index is ignored and openPermissionSettings
 * always runs.
 */
public class ActivityDialogClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;

    public ActivityDialogClickListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.openPermissionSettings();
    }
}
