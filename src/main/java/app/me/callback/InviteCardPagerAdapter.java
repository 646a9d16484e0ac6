package app.me.callback;

import a.b.a.F;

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

    /**
     * Page count follows the activity's image view list, so that list must not change without
     * notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return InviteCardActivity.getImageViews(activity).size();
    }

    @F
    @Override
    public Object instantiateItem(@F ViewGroup container, int position) {
        // The same view is added and returned as the page key, which isViewFromObject then matches
        // by identity.
        container.addView(InviteCardActivity.getImageViews(activity).get(position));
        return InviteCardActivity.getImageViews(activity).get(position);
    }

    @Override
    public boolean isViewFromObject(@F View view, @F Object object) {
        return view == object;
    }

    @Override
    //销毁卡片
    public void destroyItem(@F ViewGroup container, int position, @F Object object) {
        // The key object is the page view itself, so it can be removed directly.
        container.removeView((View) object);
    }
}
