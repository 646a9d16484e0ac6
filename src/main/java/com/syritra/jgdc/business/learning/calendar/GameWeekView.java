package com.syritra.jgdc.business.learning.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.WeekView;
import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;

/**
 * 游戏周视图
 */

public class GameWeekView extends WeekView {
    /**
     * Scheme strings are "<text>#split#<type>". An unknown type falls into the TYPE_SIDE case.
     */
    public static final String TYPE_DATA = "data";
    public static final String TYPE_SIDE = "side";
    public static final String TYPE_BOTH = "both";


    public int mRadius;
    public int mSchemeColor;

    public GameWeekView(Context context) {
        super(context);

        mSchemeColor = context.getResources().getColor(R.color.colorFF6947);
        mSchemeTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
    }


    @Override
    public void onPreviewHook() {
        // Integer arithmetic: with mItemWidth 100 and mItemHeight 80, 80 / 12 = 6, times 5 = 30, capped at
        // ConvertUtils.dp2px(17.5f).
        mRadius = Math.min(Math.min(mItemWidth, mItemHeight) / 12 * 5, ConvertUtils.dp2px(17.5f));
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制标记的事件日子
     *
     * @param canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // Week cells get only x, so the circle centre's y is mItemHeight / 2 with no row offset.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        String scheme = calendar.getScheme();
        String[] split = scheme.split("#split#");
        switch (split[1]) {
            case TYPE_DATA:

                // Data and both fill a circle. Side and both only set mSchemeTextPaint's colour and size,
                // capped at mItemWidth / 4.
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                break;
            case TYPE_SIDE:
            default:
                mSchemeTextPaint.setColor(mSchemeColor);
                mSchemeTextPaint.setTextSize(Math.min(ConvertUtils.sp2px(8.5f), mItemWidth / 4));
                break;
            case TYPE_BOTH:
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                mSchemeTextPaint.setColor(mSchemeColor);
                mSchemeTextPaint.setTextSize(Math.min(ConvertUtils.sp2px(8.5f), mItemWidth / 4));
                break;
        }
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The transparent colour leaves the selected day without a visible circle.
        mSelectedPaint.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);

        return true;
    }

    /**
     * 绘制文本
     *
     * @param canvas     canvas
     * @param calendar   日历日历calendar
     * @param x          日历Card x起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        String calendarDay;
        int cx = x + mItemWidth / 2;

        // mSchemeTextPaint is reset on every call, since the scheme pass may have changed its colour and size.
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());

        if (hasScheme) {
            String scheme = calendar.getScheme();
            String[] split = scheme.split("#split#");

            switch (split[1]) {
                case TYPE_DATA:
                    // Today shows "今" instead of its day number. Text sits at mTextBaseLine with no row
                    // offset.
                    calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
                    canvas.drawText(calendarDay, cx, mTextBaseLine, mSchemeTextPaint);
                    break;
                case TYPE_SIDE:
                default:
                    // Bold is turned back off for unmarked days, since mCurMonthTextPaint is shared by all cells.
                    mCurMonthTextPaint.setFakeBoldText(true);
                    mCurMonthTextPaint.setColor(Color.parseColor("#43C6AC"));
                    canvas.drawText(split[0], cx, mTextBaseLine, mCurMonthTextPaint);
                    break;
                case TYPE_BOTH:
                    canvas.drawText(split[0], cx, mTextBaseLine, mSchemeTextPaint);
                    break;
            }

        } else {
            mCurMonthTextPaint.setFakeBoldText(false);
            mCurMonthTextPaint.setColor(Color.parseColor("#4A4A4A"));
            calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(calendarDay, cx, mTextBaseLine, mCurMonthTextPaint);
        }
    }
}
