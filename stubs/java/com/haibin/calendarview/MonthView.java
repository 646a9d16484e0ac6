// Stand-in for haibin CalendarView 3.6 (not served): MonthView, draws a month of days. Obfuscated overrides:
// a(c,cal,x,y,hasScheme) = onDrawSelected, a(c,cal,x,y) = onDrawScheme, a(c,cal,x,y,hasScheme,isSelected) = onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    public abstract boolean a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    public abstract void a(Canvas canvas, Calendar calendar, int x, int y);

    public abstract void a(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return a(canvas, calendar, x, y, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        a(canvas, calendar, x, y);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        a(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
