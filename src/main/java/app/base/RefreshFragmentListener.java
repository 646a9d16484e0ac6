/*
 * Bridges a refresh layout's gestures to a RefreshFragment: load-more calls loadNextPage and
 * refresh calls onRefresh, both on the object returned by getThis().
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RefreshFragmentListener implements OnRefreshLoadMoreListener {

    public final RefreshFragment fragment;

    public RefreshFragmentListener(RefreshFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No enabled flag is checked here, unlike RefreshFragmentLoadMoreListener, so every
        // load-more gesture loads the next page.
        this.fragment.getThis().loadNextPage();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.getThis().onRefresh();
    }
}
