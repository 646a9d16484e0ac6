// Stand-in for SmartRefreshLayout 1.1 (not served): api.RefreshHeader.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
