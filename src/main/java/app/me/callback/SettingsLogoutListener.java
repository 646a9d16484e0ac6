/*
 * Logout confirmation listener: only onPositive is overridden, and it calls logout on the settings
 * activity.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.SettingsActivity;

import app.dialog2.CommonDialog;

public class SettingsLogoutListener extends CommonDialog.SimpleDialogListener {

    public final SettingsActivity activity;

    public SettingsLogoutListener(SettingsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        activity.logout();
    }
}
