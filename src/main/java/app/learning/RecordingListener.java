/*
 * Connects the recording widget to the controller. Skip and next both call skipCurrentFor and stop
 * the player. Starting a recording stops playback, a scoring result is shown as a spanned
 * sentence, and retry replays the sample sentence audio.
 */
package app.learning;

import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.data.http.response.RecordingResponse;

public class RecordingListener implements Recording.RecordingListener {

    public final LearningController controller;

    public RecordingListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onSkip() {
        LearningController.skipCurrentFor(controller);
        LearningController.getPlayer(controller).stop();
    }

    @Override
    public void onRecordStart() {
        // Stops the player so its audio doesn't overlap the recording.
        LearningController.getPlayer(controller).stop();
    }

    @Override
    public void onResult(RecordingResponse responseBeans) {
        LearningController.getRecording(controller).showSpannedSentence(responseBeans);
    }

    @Override
    public void onNext() {
        LearningController.skipCurrentFor(controller);
        LearningController.getPlayer(controller).stop();
    }

    @Override
    public void onRetry() {
        LearningController.getPlayer(controller).setAudioSource(controller.getCurrent().getSampleSentenceAudio());
    }
}
