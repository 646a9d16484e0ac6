/*
 * Bridges a refresh layout's gestures to a RefreshActivity. Each call goes through self() on the
 * stored activity rather than calling the activity reference directly.
 */
package app.base;

import com.mitavia.baselibrary.base.RefreshActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onLoadMore forwards to loadMore and onRefresh forwards to onRefresh, both on the same activity.
 */
public class RefreshActivityListener implements OnRefreshLoadMoreListener {

    public final RefreshActivity activity;

    public RefreshActivityListener(RefreshActivity refreshActivity) {
        this.activity = refreshActivity;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Unlike RefreshActivityLoadMoreListener, this path checks no enabled flag, so every
        // load-more gesture triggers loadMore.
        this.activity.self().loadMore();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.self().onRefresh();
    }
}
