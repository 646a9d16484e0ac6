/*
 * Connects the refresh layout's gestures to the radio reading activity. Pull-to-refresh reloads
 * through refreshData, and load-more passes a page number to loadPage.
 */
package app.review.listeners;

import com.syritra.jgdc.business.review.RadioReadingActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RadioReadingRefreshListener implements OnRefreshLoadMoreListener {
    public final RadioReadingActivity activity;

    public RadioReadingRefreshListener(RadioReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout srlLayout) {
        RadioReadingActivity.refreshData(activity);
    }

    @Override
    public void onLoadMore(RefreshLayout srlLayout) {
        // With no adapter yet, page 1 is requested. Otherwise the adapter's nextPage supplies the
        // number.
        int page = RadioReadingActivity.getAdapter(activity) == null ? 1 : RadioReadingActivity.getAdapter(activity).nextPage();
        RadioReadingActivity.loadPage(activity, page);
    }
}
