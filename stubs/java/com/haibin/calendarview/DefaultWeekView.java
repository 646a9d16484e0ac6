// Stand-in for haibin CalendarView 3.6 (not served): DefaultWeekView, used when no week_view is given.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public final class DefaultWeekView extends WeekView {

    public DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    public boolean b(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + PP / 2f, QP / 2f, Math.min(PP, QP) * 0.4f, dma);
        return true;
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + PP / 2f, QP - QP / 8f, Math.min(PP, QP) / 16f, cma);
    }

    @Override
    public void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + PP / 2f, ima, Xla);
    }
}
