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
        ema.setFakeBoldText(false);
        Xla.setFakeBoldText(false);
    }


    @Override
    public void Gs() {
        // Integer arithmetic: with PP 100 and QP 80, 80 / 12 = 6, times 5 = 30, capped at
        // ConvertUtils.dp2px(17.5f).
        mRadius = Math.min(Math.min(PP, QP) / 12 * 5, ConvertUtils.dp2px(17.5f));
        cma.setStyle(Paint.Style.FILL);
    }

    /**
     * 绘制标记的事件日子
     *
     * @param canvas
     * @param calendar 日历日历calendar
     * @param x        日历Card x起点坐标
     */
    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {
        // Week cells get only x, so the circle centre's y is QP / 2 with no row offset.
        int cx = x + PP / 2;
        int cy = QP / 2;

        String scheme = calendar.getScheme();
        String[] split = scheme.split("#split#");
        switch (split[1]) {
            case TYPE_DATA:

                // Data and both fill a circle. Side and both only set ema's colour and size,
                // capped at PP / 4.
                canvas.drawCircle(cx, cy, mRadius, cma);
                break;
            case TYPE_SIDE:
            default:
                ema.setColor(mSchemeColor);
                ema.setTextSize(Math.min(ConvertUtils.sp2px(8.5f), PP / 4));
                break;
            case TYPE_BOTH:
                canvas.drawCircle(cx, cy, mRadius, cma);
                ema.setColor(mSchemeColor);
                ema.setTextSize(Math.min(ConvertUtils.sp2px(8.5f), PP / 4));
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
    public boolean b(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The transparent colour leaves the selected day without a visible circle.
        dma.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        canvas.drawCircle(x + PP / 2, QP / 2, mRadius, dma);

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
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        String calendarDay;
        int cx = x + PP / 2;

        // ema is reset on every call, since the scheme pass may have changed its colour and size.
        ema.setColor(Color.WHITE);
        ema.setTextSize(Xla.getTextSize());

        if (hasScheme) {
            String scheme = calendar.getScheme();
            String[] split = scheme.split("#split#");

            switch (split[1]) {
                case TYPE_DATA:
                    // Today shows "今" instead of its day number. Text sits at ima with no row
                    // offset.
                    calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
                    canvas.drawText(calendarDay, cx, ima, ema);
                    break;
                case TYPE_SIDE:
                default:
                    // Bold is turned back off for unmarked days, since Xla is shared by all cells.
                    Xla.setFakeBoldText(true);
                    Xla.setColor(Color.parseColor("#43C6AC"));
                    canvas.drawText(split[0], cx, ima, Xla);
                    break;
                case TYPE_BOTH:
                    canvas.drawText(split[0], cx, ima, ema);
                    break;
            }

        } else {
            Xla.setFakeBoldText(false);
            Xla.setColor(Color.parseColor("#4A4A4A"));
            calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(calendarDay, cx, ima, Xla);
        }
    }
}
