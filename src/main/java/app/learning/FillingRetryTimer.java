/*
 * After a wrong fill-in answer on an already seen word, resets the blank when the countdown ends
 * and marks the word skipped with both flags true, just as a correct answer does.
 */
package app.learning;

/**
 * 填空答错且单词已出现过时：计时结束后重置填空并跳过
 */
public class FillingRetryTimer extends LearningController.SecondsTimer {

    public final FillingListener listener;

    public FillingRetryTimer(FillingListener listener, int seconds) {
        listener.controller.super(seconds);
        this.listener = listener;
    }

    @Override
    public void onFinish() {
        LearningController.getFilling(listener.controller).reset();
        LearningController.markSkipped(listener.controller, true, true);
    }
}
