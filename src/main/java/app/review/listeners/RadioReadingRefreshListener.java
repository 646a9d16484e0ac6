package app.review.listeners;

import com.syritra.jgdc.business.review.RadioReadingActivity;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

public class RadioReadingRefreshListener implements e_2 {
    public final RadioReadingActivity activity;

    public RadioReadingRefreshListener(RadioReadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(l_2 srlLayout) {
        RadioReadingActivity.refreshData(activity);
    }

    @Override
    public void b(l_2 srlLayout) {
        // Before an adapter exists, loading starts at page 1. Otherwise the adapter decides which
        // page comes next.
        int page = RadioReadingActivity.getAdapter(activity) == null ? 1 : RadioReadingActivity.getAdapter(activity).nextPage();
        RadioReadingActivity.loadPage(activity, page);
    }
}
