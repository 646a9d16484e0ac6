/*
 * Forwards a debounced click to the calendar's onViewClicked along with the clicked view, so that
 * one handler can tell the controls apart by view. The base class drops further clicks until its
 * posted re-enable runs on the main thread.
 */
package app.reading.calendar.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.calendar.ReadingCalendar;
import com.syritra.jgdc.business.reading.calendar.ReadingCalendar_ViewBinding;

public class ReadingCalendarPrimaryClickListener extends DebouncingOnClickListener {
    public final ReadingCalendar_ViewBinding binding;
    public final ReadingCalendar calendar;

    public ReadingCalendarPrimaryClickListener(ReadingCalendar_ViewBinding binding, ReadingCalendar calendar) {
        this.binding = binding;
        this.calendar = calendar;
    }

    @Override
    public void doClick(View v) {
        calendar.onViewClicked(v);
    }
}
