/*
 * Reacts to page changes in the detail pager. It tells the owner a tab was selected and records an
 * analytics event for the first two pages. Scroll progress and scroll-state callbacks are ignored.
 */
package app.learning.callback2;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.learning.widget.Detail;

import app.analytics.EventTracker;

public class DetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Detail owner;

    public DetailPageChangeListener(Detail detail) {
        this.owner = detail;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This runs for every selected page before the event is tracked, including positions above
        // 1, which record no event.
        Detail.onTabSelected(owner);

        if (position == 0) {
            EventTracker.getInstance().track("word_detail_jiguang");
        } else if (position == 1) {
            EventTracker.getInstance().track("WORD_DETAIL_collins");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
