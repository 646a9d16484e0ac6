/*
 * Opens LearningFragment's patch dialog when the user taps a calendar day that the fragment's
 * calendar response allows patching. The chosen day is stored as the fragment's pending advert
 * before the dialog shows. A null calendar response also skips the dialog.
 */
package app.learning.callback;

import com.haibin.calendarview.CalendarView;
import com.syritra.jgdc.business.learning.LearningFragment;

import com.haibin.calendarview.Calendar;

public class LearningCalendarListener implements CalendarView.OnCalendarSelectListener {
    public final LearningFragment fragment;

    public LearningCalendarListener(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Only user clicks count; a selection with isClick false returns at once.
        if (!isClick) {
            return;
        }

        if (LearningFragment.getCalendarResponse(fragment) != null
                && LearningFragment.getCalendarResponse(fragment).patchAvailable(calendar)) {
            LearningFragment.setPendingAdvert(fragment, calendar);
            LearningFragment.getPatchDialog(fragment).show();
        }
    }
}
