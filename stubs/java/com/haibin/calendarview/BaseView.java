// Stand-in for haibin CalendarView 3.6 (not served): BaseView, the paints and cell sizes shared by MonthView and WeekView.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public abstract class BaseView extends View {
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView mDelegate;
    List<Calendar> mItems;
    private float mDownX, mDownY;

    public BaseView(Context context) {
        super(context);
        // Text size and colours are fixed here, whereas the library takes them from the calendar
        // view's attributes.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint}) {
            p.setAntiAlias(true);
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(textSize);
        }
        mCurMonthTextPaint.setColor(0xFF111111);
        mOtherMonthTextPaint.setColor(0xFFE1E1E1);
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSchemePaint.setColor(0xFF43C6AC);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0x80CFCFCF);
    }

    /** Called before each draw once the cell sizes are known. */
    public void onPreviewHook() {
    }

    int rows() {
        return mItems == null ? 0 : mItems.size() / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems == null || mItems.isEmpty() || mDelegate == null) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = mDelegate.getItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            if (!mDelegate.isDrawn(calendar)) continue;
            boolean isSelected = calendar.equals(mDelegate.getSelectedCalendar());
            boolean hasScheme = calendar.hasScheme();
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            if (hasScheme) {
                boolean drawSelected = isSelected && drawSelected(canvas, calendar, x, y, true);
                if (drawSelected || !isSelected) {
                    if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                    drawScheme(canvas, calendar, x, y);
                }
            } else if (isSelected) {
                drawSelected(canvas, calendar, x, y, false);
            }
            drawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    abstract boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    abstract void drawScheme(Canvas canvas, Calendar calendar, int x, int y);

    abstract void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - mDownX) > 30 || Math.abs(event.getY() - mDownY) > 30) return true;
                if (mItemWidth <= 0 || mItemHeight <= 0 || mItems == null || mDelegate == null) return true;
                int col = Math.min((int) (event.getX() / mItemWidth), 6), row = (int) (event.getY() / mItemHeight);
                int index = row * 7 + col;
                if (index >= 0 && index < mItems.size()) mDelegate.onDayClicked(mItems.get(index));
                performClick();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
