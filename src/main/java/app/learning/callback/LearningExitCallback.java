/*
 * Confirming the exit dialog closes LearningActivity with RESULT_OK; the negative choice keeps
 * SimpleDialogListener's handling.
 */
package app.learning.callback;

import android.app.Activity;

import com.syritra.jgdc.business.learning.LearningActivity;

import app.dialog2.CommonDialog;

public class LearningExitCallback extends CommonDialog.SimpleDialogListener {

    public final LearningActivity activity;

    public LearningExitCallback(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // The result is set before finish so the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
