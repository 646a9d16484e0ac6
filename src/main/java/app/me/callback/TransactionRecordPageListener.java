/*
 * Keeps the segment tab bar in step with the pager: when a swipe selects a page, the tab at the
 * same index becomes current.
 */
package app.me.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.me.TransactionRecordActivity;

public class TransactionRecordPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final TransactionRecordActivity activity;

    public TransactionRecordPageListener(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mSegmentTab.setCurrentTab(position);
    }
}
