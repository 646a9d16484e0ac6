/*
 * Connects a refresh layout's gestures to the fragment. Load-more calls loadMore and refresh calls
 * onRefresh, both on the object returned by asDialogFragment.
 */
package app.base;

import com.mitavia.baselibrary.base.DialogRefreshFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DialogRefreshListener implements OnRefreshLoadMoreListener {

    public final DialogRefreshFragment fragment;

    public DialogRefreshListener(DialogRefreshFragment dialogRefreshFragment) {
        this.fragment = dialogRefreshFragment;
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No flag is checked on this path, so every load-more gesture reaches loadMore.
        this.fragment.asDialogFragment().loadMore();
    }

    @Override // com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.asDialogFragment().onRefresh();
    }
}
