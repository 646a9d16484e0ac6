package com.syritra.jgdc.business.reading.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.MonthView;
import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;

public class ReadingMonthView extends MonthView {
    public int mRadius;

    public ReadingMonthView(Context context) {
        super(context);
        mSchemeTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
    }

    /**
     * 初始化画笔一些属性
     */
    @Override
    public void onPreviewHook() {
        // The integer division runs before the multiply. With min(mItemWidth, mItemHeight) = 100, 100 / 12 = 8,
        // times 5 gives 40, which is then capped at ConvertUtils.dp2px(17.5f).
        mRadius = Math.min(Math.min(mItemWidth, mItemHeight) / 12 * 5, ConvertUtils.dp2px(17.5f));
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        int cx = x + mItemWidth / 2, cy = y + mItemHeight / 2;
        canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Every scheme must contain "#split#", or index 1 throws ArrayIndexOutOfBoundsException.
        // "data" and "both" get a filled circle; other types only restyle mSchemeTextPaint.
        int cx = x + mItemWidth / 2, cy = y + mItemHeight / 2;
        // scheme 格式：文字#split#类型
        switch (calendar.getScheme().split("#split#")[1]) {
            case "data":
            case "both":
                canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
                break;
            case "side":
            default:
                mSchemeTextPaint.setColor(calendar.getSchemeColor());
                // The size is capped at a quarter of mItemWidth: with mItemWidth = 100 it is at most 25.
                mSchemeTextPaint.setTextSize(Math.min(ConvertUtils.sp2px(8.5f), mItemWidth / 4));
                break;
        }
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // mSchemeTextPaint is reset for every cell because the "side" branch of the scheme draw changes its
        // color and size.
        mSchemeTextPaint.setColor(Color.WHITE);
        mSchemeTextPaint.setTextSize(mCurMonthTextPaint.getTextSize());
        String txt;
        if (hasScheme) {
            String schemeStr = calendar.getScheme();
            String[] str = schemeStr.split("#split#");
            switch (str[1]) {
                case "data":
                    // When calendar.isCurrentDay() is true the cell shows 今 instead of the day number.
                    txt = !calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : "今";
                    canvas.drawText(txt, cx, baselineY, mSchemeTextPaint);
                    break;
                case"both":
                    canvas.drawText(str[0], cx, baselineY, mSchemeTextPaint);
                    break;
                case"side":
                default:
                    // mCurMonthTextPaint is shared by all cells, so each branch that draws with it sets both bold
                    // and color first. Otherwise the previous cell's style would carry over.
                    mCurMonthTextPaint.setFakeBoldText(true);
                    mCurMonthTextPaint.setColor(Color.parseColor("#43C6AC"));
                    canvas.drawText(str[0], cx, baselineY, mCurMonthTextPaint);
                    break;
            }
        } else {
            mCurMonthTextPaint.setFakeBoldText(false);
            mCurMonthTextPaint.setColor(Color.parseColor("#4A4A4A"));
            txt = !calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : "今";
            canvas.drawText(txt, cx, baselineY, mCurMonthTextPaint);
        }
    }

}
