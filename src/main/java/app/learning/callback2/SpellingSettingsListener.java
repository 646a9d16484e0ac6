/*
 * Handles the confirm dialog for turning spelling off: confirming sends the change through the
 * dialog's repository, and cancelling flips the switch back.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;

import app.dialog2.CommonDialog;

public class SpellingSettingsListener extends CommonDialog.SimpleDialogListener {
    public SpellingSettingsListener(SpellingSettingsDialog spellingSettingsDialog) {
        this.dialog = spellingSettingsDialog;

    }

    public final SpellingSettingsDialog dialog;

    /**
     * The result goes to SpellingSettingsSwitchCallback, which either updates the dialog or
     * restores the switch.
     */
    @Override
    public void onPositive(CommonDialog commonDialog) {
        SpellingSettingsDialog.getRepo(this.dialog).setSpellingEnabled(false, new SpellingSettingsSwitchCallback(this));
    }

    /**
     * Reverses the switch so that it again shows spelling as on.
     */
    @Override
    public void onNegative(CommonDialog commonDialog) {
        this.dialog.mSwitchSpelling.reverse();
    }
}
