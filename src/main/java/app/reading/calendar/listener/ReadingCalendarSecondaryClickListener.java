/*
 * Sends a second bound view's clicks to the same calendar onViewClicked handler, passing the view
 * so the handler can branch on it. Taps arriving before the base class re-enables itself are
 * ignored rather than queued.
 */
package app.reading.calendar.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.calendar.ReadingCalendar;
import com.syritra.jgdc.business.reading.calendar.ReadingCalendar_ViewBinding;

public class ReadingCalendarSecondaryClickListener extends DebouncingOnClickListener {
    public final ReadingCalendar_ViewBinding binding;
    public final ReadingCalendar calendar;

    public ReadingCalendarSecondaryClickListener(ReadingCalendar_ViewBinding binding, ReadingCalendar calendar) {
        this.binding = binding;
        this.calendar = calendar;
    }

    @Override
    public void doClick(View v) {
        calendar.onViewClicked(v);
    }
}
