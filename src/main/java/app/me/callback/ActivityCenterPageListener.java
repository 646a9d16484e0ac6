/*
 * Keeps the segment tab bar in step with the pager: when a swipe selects a page, the tab at the
 * same index becomes current.
 */
package app.me.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.me.ActivityCenterActivity;

public class ActivityCenterPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ActivityCenterActivity activity;

    public ActivityCenterPageListener(ActivityCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mSegmentTab.setCurrentTab(position);
    }
}
