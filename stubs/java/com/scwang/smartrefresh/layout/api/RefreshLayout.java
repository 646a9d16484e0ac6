// Stand-in for SmartRefreshLayout 1.1 (not served): api.RefreshLayout (same type as its obfuscated name e.z.a.a.a.l_2).
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.z.a.a.a.l_2;

public interface RefreshLayout extends l_2 {
    RefreshState getState();

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
