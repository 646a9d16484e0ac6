/*
 * Gives TotalLearnedActivity's pager two list fragments, built once in the constructor from the
 * response. Index 0 lists getLearntBooksGame and index 1 lists getLearntBooksCharge. getItem
 * returns the prebuilt fragment, so FragmentPagerAdapter receives the same instance for an index
 * each time.
 */
package app.learning.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syritra.jgdc.business.learning.TotalLearnedActivity;
import com.syritra.jgdc.data.http.response.BookListResponse;

public class TotalLearnedPagerAdapter extends FragmentPagerAdapter {

    public final TotalLearnedActivity activity;
    public final BookListResponse response;
    public Fragment[] mFragments;

    public TotalLearnedPagerAdapter(TotalLearnedActivity activity, FragmentManager fm, BookListResponse response) {
        super(fm);
        this.activity = activity;
        this.response = response;
        mFragments = new Fragment[]{
                TotalLearnedActivity.ListFragment.newInstance(response.getLearntBooksGame()),
                TotalLearnedActivity.ListFragment.newInstance(response.getLearntBooksCharge())
        };
    }

    @Override
    public Fragment getItem(int i) {
        // Valid indexes are 0 and 1; any other index throws ArrayIndexOutOfBoundsException.
        return mFragments[i];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }
}
