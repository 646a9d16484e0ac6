/*
 * Gives the reading list's rows 16dp side margins and vertical gaps, and opens an extra gap at
 * dividerPosition so the two groups drawn by the adapter stand apart. It draws a 1px gray line
 * under each row except at the end of the first group. It keeps its own copy of the divider state,
 * so setDividerState here has to be called alongside the adapter's.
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

public class ReadingListItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public int dividerPosition;
    public int lessonCount;
    public Paint mPaint;

    public ReadingListItemDecoration() {
        spacing = ConvertUtils.dp2px(16.0F);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.parseColor("#C8C7CC"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildLayoutPosition(view);
        if (pos == 0) {
            outRect.set(spacing, spacing, spacing, 0);
        } else if (pos == state.getItemCount() - 1) {
            outRect.set(spacing, 0, spacing, spacing);
        } else {
            outRect.set(spacing, 0, spacing, 0);
        }
        // Extra spacing around the divider between the two groups
        if (pos == dividerPosition - 1) {
            // The last row of the first group loses its bottom gap and keeps a top gap only when
            // it is also the first row; for example, dividerPosition 1 gives row 0 the offsets
            // (16, 16, 16, 0) in dp.
            if (dividerPosition == 1) {
                outRect.set(spacing, spacing, spacing, 0);
            } else {
                outRect.set(spacing, 0, spacing, 0);
            }
        }
        if (pos == dividerPosition) {
            // With no lessons counted, the divider row is treated as a group of its own and also
            // gets the bottom gap.
            if (lessonCount == 0) {
                outRect.set(spacing, spacing, spacing, spacing);
            } else {
                outRect.set(spacing, spacing, spacing, 0);
            }
        }
    }

    public void setDividerState(int dividerPosition, int count) {
        this.dividerPosition = dividerPosition;
        this.lessonCount = count;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int count = parent.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            int currentDividerPos = dividerPosition;
            // Skipping the row just before the divider leaves the gap between the groups without a
            // line; as in the home list, the last attached child never gets one.
            if (parent.getChildLayoutPosition(child) != currentDividerPos - 1) {
                c.drawLine(child.getLeft() + spacing, child.getBottom(), child.getRight() - spacing, child.getBottom(), mPaint);
            }
        }

    }
}
