/*
 * Routes pull-to-refresh and load-more gestures from the SmartRefresh layout to static paging
 * methods on PrizeRecordActivity. PrizeRecordCallback then finishes each gesture by reading the
 * activity's current page, where 0 selects the refresh branch.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.PrizeRecordActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Refresh listener for the prize records. onLoadMore delegates to fetchRecordsOf, and onRefresh delegates to
 * restartRecords.
 */
public class PrizeRecordListener extends SimpleMultiPurposeListener {

    public final PrizeRecordActivity activity;

    public PrizeRecordListener(PrizeRecordActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refresh) {
        PrizeRecordActivity.fetchRecordsOf(activity);
    }

    @Override
    public void onRefresh(RefreshLayout refresh) {
        PrizeRecordActivity.restartRecords(activity);
    }
}
