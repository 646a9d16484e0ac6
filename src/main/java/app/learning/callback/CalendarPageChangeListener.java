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
        // The banner pager can be null here, so skip the update.
        if (fragment.mVpBanner == null)
            return;
        // Uses the banner's current item, not the calendar page position passed in.
        LearningFragment.setBannerResponse(fragment, LearningFragment.getBannerAdapter(fragment).getItemAt(fragment.mVpBanner
            .getCurrentItem()));
    }

}
