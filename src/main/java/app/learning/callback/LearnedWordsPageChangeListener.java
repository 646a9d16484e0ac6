/*
 * Keeps the segment tab bar in step with the pager: when the pager settles on a page, the tab at
 * that same index becomes current.
 */
package app.learning.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.learning.LearnedWordsInBookActivity;

public class LearnedWordsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

  private final LearnedWordsInBookActivity activity;

  public LearnedWordsPageChangeListener(LearnedWordsInBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    // Index 0 here selects tab 0.
    activity.mSegmentTab.setCurrentTab(position);
  }
}
