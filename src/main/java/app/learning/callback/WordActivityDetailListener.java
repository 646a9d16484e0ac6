/*
 * Handles word-detail events on WordActivity. A pronounce request feeds an audio URL to the
 * activity's player. A teacher-audio tap either starts the purchase flow or opens
 * TeacherAudioActivity. Pronounce calls are dropped while the activity has no integral word or its
 * getWord() is null.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;

import app.learning.TeacherAudioUtil;

public class WordActivityDetailListener implements Detail.WordDetailListener {

    public final WordActivity activity;

    public WordActivityDetailListener(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPronounce(boolean pronunciation) {
        if (WordActivity.getIntegralWord(activity) == null || WordActivity.getIntegralWord(activity).getWord() == null) return;

        // true picks the word's pronunciation URL and false its sample-sentence audio URL; setting
        // that URL as the player's source is the only action taken.
        String url = (pronunciation ? WordActivity.getIntegralWord(activity).getWord().getPronunciationURL()
                : WordActivity.getIntegralWord(activity).getWord().getSampleSentenceAudio());
        WordActivity.getPlayer(activity).setAudioSource(url);
    }

    @Override
    public void onTeacherAudioClick(WordBean wordBean) {
        // Without authorization the purchase starts with null as its second argument and no audio
        // screen opens. Once authorized, the word's teach data opens TeacherAudioActivity with
        // false as the learning-state flag.
        if (!TeacherAudioUtil.isAuthorized()) {
            TeacherAudioUtil.purchaseTeacherAudio(activity, null);

        } else {
            TeacherAudioActivity.startWithLearningState(wordBean.getTeach(), false);
        }
    }

    /**
     * Detail-loaded, close and continue events are ignored on this screen.
     */
    @Override
    public void onDetailLoaded(String auth, WordDetail wordDetail) {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onContinue() {
    }
}
