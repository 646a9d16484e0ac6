/*
 * Routes debounced clicks on one bound view to the calendar dialog's no-argument handler, dropping
 * the clicked view. Butter Knife's base class runs doClick once, then ignores clicks until its
 * posted re-enable runs, so a quick double tap counts once.
 */
package app.reading.calendar.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.calendar.ReadingCalendarDialog;
import com.syritra.jgdc.business.reading.calendar.ReadingCalendarDialog_ViewBinding;

public class CalendarDialogClickListener extends DebouncingOnClickListener {
    public final ReadingCalendarDialog_ViewBinding binding;
    public final ReadingCalendarDialog dialog;

    public CalendarDialogClickListener(ReadingCalendarDialog_ViewBinding binding, ReadingCalendarDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onViewClicked();
    }
}
