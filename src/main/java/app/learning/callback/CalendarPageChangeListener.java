/*
 * Runs on each page selection of a ViewPager. It hands the banner pager's current item, passed
 * through the banner adapter's Sc, to the fragment's banner ad tracking.
 */
package app.learning.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.learning.LearningFragment;

public class CalendarPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final LearningFragment fragment;

    public CalendarPageChangeListener(LearningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Returns early because the tracking step reads the banner pager's current item and cannot
        // run without it.
        if (fragment.mVpBanner == null)
            return;
        // Tracks the banner's current item, not the calendar page position passed in.
        LearningFragment.trackBannerAdAt(fragment, LearningFragment.getBannerAdapter(fragment).Sc(fragment.mVpBanner
            .getCurrentItem()));
    }

}
