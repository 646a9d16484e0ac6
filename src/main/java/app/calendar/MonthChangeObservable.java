/*
 * Turns a CalendarView's month-change callbacks into an RxJava stream of CalendarMonth values,
 * with the view's current year and month emitted first as the initial value. Each subscription
 * builds its own MonthChangeListener, hands it to the observer as its Disposable, and then
 * registers it on the view. Disposing it sets the view's month-change listener back to null.
 */
package app.calendar;

import com.haibin.calendarview.CalendarView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public class MonthChangeObservable extends InitialValueObservable<CalendarMonth> {

    public final CalendarView mView;

    public MonthChangeObservable(CalendarView view) {
        mView = view;
    }

    @Override
    public void subscribeListener(Observer<? super CalendarMonth> observer) {
        MonthChangeListener changeListener = new MonthChangeListener(observer);
        changeListener.view = mView;
        // onSubscribe runs before the listener is registered, so the observer already holds the
        // disposable when the first month change can arrive.
        observer.onSubscribe(changeListener);
        mView.setOnMonthChangeListener(changeListener);
    }

    @Override
    public CalendarMonth getInitialValue() {
        // Read at subscription time, so the first value is whatever month the view shows at that
        // moment.
        int year = mView.getCurYear();
        int month = mView.getCurMonth();
        return new CalendarMonth(year, month);
    }

    static final class MonthChangeListener extends MainThreadDisposable implements CalendarView.OnMonthChangeListener {

        public final Observer<? super CalendarMonth> observer;

        /**
         * Set by the observable right after construction; onDispose needs it to be non-null.
         */
        CalendarView view;

        public MonthChangeListener(Observer<? super CalendarMonth> observer) {
            this.observer = observer;
        }

        @Override
        public void onMonthChange(int year, int month) {
            // Month changes that arrive after isDisposed() returns true are dropped, not forwarded.
            if (!isDisposed())
                observer.onNext(new CalendarMonth(year, month));
        }

        @Override
        public void onDispose() {
            // MainThreadDisposable runs onDispose on the main thread, so the view is only touched
            // there.
            view.setOnMonthChangeListener(null);
        }
    }
}
