/*
 * Supplies the learned-words pager with two list fragments, both built up front from the
 * callback's position, one with flag true and one with false.
 */
package app.learning.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syritra.jgdc.business.learning.LearnedWordsInBookActivity;

public class LearnedWordsPagerAdapter extends FragmentPagerAdapter {
  private final LearnedWordsCallback callback;
  public Fragment[] mFragments;

  public LearnedWordsPagerAdapter(LearnedWordsCallback callback, FragmentManager fragmentManager) {
    super(fragmentManager);
    this.callback = callback;
    mFragments = new Fragment[]{
        LearnedWordsInBookActivity.ListFragment.newInstance(this.callback.position, true),
        LearnedWordsInBookActivity.ListFragment.newInstance(this.callback.position, false)
    };
  }

  @Override
  public int getCount() {
    // With showSubjectTab false the pager sees one page, and getItem maps page 0 to mFragments[1],
    // the false-flag list.
    return callback.showSubjectTab ? mFragments.length : 1;
  }

  @Override
  public Fragment getItem(int position) {
    return callback.showSubjectTab ? mFragments[position] : mFragments[1];
  }
}
