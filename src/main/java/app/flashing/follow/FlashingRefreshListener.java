/*
 * Forwards the refresh layout's pull-to-refresh and load-more gestures to the fragment.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onLoadMore continues paging; onRefresh triggers a refresh.
 */
public class FlashingRefreshListener  implements OnRefreshLoadMoreListener {

    public final FlashingFragment fragment;

    public FlashingRefreshListener(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Nothing here stops the layout's loading indicator; VideoListCallback stops it on both
     * success and failure.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        fragment.loadNextPage(fragment);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.triggerRefresh(fragment);
    }
}
