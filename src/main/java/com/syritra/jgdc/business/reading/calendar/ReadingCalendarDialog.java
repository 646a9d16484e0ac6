package com.syritra.jgdc.business.reading.calendar;

import butterknife.BindView;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;

import com.haibin.calendarview.Calendar;

import java.util.Map;

import vocabulary.LearningManager;

public class ReadingCalendarDialog extends BaseDialogFragment {

    @BindView(R.id.calendar_view)
    public ReadingCalendar mCalendar;

    /**
     * Layout and size are configured here, before the dialog is shown.
     */
    public ReadingCalendarDialog() {
        setBottomGravity(false);
        setLayoutRes(R.layout.dialog_reading_calendar);
        setSize(true, true);
    }

    @OnClick(R.id.btn_close)
    public void onViewClicked() {
        dismiss();
    }

    /**
     * Marks the days of the last loaded plan list (kept by LearningManager) as soon as the view is
     * bound; a fresher list arrives through setCalendarData.
     */
    @Override
    public void initView() {
        PlanResponse plan = LearningManager.getInstance().getPlanResponse();
        if (plan != null) {
            setCalendarData(plan.getCalendarsWithScheme());
        }
    }

    /**
     * mCalendar is non-null only while the dialog's view is bound. Data passed before that is
     * dropped, not kept.
     */
    public void setCalendarData(Map<String, Calendar> map) {
        if (mCalendar == null) {
            return;
        }

        mCalendar.setCalendarData(map);
    }

}
