// Stand-in for SmartRefreshLayout 1.1 (not served): api.RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /** Shows or clears the footer's "no more data" state. */
    boolean setNoMoreData(boolean noMoreData);
}
