/*
 * Supplies the transaction record pager with views from the activity's page view list, so the page
 * count always equals that list's size.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.me.TransactionRecordActivity;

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
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view to remove is looked up by position in the list instead of taken from the object
        // argument, so each position must still map to the view that was added for it.
        container.removeView(TransactionRecordActivity.getPageViews(activity).get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(TransactionRecordActivity.getPageViews(activity).get(position));
        // The returned page key is the same list element that was added, which is why the identity
        // check in isViewFromObject matches.
        return TransactionRecordActivity.getPageViews(activity).get(position);
    }
}
