// Stand-in for SmartRefreshLayout 1.1 (not served): listener.OnRefreshLoadMoreListener
// (both an OnRefreshListener and an OnLoadMoreListener).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
