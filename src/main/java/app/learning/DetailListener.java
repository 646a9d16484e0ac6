/*
 * Reacts to the word detail widget on behalf of a LearningController, reaching the controller's
 * state through its static accessors. Loaded details are cached by URL, and closing or continuing
 * marks the word skipped and then calls resetTimer. Pronouncing picks an audio source. The
 * teacher-audio button either starts a purchase or opens teacher audio and stops the timer.
 */
package app.learning;

import android.app.Activity;
import android.content.Context;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;

public class DetailListener implements Detail.WordDetailListener {

    public final LearningController controller;

    public DetailListener(LearningController controller) {
        this.controller = controller;
    }

    @Override
    public void onDetailLoaded(String detailUrl, WordDetail detail) {
        // Keyed by detail URL, so loading the same URL again overwrites the cached entry.
        LearningController.getWordDetails(controller).put(detailUrl, detail);
    }

    @Override
    public void onClose() {
        // Close passes false for both flags, while continue passes the stored video-skipped state
        // as the first flag.
        LearningController.markSkipped(controller, false, false);
        LearningController.resetTimer(controller);
    }

    @Override
    public void onPronounce(boolean willUseJgWordVideo) {
        // true plays the current word's pronunciation URL, false its sample sentence audio.
        LearningController.getPlayer(controller).setAudioSource(willUseJgWordVideo
                ? controller.getCurrent().getPronunciationURL()
                : controller.getCurrent().getSampleSentenceAudio());
    }

    @Override
    public void onContinue() {
        LearningController.markSkipped(controller, LearningController.isVideoSkipped(controller), false);
        LearningController.resetTimer(controller);
    }

    @Override
    public void onTeacherAudioClick(WordBean currentWord) {
        Context context = LearningController.getDetail(controller).getContext();
        // Without authorization only the purchase flow starts. A non-Activity context falls back
        // to MainActivity's current activity, because the purchase call takes an Activity.
        if (!TeacherAudioUtil.isAuthorized()) {
            if (context instanceof Activity) {
                TeacherAudioUtil.purchaseTeacherAudio((Activity) context, null);
            } else {
                TeacherAudioUtil.purchaseTeacherAudio(MainActivity.getCurrentActivity(), null);
            }
            return;
        }

        TeacherAudioActivity.start(currentWord.getTeach());

        // Past the remind point the listener gets onTimingLimit; otherwise it gets onIdle and
        // timing pauses. In both cases the timer is then stopped.
        if (LearningController.getTimer(controller).isRemindReached()) {
            LearningController.getListener(controller).onTimingLimit();
        } else {
            LearningController.getListener(controller).onIdle();
            LearningController.getTimer(controller).pauseTiming();
        }
        LearningController.getTimer(controller).stop();
    }
}
