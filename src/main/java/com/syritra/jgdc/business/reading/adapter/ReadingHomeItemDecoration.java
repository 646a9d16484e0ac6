/*
 * Spaces and separates rows of the reading home list. Every row gets 16dp side margins, the first
 * also gets 16dp above and below, and the last 16dp below; a thin gray line is drawn under rows
 * from position 2 on.
 */
package com.syritra.jgdc.business.reading.adapter;

import android.support.annotation.NonNull;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class ReadingHomeItemDecoration extends RecyclerView.ItemDecoration {
    public Paint mPaint;
    public final int spacing;

    public ReadingHomeItemDecoration() {
        spacing = ConvertUtils.dp2px(16.0F);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#C8C7CC"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);
        // Positions come from the layout, while the item count comes from state, so the last-row
        // check counts every item the list holds.
        if (pos == 0) {
            outRect.set(spacing, spacing, spacing, spacing);
        } else if (pos == state.getItemCount() - 1) {
            outRect.set(spacing, 0, spacing, spacing);
        } else {
            outRect.set(spacing, 0, spacing, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int count = parent.getChildCount();
        // Separator lines only below items past the first two positions
        for (int i = 0; i < count - 1; i++) {
            // The last attached child never gets a line, since the loop stops one short of the
            // child count.
            View child = parent.getChildAt(i);
            if (parent.getChildLayoutPosition(child) > 1) {
                c.drawLine(child.getLeft() + spacing, child.getBottom(), child.getRight() - spacing, child.getBottom(), mPaint);
            }
        }
    }
}
