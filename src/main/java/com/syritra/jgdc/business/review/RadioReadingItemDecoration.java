/*
 * Draws a 1-pixel grey line along the top edge of each visible list row, inset 16dp from both
 * sides and painted over the rows.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.NonNull;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

public class RadioReadingItemDecoration extends RecyclerView.ItemDecoration {

  public Paint mPaint;
  public final int horizontalInset;

  public RadioReadingItemDecoration() {
    // The dp inset is converted to pixels once here, not on every draw.
    this.horizontalInset = ConvertUtils.dp2px(16);
    mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    mPaint.setStrokeWidth(1);
    mPaint.setColor(Color.parseColor("#C8C7CC"));
  }

  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    super.onDraw(c, parent, state);
    final int childCount = parent.getChildCount();
    // Runs over every attached child, including the first, so a line also appears above the top
    // visible row. At density 3 with a row spanning 0 to 1080, the line runs from 48 to 1032.
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      c.drawLine(child.getLeft() + horizontalInset, child.getTop(),
          child.getRight() - horizontalInset, child.getTop(), mPaint);
    }
  }
}
