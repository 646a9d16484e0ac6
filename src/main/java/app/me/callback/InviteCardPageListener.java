/*
 * Keeps the invite card options in step with the pager: each time a page becomes selected, its
 * index is passed to InviteCardActivity.selectOptionAt.
 */
package app.me.callback;

import android.support.v4.view.ViewPager;

import com.syritra.jgdc.business.me.InviteCardActivity;

//卡片切换监听
public class InviteCardPageListener extends ViewPager.SimpleOnPageChangeListener {

    public final InviteCardActivity activity;

    public InviteCardPageListener(InviteCardActivity activity) {
        this.activity = activity;
    }

    //页面被选中
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        InviteCardActivity.selectOptionAt(activity, position);
    }
}
