// Stand-in for haibin CalendarView 3.6 (not served): DefaultMonthView, used when no month_view is given.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public final class DefaultMonthView extends MonthView {

    public DefaultMonthView(Context context) {
        super(context);
    }

    @Override
    public boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + PP / 2f, y + QP / 2f, Math.min(PP, QP) * 0.4f, dma);
        return true;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y) {
        canvas.drawCircle(x + PP / 2f, y + QP - QP / 8f, Math.min(PP, QP) / 16f, cma);
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean current = mDelegate == null || mDelegate.isInCurrentPage(calendar);
        canvas.drawText(String.valueOf(calendar.getDay()), x + PP / 2f, ima + y, current ? Xla : mOtherMonthTextPaint);
    }
}
