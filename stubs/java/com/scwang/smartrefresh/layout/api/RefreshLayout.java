// Stand-in for SmartRefreshLayout 1.1 (not served): api.RefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Declares far fewer methods than the library's RefreshLayout, which also has many setters.
 */
public interface RefreshLayout {
    RefreshState getState();

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
