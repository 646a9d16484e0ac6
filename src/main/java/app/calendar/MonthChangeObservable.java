package app.calendar;

import com.haibin.calendarview.CalendarView;

import e.t.b.a_2;
import h.b.J;
import h.b.a.b_2;

public class MonthChangeObservable extends a_2<CalendarMonth> {

    public final CalendarView mView;

    public MonthChangeObservable(CalendarView view) {
        mView = view;
    }

    @Override
    public void i(J<? super CalendarMonth> observer) {
        MonthChangeListener changeListener = new MonthChangeListener(observer);
        // The observer gets the listener before the listener is registered on the view.
        observer.c(changeListener);
        mView.setOnMonthChangeListener(changeListener);
    }

    /**
     * Builds the month from the view's current year and month at call time, without waiting for a
     * change event.
     */
    @Override
    public CalendarMonth ER() {
        int year = mView.getCurYear();
        int month = mView.getCurMonth();
        return new CalendarMonth(year, month);
    }

    static final class MonthChangeListener extends b_2 implements CalendarView.OnMonthChangeListener {

        public final J<? super CalendarMonth> observer;

        public MonthChangeListener(J<? super CalendarMonth> observer) {
            this.observer = observer;
        }

        @Override
        public void onMonthChange(int year, int month) {
            // Month changes that arrive after jb() returns true are dropped, not forwarded.
            if (!jb())
                observer.y(new CalendarMonth(year, month));
        }

        @Override
        public void KR() {
        }
    }
}
