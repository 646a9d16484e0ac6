/*
 * Handles a page requested by number from the radio reading list. loadType decides between
 * replacing the list and appending to it. On success it ends load-more, syncs LearningManager and
 * posts LOAD_FINISHED. On failure it hides loading, steps the adapter's page back and shows the
 * error.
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

public class RadioReadingPagingCallback extends SimpleCallback<List<LessonBean>> {
    public final RadioReadingActivity activity;
    public final int loadType;

    public RadioReadingPagingCallback(RadioReadingActivity activity, int loadType) {
        this.activity = activity;
        this.loadType = loadType;
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        activity.dismissLoading();
        // RadioReadingRefreshListener.onLoadMore calls nextPage on this same adapter before it
        // requests a page; this calls previousPage.
        RadioReadingActivity.getAdapter(activity).previousPage();
        activity.mSrlRefresh.finishRefresh(false);
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(List<LessonBean> lessons) {
        activity.dismissLoading();
        // The stop case covers null, an empty list, and a one-item reply when the adapter already
        // holds at least two items and the second has item type 4. Example: with the adapter
        // holding [x, y], where y has type 4, a one-lesson reply adds nothing and ends with no
        // more data.
        if (lessons == null || lessons.size() == 0 || (lessons.size() == 1 && RadioReadingActivity.getAdapter(activity).getData().size() > 1 && RadioReadingActivity.getAdapter(activity).getData().get(1).getItemType() == 4)) {
            activity.mSrlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            // loadType 为 1 时替换列表，否则追加
            if (loadType == 1) {
                RadioReadingActivity.getAdapter(activity).setNewData(lessons);
            } else {
                RadioReadingActivity.getAdapter(activity).addData(lessons);
            }

            activity.mSrlRefresh.finishLoadMore(true);
            LearningManager.getInstance().setSecondaryLessons(RadioReadingActivity.getAdapter(activity).getData());
        }
        // Posted after both branches of onSuccess; onFailure does not post it.
        EventBus.getDefault().post(RadioReadingDetailActivity.LoadStatus.LOAD_FINISHED);
    }
}
