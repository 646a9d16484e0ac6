/*
 * Keeps TotalLearnedActivity's segment tab in step with its pager: each selected page, by swipe or
 * by code, becomes the current tab at the same index.
 */
package app.learning.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.learning.TotalLearnedActivity;

public class TotalLearnedPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final TotalLearnedActivity activity;

    public TotalLearnedPageListener(TotalLearnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mSegmentTab.setCurrentTab(position);
    }
}
