/*
 * Moves TotalLearnedActivity's pager to the tapped segment tab's index; tapping the tab already
 * selected does nothing.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.TotalLearnedActivity;

import app.tab.model.TabSelectListener;

public class TotalLearnedTabListener implements TabSelectListener {

    public final TotalLearnedActivity activity;

    public TotalLearnedTabListener(TotalLearnedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Tab position maps straight to page index, so tab 1 shows page 1.
        activity.mVpContainer.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
