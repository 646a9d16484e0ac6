package com.syritra.jgdc.business.learning.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;

/**
 * 游戏月视图
 */

public class GameMonthView extends MonthView {
    /**
     * Scheme strings are "<text>#split#<type>". The part after the separator picks a case below,
     * and an unknown type is drawn like TYPE_SIDE.
     */
    public static final String TYPE_DATA = "data";
    public static final String TYPE_SIDE = "side";
    public static final String TYPE_BOTH = "both";

    public int mRadius;
    public int mSchemeColor;

    public GameMonthView(Context context) {
        super(context);

        mSchemeColor = context.getResources().getColor(R.color.colorFF6947);
        // Both paints start non-bold. The text pass makes mCurMonthTextPaint bold for side days and resets it for
        // unmarked days, since the paints are shared by all cells.
        mSchemeTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onPreviewHook() {
        // Integer arithmetic: with mItemWidth 100 and mItemHeight 80, 80 / 12 = 6, times 5 = 30, then capped at
        // ConvertUtils.dp2px(17.5f).
        mRadius = Math.min(Math.min(mItemWidth, mItemHeight) / 12 * 5, ConvertUtils.dp2px(17.5f));
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制选中的日子
     *
     * @param canvas   canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection circle uses a transparent colour, so a selected day shows no visible mark.
        mSelectedPaint.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);

        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Data and both fill a circle with mSchemePaint. Side and both only change mSchemeTextPaint's colour and size,
        // capped at mItemWidth / 4, and draw no text here.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        float textSize = Math.min(ConvertUtils.sp2px(8.5f), mItemWidth / 4);
        String scheme = calendar.getScheme();
        String[] split = scheme.split("#split#");
        switch (split[1]) {
            case TYPE_DATA:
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

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        String calendarDay;
        // The text baseline is mTextBaseLine offset by the cell's top y.
        float baselineY = mTextBaseLine + y;

        int cx = x + mItemWidth / 2;
        // mSchemeTextPaint is reset to white and to mCurMonthTextPaint's size on every call, because the scheme pass may have
        // changed both.
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());

        if (hasScheme) {
            String scheme = calendar.getScheme();
            String[] split = scheme.split("#split#");

            switch (split[1]) {
                case TYPE_DATA:
                    // Today shows "今" instead of its day number.
                    calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
                    canvas.drawText(calendarDay, cx, baselineY, mSchemeTextPaint);
                    break;
                case TYPE_SIDE:
                default:
                    mCurMonthTextPaint.setFakeBoldText(true);
                    mCurMonthTextPaint.setColor(Color.parseColor("#43C6AC"));
                    // Side days show the scheme's text part in bold instead of the day number.
                    canvas.drawText(split[0], cx, baselineY, mCurMonthTextPaint);
                    break;
                case TYPE_BOTH:
                    canvas.drawText(split[0], cx, baselineY, mSchemeTextPaint);
                    break;
            }

        } else {
            // Unmarked days undo the bold and colour that side days set on the shared mCurMonthTextPaint.
            mCurMonthTextPaint.setFakeBoldText(false);
            mCurMonthTextPaint.setColor(Color.parseColor("#4A4A4A"));
            calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(calendarDay, cx, baselineY, mCurMonthTextPaint);
        }
    }

}
