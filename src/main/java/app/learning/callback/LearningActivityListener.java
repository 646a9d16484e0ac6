/*
 * Mirrors LearningController events on LearningActivity's views and records analytics. Idle hides
 * the time-out tip and the timing limit shows it, each sending its own raw tracking event. Word
 * moves and time updates rewrite the counters as spans: a bold size-20 number followed by a
 * resource label. Finishing opens the trial-completed or share screen and closes this activity.
 */
package app.learning.callback;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.learning.TrialCompletedActivity;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.UpdateTimeBean;

import app.analytics.EventTracker;
import app.learning.LearningController;
import app.learning.LearningStage;
import com.blankj.utilcode.util.ActivityUtils;

public class LearningActivityListener extends LearningController.LearningListener {

    public final LearningActivity activity;

    public LearningActivityListener(LearningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdle() {
        activity.mTvTipTimeOut.setVisibility(View.GONE);
        EventTracker.getInstance().trackEventRaw("study_begin_timing");
    }

    @Override
    public void onTimingLimit() {
        activity.mTvTipTimeOut.setVisibility(View.VISIBLE);
        EventTracker.getInstance().trackEventRaw("study_end_timing");
    }

    /**
     * The loading flag is ignored; showNoWordsDialog always receives false here.
     */
    @Override
    public void onStateChanged(boolean loading) {
        LearningActivity.showNoWordsDialog(activity, false);
    }

    @Override
    public void onTypeChanged(LearningStage stage) {
        // The null check skips setVisible when getOptionsMenuItem returns null; otherwise the item
        // shows only in the SPELLING stage.
        if (LearningActivity.getOptionsMenuItem(activity) != null) {
            LearningActivity.getOptionsMenuItem(activity).setVisible(stage == LearningStage.SPELLING);
        }
    }

    @Override
    public void onWordMoved(MoveWordBean moveWordBean) {
        // A count of 12 becomes " 12" in bold at size 20, followed by the new_words_learned
        // string. The review text below is built the same way from the reviewed count.
        activity.mTvNew.setText(
                new SpanUtils().append(" " + moveWordBean.getNewWordCount()).setBold().setFontSize(20, true).
                        append(activity.getString(R.string.new_words_learned)).create());
        activity.mTvReview.setText(
                new SpanUtils().append(" " + moveWordBean.getReviewedWordCount()).setBold().setFontSize(20, true).
                        append(activity.getString(R.string.review_words)).create());
    }

    @Override
    public void onFinishLearning(boolean isTrial, int purchaseType) {
        // Only the trial screen gets the purchaseType extra. The share screen starts with no
        // extras, and finish runs after the start so LearningActivity leaves the back stack.
        Intent intent = new Intent(activity, isTrial ? TrialCompletedActivity.class : ShareActivity.class);

        if (isTrial) {
            intent.putExtra("purchaseType", purchaseType);
        }
        ActivityUtils.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onTimeUpdated(UpdateTimeBean bean) {
        // Concatenating with "" turns the duration into text, so 35 becomes "35" before the
        // learning_time label; mDetail.updateStats runs after the text is set.
        activity.mTvTime.setText(new SpanUtils().append("" + bean.getDuration()).setBold().setFontSize(20, true).
                append(activity.getString(R.string.learning_time)).create());
        activity.mDetail.updateStats();
    }
}
