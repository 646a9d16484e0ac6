/*
 * Handles fill-in-the-blank answers. It records the answer as the video-skipped state and plays
 * the right or wrong sound. A correct answer marks the word skipped. A wrong answer on an already
 * seen word waits one second in a FillingRetryTimer. A wrong answer on an unseen word opens its
 * detail.
 */
package app.learning;

import com.syritra.jgdc.business.learning.widget.Filling;

public class FillingListener implements Filling.FillingListener {

    public final LearningController controller;

    public FillingListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinished(boolean correct) {
        LearningController.setVideoSkipped(controller, correct);
        if (correct) {
            LearningController.markSkipped(controller, true, true); // 答对了
        } else if (LearningController.getSeenWords(controller).contains(LearningController.getCurrentWord(controller))) {
            new FillingRetryTimer(this, 1).start();// 答错了，但是已经出现过
        } else {
            LearningController.showWordDetailFor(controller, true); // 答错了，尚未出现
        }
        LearningController.playSoundFor(controller, correct);
    }

    @Override
    public void onRetry() {
        // Retry replays the current word's sample sentence audio.
        LearningController.getPlayer(controller).setAudioSource(controller.getCurrent().getSampleSentenceAudio());
    }
}
