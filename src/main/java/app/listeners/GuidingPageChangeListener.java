/*
 * Keeps the guiding screen's radio-group indicator in step with the pager by checking the child at
 * the selected page's index.
 */
package app.listeners;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.GuidingActivity;

public class GuidingPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final GuidingActivity activity;

    public GuidingPageChangeListener(GuidingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator needs a child for every page, because getChildAt returns null past its
        // end.
        activity.mRgIndicator.check(activity.mRgIndicator.getChildAt(position).getId());
    }
}
