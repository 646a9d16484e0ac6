/*
 * Finishes a refresh. It picks a starting offset and calls CanRefreshLayout.a with true and b. It
 * then sends onComplete and then onReset to the object from e, and lastly tells the optional baa
 * listener.
 */
package app.refresh2;

import com.canyinghao.canrefresh.CanRefreshLayout;

public class RefreshCompleteRunnable implements Runnable {
    
    public final CanRefreshLayout refreshLayout;
    
    public RefreshCompleteRunnable(CanRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void run() {
        int start;
        // When c returns 0 the start is 0; otherwise daa times d, truncated toward zero.
        if (CanRefreshLayout.c(refreshLayout) == 0) {
            start = 0;
        } else {
            start = (int) (refreshLayout.daa * CanRefreshLayout.d(refreshLayout));
        }
        CanRefreshLayout.a(refreshLayout, true, false, start, 0);
        CanRefreshLayout.b(refreshLayout, false);
        
        CanRefreshLayout.e(refreshLayout).onComplete();
        CanRefreshLayout.e(refreshLayout).onReset();
        final CanRefreshLayout.d_2 listener = refreshLayout.baa;
        if (listener != null) {
            listener.onReset();
        }
    }
}
