/*
 * Reacts to answers in the exam's selection widget. An answered or unknown question plays a sound
 * and records the word id as correct or wrong. It also cancels the countdown and, one second
 * later, advances the index and shows the next question. onRetry points the audio player at the
 * current word's pronunciation again. All state lives on the ExamActivity and is reached through
 * its static accessors.
 */
package app.me.callback;

import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.business.me.ExamActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ExamSelectionListener implements Selection.SelectionListener {

    public final ExamActivity activity;

    public ExamSelectionListener(ExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRetry() {
        // The source is the pronunciation URL of the word currently held by mSelection.
        ExamActivity.getAudioPlayer(activity)
            .setAudioSource(activity.mSelection.getWord().getPronunciationURL());
    }

    /**
     * cancelCountdown runs as soon as the timer is subscribed, so the countdown stops when the
     * answer comes in, not one second later; the subscription is kept in the activity's
     * disposables.
     */
    @Override
    public void onResult(boolean rightOrWrong) {
        // Show the next question one second after the answer
        ExamActivity.getDisposables(activity).add(Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> ExamActivity.cancelCountdown(activity))
            .subscribe(aLong -> ExamActivity
                .showQuestion(activity, ExamActivity.incrementIndex(activity))));
        // The sound and the record happen right away; only the move to the next question waits for
        // the timer.
        if (rightOrWrong) {
            // SoundPool.play at full volume on both channels, priority 0, no loop and normal rate.
            ExamActivity.getSoundPool(activity)
                .play(ExamActivity.getCorrectSoundId(activity), 1F, 1F, 0, 0, 1F);
            ExamActivity.getCorrect(activity).add(activity.mSelection.getWord().getId());
        } else {
            ExamActivity.getSoundPool(activity)
                .play(ExamActivity.getWrongSoundId(activity), 1F, 1F, 0, 0, 1F);
            ExamActivity.getWrong(activity).add(activity.mSelection.getWord().getId());
        }
    }

    @Override
    public void onUnknown() {
        // An unknown answer takes the wrong-answer path: the same one-second advance, the wrong
        // sound, and the word id added to the wrong list.
        ExamActivity.getDisposables(activity).add(Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> ExamActivity.cancelCountdown(activity))
            .subscribe(aLong -> ExamActivity
                .showQuestion(activity, ExamActivity.incrementIndex(activity))));
        ExamActivity.getSoundPool(activity)
            .play(ExamActivity.getWrongSoundId(activity), 1F, 1F, 0, 0, 1F);
        ExamActivity.getWrong(activity).add(activity.mSelection.getWord().getId());
    }
}
