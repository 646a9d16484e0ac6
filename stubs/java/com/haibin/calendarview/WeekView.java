// Stand-in for haibin CalendarView 3.6 (not served): WeekView, draws one week row. Obfuscated overrides:
// b(c,cal,x,hasScheme) = onDrawSelected, a(c,cal,x) = onDrawScheme, a(c,cal,x,hasScheme,isSelected) = onDrawText.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    public abstract boolean b(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    public abstract void a(Canvas canvas, Calendar calendar, int x);

    public abstract void a(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    boolean drawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return b(canvas, calendar, x, hasScheme);
    }

    @Override
    void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        a(canvas, calendar, x);
    }

    @Override
    void drawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        a(canvas, calendar, x, hasScheme, isSelected);
    }
}
