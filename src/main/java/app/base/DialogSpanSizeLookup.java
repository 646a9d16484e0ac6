/*
 * Tells a GridLayoutManager how many columns each item spans, based on whether the fragment's
 * empty view is shown.
 */
package app.base;

import android.support.v7.widget.GridLayoutManager;

import com.mitavia.baselibrary.base.DialogRefreshFragment;

public class DialogSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final DialogRefreshFragment fragment;

    public final int spanCount;

    public DialogSpanSizeLookup(DialogRefreshFragment dialogRefreshFragment, int spanCount) {
        this.fragment = dialogRefreshFragment;
        this.spanCount = spanCount;
    }

    @Override // android.support.v7.widget.GridLayoutManager.SpanSizeLookup
    public int getSpanSize(int position) {
        // While the empty view is shown, every position spans all columns so it fills a row;
        // otherwise each spans one. With spanCount 3, this returns 3 or 1.
        return DialogRefreshFragment.getEmptyViewShown(this.fragment) ? this.spanCount : 1;
    }
}
