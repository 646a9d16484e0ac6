/*
 * Handles the first page of the radio reading list after a refresh. Success ends the refresh,
 * writes a lesson count into the label, replaces the adapter's data with the page and passes the
 * adapter list to LearningManager. Failure shows the error both as a toast and on the empty view,
 * then ends the refresh as failed.
 */
package app.review.listeners;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.business.review.RadioReadingActivity;
import com.syritra.jgdc.data.bean.reading.LessonBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;
import vocabulary.LearningManager;

import java.util.List;

public class RadioReadingInitialLoadCallback extends SimpleCallback<List<LessonBean>> {
    public final RadioReadingActivity activity;

    public RadioReadingInitialLoadCallback(RadioReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
        RadioReadingActivity.getEmptyView(activity).setText(e.getMsg());
        RadioReadingActivity.getEmptyView(activity).setRetryEnabled(true);
        activity.mSrlRefresh.finishRefresh(false);
    }

    @Override
    public void onSuccess(List<LessonBean> lessons) {
        RadioReadingActivity.getEmptyView(activity).setRetryEnabled(true);
        // The refresh is finished before the empty check, so a null or empty reply still stops the
        // refresh but leaves the label, the adapter and LearningManager unchanged.
        activity.mSrlRefresh.finishRefresh(true);
        if (lessons == null || lessons.isEmpty()) return;
        // The count comes from getAllCount of the first lesson, not from the list size. For
        // example, if a page of 10 lessons has a first lesson reporting 120, the label reads "已更新
        // 120 篇" with 120 in bold at size 11.
        activity.mTvLabel.setText(new SpanUtils().append("已更新 ")
                .append(lessons.get(0).getAllCount() + "").setBold().setFontSize(11, true).append(" 篇").create());
        RadioReadingActivity.getAdapter(activity).setNewData(lessons);
        LearningManager.getInstance().setSecondaryLessons(RadioReadingActivity.getAdapter(activity).getData());
    }
}
