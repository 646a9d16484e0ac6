/*
 * Tells a GridLayoutManager how many columns each item spans, based on whether the fragment's
 * empty view is shown.
 */
package app.base;

import android.support.v7.widget.GridLayoutManager;

import com.mitavia.baselibrary.base.RefreshFragment;

public class RefreshFragmentSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final RefreshFragment fragment;

    public final int spanCount;

    public RefreshFragmentSpanSizeLookup(RefreshFragment refreshFragment, int spanCount) {
        this.fragment = refreshFragment;
        this.spanCount = spanCount;
    }

    @Override // android.support.v7.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // While isEmptyViewShown is true, every position spans all spanCount columns to fill a
        // row; otherwise each spans one. With spanCount 4, this returns 4 or 1.
        return RefreshFragment.isEmptyViewShown(this.fragment) ? this.spanCount : 1;
    }
}
