/*
 * Records which button was pressed on the limited welfare dialog as an analytics event, one name
 * for decline and one for accept.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import app.analytics.EventTracker;
import app.dialog2.CommonDialog;

public class RememberingVideoWelfareCallback extends CommonDialog.SimpleDialogListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoWelfareCallback(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative(CommonDialog dialog) {
        EventTracker.getInstance().track("video_limited_welfare_no");
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // Neither branch changes the screen or playback; the only effect is the tracked event.
        EventTracker.getInstance().track("video_limited_welfare_yes");
    }
}
