/*
 * Runs the release step: sets the layout's background to the resource from a, calls a with both
 * offsets at -daa, sends onRelease to the object from e, then calls b.
 */
package app.refresh2;

import com.canyinghao.canrefresh.CanRefreshLayout;

public class RefreshReleaseRunnable implements Runnable {
    
    public final CanRefreshLayout refreshLayout;
    
    public RefreshReleaseRunnable(CanRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void run() {
        refreshLayout.setBackgroundResource(CanRefreshLayout.a(refreshLayout));
        CanRefreshLayout.a(refreshLayout, true, false, -refreshLayout.daa, -refreshLayout.daa);
        CanRefreshLayout.e(refreshLayout).onRelease();
        CanRefreshLayout.b(refreshLayout);
    }
}
