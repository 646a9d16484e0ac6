/*
 * Pager adapter for the main screen that reads the page count and pages from the array returned by
 * MainActivity.getFragments, the same array MainPageChangeListener indexes by tab.
 */
package app.listeners;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syritra.jgdc.business.MainActivity;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return MainActivity.getFragments(activity).length;
    }

    @Override
    public Fragment getItem(int position) {
        return MainActivity.getFragments(activity)[position];
    }
}
