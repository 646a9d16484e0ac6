/*
 * Handles the memorization card widget: caches loaded word details by URL in the controller's
 * shared map, switches the player between pronunciation and sample sentence audio, and opens the
 * word detail on request.
 */
package app.learning;

import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.data.bean.WordDetail;

public class RememberingListener implements Remembering.RememberingListener {

    public final LearningController controller;

    public RememberingListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onDetailLoaded(String detailUrl, WordDetail detail) {
        LearningController.getWordDetails(controller).put(detailUrl, detail);
    }

    @Override
    public void onPlaybackChanged(boolean willUseJgWordVideo) {
        LearningController.getPlayer(controller).setAudioSource(willUseJgWordVideo
                ? controller.getCurrent().getPronunciationURL()
                : controller.getCurrent().getSampleSentenceAudio());
    }

    @Override
    public void onGoDetail(boolean showTeacher, int teacherTime) {
        // Passes false, as the unknown-answer and reset-timer paths do; wrong answers pass true.
        LearningController.showWordDetailFor(controller, false);
    }
}
