/*
 * Backs the invite card ViewPager with the activity's list of image views: the page count is the
 * list size, and each page is the view at its index, added to the container when created and
 * removed when destroyed.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.syritra.jgdc.business.me.InviteCardActivity;

//邀请卡片ViewPager的适配器
public class InviteCardPagerAdapter extends PagerAdapter {

    public final InviteCardActivity activity;

    public InviteCardPagerAdapter(InviteCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The list is read on every call, so after it changes notifyDataSetChanged must be called,
        // or ViewPager throws on the count mismatch.
        return InviteCardActivity.getImageViews(activity).size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(InviteCardActivity.getImageViews(activity).get(position));
        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        return InviteCardActivity.getImageViews(activity).get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    //销毁卡片
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view, so it can be cast straight back and removed.
        container.removeView((View) object);
    }
}
