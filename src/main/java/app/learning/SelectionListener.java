/*
 * Handles the multiple-choice widget and records each result as the video-skipped state. A correct
 * pick marks the word skipped and plays the right sound. A wrong pick opens the detail with the
 * flag true and plays the wrong sound.
 */
package app.learning;

import com.syritra.jgdc.business.learning.widget.Selection;

public class SelectionListener implements Selection.SelectionListener {

    public final LearningController controller;

    public SelectionListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(boolean correct) {
        LearningController.setVideoSkipped(controller, correct);
        if (correct) {
            LearningController.markSkipped(controller, true, true);
        } else {
            LearningController.showWordDetailFor(controller, true);  // 选错了，提示问题
        }
        LearningController.playSoundFor(controller, correct);
    }

    @Override
    public void onUnknown() {
        // Unknown counts as not correct for the video flag, but it opens the detail with false and
        // plays no sound.
        LearningController.setVideoSkipped(controller, false);
        LearningController.showWordDetailFor(controller, false); // 问题，但是直接告知我答案
    }

    @Override
    public void onRetry() {
        // Retry here replays the pronunciation, whereas filling and recording replay the sample
        // sentence.
        LearningController.getPlayer(controller).setAudioSource(controller.getCurrent().getPronunciationURL());
    }
}
