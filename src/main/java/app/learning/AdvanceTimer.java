/*
 * Countdown on the controller that, when it ends, enables skipping if the current stage is
 * SPELLING and then moves on with next().
 */
package app.learning;

public class AdvanceTimer extends LearningController.SecondsTimer {

    public final LearningController controller;

    public AdvanceTimer(LearningController controller, int seconds) {
        // SecondsTimer is an inner class of LearningController, so its constructor needs this
        // qualified super call.
        controller.super(seconds);
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        if (LearningController.getType2(controller) == LearningStage.SPELLING) {
            LearningController.getSpelling(controller).setSkipEnable();
        }
        controller.next();
    }
}
