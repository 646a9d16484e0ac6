/*
 * Turns app bar offsets into a boolean passed to CanRefreshLayout.a: true at offset 0, false once
 * the bar has moved at least half of ZZ's measured height.
 */
package app.refresh2;

import android.support.design.widget.AppBarLayout;

import com.canyinghao.canrefresh.CanRefreshLayout;

public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    
    public final CanRefreshLayout refreshLayout;
    
    public AppBarOffsetListener(final CanRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }
    
    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        final int triggerOffset = refreshLayout.ZZ.getMeasuredHeight() / 2;
        if (offset == 0) {
            CanRefreshLayout.a(refreshLayout, true);
        } else if (Math.abs(offset) >= triggerOffset) {
            CanRefreshLayout.a(refreshLayout, false);
        }
    }
    
}
