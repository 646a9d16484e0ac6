/*
 * Applies one response of prize records to the list and keeps the paging cursor on the activity.
 * The activity's current page holds the last record id, and 0 marks the first load. On failure it
 * toasts the message and stops whichever refresh or load-more indicator is running.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.PrizeRecordActivity;
import com.syritra.jgdc.data.http.response.PrizeRecordResponse;

import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class PrizeRecordCallback extends SimpleCallback<PrizeRecordResponse> {

    public final PrizeRecordActivity activity;

    public PrizeRecordCallback(PrizeRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(PrizeRecordResponse body) {
        // First load replaces the list. Later loads append, and isDone picks finishLoadMoreWithNoMoreData or finishLoadMore(true).
        if (PrizeRecordActivity.getCurrentPage(activity) == 0) {
            activity.mRefresh.finishRefresh(true);
            PrizeRecordActivity.getAdapter(activity).setNewData(body.getList());
        } else {
            if (body.isDone()) {
                activity.mRefresh.finishLoadMoreWithNoMoreData();
            } else {
                activity.mRefresh.finishLoadMore(true);
            }
            PrizeRecordActivity.getAdapter(activity).addData(body.getList());
        }
        // The cursor becomes the response's last id; for example, a first load with lastId 57
        // stores 57, so the next response takes the append branch.
        PrizeRecordActivity.setCurrentPage(activity, body.getLastId());
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        ToastUtils.showShort(e.getMsg());
        // The cursor shows which request failed: 0 ends the pull-to-refresh, and any other value
        // ends load-more, both marked unsuccessful.
        if (PrizeRecordActivity.getCurrentPage(activity) == 0) {
            activity.mRefresh.finishRefresh(false);
        } else {
            activity.mRefresh.finishLoadMore(false);
        }
    }
}
