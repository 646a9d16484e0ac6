// Stand-in for RecyclerItemDecoration 1.0 (dinuscxj, not served): GridOffsetsItemDecoration, even gaps between the items
// of a grid or list; Xc = setHorizontalItemOffsets, Wc = setVerticalItemOffsets.
package com.dinuscxj.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridOffsetsItemDecoration extends RecyclerView.ItemDecoration {
    public static final int GRID_OFFSETS_HORIZONTAL = GridLayoutManager.HORIZONTAL;
    public static final int GRID_OFFSETS_VERTICAL = GridLayoutManager.VERTICAL;

    private final int mOrientation;
    private int mHorizontalItemOffsets;
    private int mVerticalItemOffsets;

    public GridOffsetsItemDecoration(int orientation) {
        mOrientation = orientation;
    }

    public void Xc(int horizontalItemOffsets) {
        mHorizontalItemOffsets = horizontalItemOffsets;
    }

    public void Wc(int verticalItemOffsets) {
        mVerticalItemOffsets = verticalItemOffsets;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = 1, spanIndex = 0, spanSize = 1, group = position;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            group = lookup.getSpanGroupIndex(position, spanCount);
        } else if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        boolean vertical = mOrientation == GRID_OFFSETS_VERTICAL;
        int across = vertical ? mHorizontalItemOffsets : mVerticalItemOffsets;
        int along = vertical ? mVerticalItemOffsets : mHorizontalItemOffsets;
        int start = spanIndex * across / spanCount;
        int end = across - (spanIndex + spanSize) * across / spanCount;
        int before = group == 0 ? 0 : along;
        if (vertical) outRect.set(start, before, end, 0);
        else outRect.set(before, start, 0, end);
    }
}
