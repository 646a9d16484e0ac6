/*
 * Pager adapter that serves the guiding screen's pages from GuidingActivity.getFragments, so the
 * page count and order follow that list.
 */
package app.listeners;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syritra.jgdc.business.GuidingActivity;

public class GuidingPagerAdapter extends FragmentPagerAdapter {

    public final GuidingActivity activity;

    public GuidingPagerAdapter(GuidingActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return GuidingActivity.getFragments(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each list element is cast to Fragment here, and a position outside the list throws.
        return (Fragment) GuidingActivity.getFragments(activity).get(position);
    }
}
