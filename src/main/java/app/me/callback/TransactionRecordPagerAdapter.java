package app.me.callback;

import a.b.a.F;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.me.TransactionRecordActivity;

/**
 * Each page is the view at the same index in getPageViews. Count, add and remove all read that
 * list, so changing it needs notifyDataSetChanged.
 */
public class TransactionRecordPagerAdapter extends PagerAdapter {
    public final TransactionRecordActivity activity;

    public TransactionRecordPagerAdapter(TransactionRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return TransactionRecordActivity.getPageViews(activity).size();
    }

    @Override
    public boolean isViewFromObject(@F View view, @F Object o) {
        // The identity check works because instantiateItem returns the same view it added.
        return view == o;
    }

    @Override
    public void destroyItem(@F ViewGroup container, int position, @F Object object) {
        container.removeView(TransactionRecordActivity.getPageViews(activity).get(position));
    }

    @F
    @Override
    public Object instantiateItem(@F ViewGroup container, int position) {
        container.addView(TransactionRecordActivity.getPageViews(activity).get(position));
        return TransactionRecordActivity.getPageViews(activity).get(position);
    }
}
