// Stand-in for SmartRefreshLayout 1.1 (not served), obfuscated name of api.RefreshFooter.
package e.z.a.a.a;

import com.scwang.smartrefresh.layout.api.RefreshInternal;

public interface h_2 extends RefreshInternal {
    /** Shows or clears the footer's "no more data" state. */
    boolean setNoMoreData(boolean noMoreData);
}
