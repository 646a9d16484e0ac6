/*
 * Receives events from the controller's learning timer. Each tick writes three remaining-seconds
 * counts into their text views. Reaching the limit notifies the controller's listener unless the
 * controller is awaiting the next word, and then posts an out-of-time action on EventBus.
 * Finishing loads word details.
 */
package app.learning;

import android.annotation.SuppressLint;

import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import org.greenrobot.eventbus.EventBus;

public class TimingListener extends LearningController.LearningTimer {

    public final LearningController controller;

    public TimingListener(LearningController controller) {
        this.controller = controller;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick2(int tv50Seconds, int tv70Seconds, int audioSeconds) {
        // Negative counts leave the old text; for example, a tick of (12, -1, 3) sets "12s" and
        // "3s" and leaves the tv70 view unchanged.
        if (tv50Seconds >= 0) {
            LearningController.getTv50(controller).setText(tv50Seconds + "s");
        }
        if (tv70Seconds >= 0) {
            LearningController.getTv70(controller).setText(tv70Seconds + "s");
        }
        if (audioSeconds >= 0) {
            LearningController.getTvAudio(controller).setText(audioSeconds + "s");
        }
    }

    @Override
    public void onLimitReached() {
        if (!LearningController.isAwaitingNext(controller)) {
            if (LearningController.getListener(controller) != null) {
                LearningController.getListener(controller).onTimingLimit();
            }
        }
        // Posted whether or not the listener was notified.
        EventBus.getDefault().post(RememberingVideoActivity.RememberingAction.ACTION_OUT_OF_TIME);
    }

    @Override
    public void onFinish() {
        LearningController.loadWordDetailsFor(controller);
    }
}
