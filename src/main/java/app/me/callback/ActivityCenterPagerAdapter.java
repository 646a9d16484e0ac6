/*
 * Supplies the activity center's pager with its pages. The titles array sets the page count, and
 * each page is a RecyclerView taken from the activity's page view list at the same index.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.me.ActivityCenterActivity;

public class ActivityCenterPagerAdapter extends PagerAdapter {
    public final ActivityCenterActivity activity;
    public final String[] titles;

    public ActivityCenterPagerAdapter(ActivityCenterActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page view list must hold at least titles.length entries, because instantiateItem
        // indexes it with every position below this count.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check is enough, because instantiateItem returns the added view itself as
        // the page key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = ActivityCenterActivity.getPageViews(activity).get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
