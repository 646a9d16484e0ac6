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
        // Both paints start non-bold. The text pass makes Xla bold for side days and resets it for
        // unmarked days, since the paints are shared by all cells.
        ema.setFakeBoldText(false);
        Xla.setFakeBoldText(false);
    }

    @Override
    public void Gs() {
        // Integer arithmetic: with PP 100 and QP 80, 80 / 12 = 6, times 5 = 30, then capped at
        // ConvertUtils.dp2px(17.5f).
        mRadius = Math.min(Math.min(PP, QP) / 12 * 5, ConvertUtils.dp2px(17.5f));
        cma.setStyle(Paint.Style.FILL);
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
    public boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The selection circle uses a transparent colour, so a selected day shows no visible mark.
        dma.setColor(getContext().getResources().getColor(R.color.colorTransparent));
        canvas.drawCircle(x + PP / 2, y + QP / 2, mRadius, dma);

        return true;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y) {
        // Data and both fill a circle with cma. Side and both only change ema's colour and size,
        // capped at PP / 4, and draw no text here.
        int cx = x + PP / 2;
        int cy = y + QP / 2;
        float ima = this.ima;
        float textSize = Math.min(ConvertUtils.sp2px(8.5f), PP / 4);
        String scheme = calendar.getScheme();
        String[] split = scheme.split("#split#");
        switch (split[1]) {
            case TYPE_DATA:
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

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        String calendarDay;
        // The text baseline is ima offset by the cell's top y.
        float baselineY = ima + y;

        int cx = x + PP / 2;
        // ema is reset to white and to Xla's size on every call, because the scheme pass may have
        // changed both.
        ema.setColor(Color.WHITE);
        ema.setTextSize(Xla.getTextSize());

        if (hasScheme) {
            String scheme = calendar.getScheme();
            String[] split = scheme.split("#split#");

            switch (split[1]) {
                case TYPE_DATA:
                    // Today shows "今" instead of its day number.
                    calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
                    canvas.drawText(calendarDay, cx, baselineY, ema);
                    break;
                case TYPE_SIDE:
                default:
                    Xla.setFakeBoldText(true);
                    Xla.setColor(Color.parseColor("#43C6AC"));
                    // Side days show the scheme's text part in bold instead of the day number.
                    canvas.drawText(split[0], cx, baselineY, Xla);
                    break;
                case TYPE_BOTH:
                    canvas.drawText(split[0], cx, baselineY, ema);
                    break;
            }

        } else {
            // Unmarked days undo the bold and colour that side days set on the shared Xla.
            Xla.setFakeBoldText(false);
            Xla.setColor(Color.parseColor("#4A4A4A"));
            calendarDay = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            canvas.drawText(calendarDay, cx, baselineY, Xla);
        }
    }

}
