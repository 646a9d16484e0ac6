package app.me.callback;

import com.syritra.jgdc.business.me.ActivityCenterActivity;

import app.tab.model.b_2;

/**
 * ha moves the pager to the tab's position. Together with the page listener, tab and pager stay in
 * step.
 */
public class ActivityCenterTabListener implements b_2 {
    public final ActivityCenterActivity activity;

    public ActivityCenterTabListener(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void ha(int position) {
        activity.mVpContainer.setCurrentItem(position);
    }

    @Override
    public void o(int position) {
        //do nothing;
    }
}
