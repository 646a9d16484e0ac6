/*
 * Answers the confirmation dialog for turning spelling off: cancel flips the switch back, while
 * confirm asks userRepo to disable spelling and gives SpellingSwitchCallback this listener so it
 * can reach the activity.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.SpellingSettingsActivity;

import app.dialog2.CommonDialog;

public class SpellingSettingsSwitchListener extends CommonDialog.SimpleDialogListener {

    public final SpellingSettingsActivity activity;

    public SpellingSettingsSwitchListener(SpellingSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        // Without this the switch would stay off although nothing was sent.
        activity.mSwitchSpelling.reverse();
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        activity.userRepo.setSpellingEnabled(false, new SpellingSwitchCallback(this));
    }
}
