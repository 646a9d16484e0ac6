/*
 * Handles the server reply to a load-more request on the radio reading list. On success it appends
 * the page to the activity's adapter, ends the load-more state, passes the adapter's full list to
 * LearningManager as its secondary lessons and posts LOAD_FINISHED on the default EventBus. On
 * failure it shows the message and ends load-more as failed. Both paths re-enable retry on the
 * empty view.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.RadioReadingActivity;
import com.syritra.jgdc.business.review.RadioReadingDetailActivity;
import com.syritra.jgdc.data.bean.reading.LessonBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.ToastUtils;
import vocabulary.LearningManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RadioReadingAppendCallback extends SimpleCallback<List<LessonBean>> {
    public final RadioReadingActivity activity;

    public RadioReadingAppendCallback(RadioReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
        RadioReadingActivity.getEmptyView(activity).setRetryEnabled(true);
        activity.mSrlRefresh.finishLoadMore(false);
    }

    @Override
    public void onSuccess(List<LessonBean> lessons) {
        RadioReadingActivity.getEmptyView(activity).setRetryEnabled(true);
        // A null or empty page adds nothing and calls finishLoadMoreWithNoMoreData instead of finishLoadMore(true).
        if (lessons == null || lessons.isEmpty()) {
            activity.mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            RadioReadingActivity.getAdapter(activity).addData(lessons);
            activity.mSrlRefresh.finishLoadMore(true);
            // The whole adapter list is passed, not just the new page, so LearningManager gets
            // every lesson loaded so far.
            LearningManager.getInstance().setSecondaryLessons(RadioReadingActivity.getAdapter(activity).getData());
        }
        // This runs after both branches, so subscribers get LOAD_FINISHED whether or not a page
        // was added; onFailure posts nothing.
        EventBus.getDefault().post(RadioReadingDetailActivity.LoadStatus.LOAD_FINISHED);
    }
}
