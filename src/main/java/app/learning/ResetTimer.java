/*
 * Countdown that, when it ends, opens the current word's detail with the flag false.
 */
package app.learning;

public class ResetTimer extends LearningController.SecondsTimer {

    public final LearningController controller;

    public ResetTimer(LearningController controller, int seconds) {
        controller.super(seconds);
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        LearningController.showWordDetailFor(controller, false);
    }
}
