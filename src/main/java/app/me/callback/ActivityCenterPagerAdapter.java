package app.me.callback;

import a.b.a.F;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.me.ActivityCenterActivity;

/**
 * The page count comes from titles, while the pages come from getPageViews. That list must hold at
 * least as many views as there are titles.
 */
public class ActivityCenterPagerAdapter extends PagerAdapter {
    public final ActivityCenterActivity activity;
    public final String[] titles;

    public ActivityCenterPagerAdapter(ActivityCenterActivity activity, String[] titles) {
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(@F View view, @F Object o) {
        // Pages are the views themselves, which is why instantiateItem returns the view it added.
        return view == o;
    }

    @F
    @Override
    public Object instantiateItem(@F ViewGroup container, int position) {
        RecyclerView recyclerView = ActivityCenterActivity.getPageViews(activity).get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@F ViewGroup container, int position, @F Object object) {
        container.removeView((View) object);
    }
}
