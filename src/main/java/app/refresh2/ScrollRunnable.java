/*
 * Captures the arguments of a four-argument CanRefreshLayout.a call so it can be posted and run
 * later, passing animate and both offsets through unchanged.
 */
package app.refresh2;

import com.canyinghao.canrefresh.CanRefreshLayout;

public class ScrollRunnable implements Runnable {
    
    public final CanRefreshLayout refreshLayout;
    
    public final boolean animate;
    
    public final int startOffset;
    
    public final int endOffset;
    
    public ScrollRunnable(CanRefreshLayout refreshLayout,
                          boolean animate,
                          int startOffset,
                          int endOffset) {
        this.refreshLayout = refreshLayout;
        this.animate = animate;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }
    
    @Override
    public void run() {
        // The fields are final, so every run repeats the same call with the values given at
        // construction.
        CanRefreshLayout.a(refreshLayout, animate, startOffset, endOffset);
    }
}
