/*
 * Moves the pager to the index of a newly selected tab, the reverse of the page-change listener.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.LearnedWordsInBookActivity;

import app.tab.model.TabSelectListener;

public class LearnedWordsTabListener implements TabSelectListener {

  private final LearnedWordsInBookActivity activity;

  public LearnedWordsTabListener(LearnedWordsInBookActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabSelect(int position) {
    activity.mVpContainer.setCurrentItem(position);
  }

  @Override
  public void onTabReselect(int position) {

  }
}
