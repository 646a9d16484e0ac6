/*
 * getItemOffsets reserves a gap of the given height under each item except the last. onDraw then
 * paints a rectangle of that height into each gap, across the list's width inside its padding. The
 * rectangle follows the child's translationY, so it moves with item animations.
 */
package com.mitavia.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A plain colour line under each item of a vertical list (none under the last), 1 px unless a
 * height is given.
 */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public ColorDividerDecoration(int color) {
        this(color, 1);
    }

    public ColorDividerDecoration(int color, int height) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        // Heights below 1 become 1, e.g. 0 gives a 1 px line.
        this.height = Math.max(height, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, as for an item being removed, gets no gap; the last index is getItemCount()
        // - 1.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts just below the child's bottom margin, shifted by its current
            // animation offset.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
