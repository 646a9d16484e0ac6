/*
 * Tells a GridLayoutManager how many columns each item spans, based on whether the activity's
 * empty view is showing.
 */
package app.base;

import android.support.v7.widget.GridLayoutManager;

import com.mitavia.baselibrary.base.RefreshActivity;

public class RefreshActivitySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final RefreshActivity activity;

    public final int spanCount;

    public RefreshActivitySpanSizeLookup(RefreshActivity refreshActivity, int spanCount) {
        this.activity = refreshActivity;
        this.spanCount = spanCount;
    }

    @Override // android.support.v7.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // While isEmptyShowing is true, every position spans all columns to fill a row; otherwise
        // each spans one. With spanCount 2, this returns 2 or 1.
        return RefreshActivity.isEmptyShowing(this.activity) ? this.spanCount : 1;
    }
}
