// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of listener.OnRefreshLoadMoreListener
// (b = onLoadMore, c = onRefresh); it is also the real-named OnRefreshListener and OnLoadMoreListener.
package e.z.a.a.g;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import e.z.a.a.a.l_2;

public interface e_2 extends OnRefreshListener, OnLoadMoreListener {
    void b(l_2 refreshLayout);

    void c(l_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        c(refreshLayout);
    }

    @Override
    default void onLoadMore(RefreshLayout refreshLayout) {
        b(refreshLayout);
    }
}
