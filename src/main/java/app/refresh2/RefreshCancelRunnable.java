/*
 * Ends a refresh. It picks a starting offset and calls CanRefreshLayout.a and c. It then sends
 * onComplete and then onReset to the object returned by g, and finally tells the optional caa
 * listener.
 */
package app.refresh2;

import com.canyinghao.canrefresh.CanRefreshLayout;

public class RefreshCancelRunnable implements Runnable {
    
    public final CanRefreshLayout refreshLayout;
    
    public RefreshCancelRunnable(CanRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void run() {
        int start;
        // When f returns 0, the start is how far the content view's height exceeds the layout's;
        // 1200 against 1000 gives 200. Otherwise eaa is scaled by d and truncated to int.
        if (CanRefreshLayout.f(refreshLayout) == 0) {
            start = refreshLayout.mContentView.getMeasuredHeight() - refreshLayout.getMeasuredHeight();
        } else {
            start = (int) (refreshLayout.eaa * CanRefreshLayout.d(refreshLayout));
        }
        CanRefreshLayout.a(refreshLayout, false, false, start, 0);
        CanRefreshLayout.c(refreshLayout, false);
        CanRefreshLayout.g(refreshLayout).onComplete();
        CanRefreshLayout.g(refreshLayout).onReset();
        final CanRefreshLayout.c_2 listener = refreshLayout.caa;
        // caa may be unset, so it is told only when present.
        if (listener != null) {
            listener.onReset();
        }
    }
}
