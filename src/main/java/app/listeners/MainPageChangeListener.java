/*
 * Restyles the main screen each time its pager settles on a tab. It sets the container background,
 * a transparent status bar with a per-tab alpha and light-mode choice, the invite-gift button's
 * visibility and, for two tabs, an analytics event. Tabs 0 and 1 also start an animation in their
 * fragment, which they reach through MainActivity.getFragments by index, so that array's order
 * must match the pager's tab order. After the switch, sticky-icon visibility is updated for every
 * position, and tab 0 also refreshes its game status.
 */
package app.listeners;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.business.me.MeFragment;
import com.syritra.jgdc.business.reading.fragment.ReadingFragment;
import com.syritra.jgdc.business.review.ReviewFragment;

import com.blankj.utilcode.util.BarUtils;
import app.beehive.BeeHive;
import app.analytics.EventTracker;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

public class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // Positions above 3 fall to default and change no styling, but they still reach the
        // sticky-visibility call below.
        switch (position) {
            case 0:
                activity.mClContainer.setBackgroundResource(R.drawable.bg_home);
                BarUtils.setStatusBarColor(activity, 0, 0);
                BarUtils.setStatusBarAlpha(activity, MainActivity.getCurrentTab(activity));
                BarUtils.addMarginTopEqualStatusBarHeight(activity.mVpContainer);
                // Light status-bar mode is on only when the alpha value is below 32: a value of 20
                // gives light mode, while 32 or more does not.
                BarUtils.setStatusBarLightMode(activity, MainActivity.getCurrentTab(activity) < 32);
                activity.mBtnInviteGift.setVisibility(MainActivity.isInviteSticky(activity) ? View.VISIBLE : View.GONE);
                // The cast and index are guarded, so a fragment of another type, a null slot or a
                // short array only logs an error instead of aborting the tab change.
                try {
                    ((LearningFragment) MainActivity.getFragments(activity)[0]).playOpenClassAnimation();
                } catch (Exception e) {
                    LogUtils.e("animate open class button failed");
                }
                break;

            case 1:
                //读书
                EventTracker.getInstance().track("click_tab_article_v1");
                activity.mClContainer.setBackgroundResource(R.drawable.bg_reading);
                BarUtils.setStatusBarColor(activity, 0, 0);
                // Unlike tab 0, tabs 1 and 3 take the alpha from getLastTab rather than
                // getCurrentTab.
                BarUtils.setStatusBarAlpha(activity, MainActivity.getLastTab(activity));
                BarUtils.addMarginTopEqualStatusBarHeight(activity.mVpContainer);
                BarUtils.setStatusBarLightMode(activity, MainActivity.getLastTab(activity) < 32);
                if (activity.mBtnInviteGift != null) {
                    activity.mBtnInviteGift.setVisibility(View.GONE);
                }
                if (activity.mReadBubbleIv != null) {
                    activity.mReadBubbleIv.setVisibility(View.GONE);
                }
                try {
                    ((ReadingFragment) MainActivity.getFragments(activity)[1]).playGiftAnimation();
                } catch (Exception e) {
                    LogUtils.e("animate reading gift button failed");
                }
                break;

            // Tab 2 falls through into the shared case, which then branches on position again.
            case 2:
                //练习
            case 3:
                //我的
                if (position == 3) {
                    //我的
                    activity.mClContainer.setBackgroundResource(R.drawable.bg_me);
                    BarUtils.setStatusBarColor(activity, 0, 0);
                    BarUtils.setStatusBarAlpha(activity, MainActivity.getLastTab(activity));
                    BarUtils.addMarginTopEqualStatusBarHeight(activity.mVpContainer);
                    BarUtils.setStatusBarLightMode(activity, MainActivity.getLastTab(activity) < 32);
                    activity.mBtnInviteGift.setVisibility(View.GONE);

                    // Tabs 3 and 2 report a view_screen event to BeeHive with the fragment's
                    // canonical class name and a fixed page title, passing an empty map as the
                    // second argument.
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_name", MeFragment.class.getCanonicalName());
                    properties.put("page_title", "我的页面");
                    BeeHive.get().trackNoSessionWithInfo("view_screen", new HashMap<>(), properties);
                } else if (position == 2) {
                    //练习
                    activity.mClContainer.setBackgroundResource(R.drawable.bg_review);
                    BarUtils.setStatusBarColor(activity, 0, 0);
                    // Tab 2 uses a fixed alpha of 0 and always turns light mode on, whatever the
                    // activity's tab values are.
                    BarUtils.setStatusBarAlpha(activity, 0);
                    BarUtils.addMarginTopEqualStatusBarHeight(activity.mVpContainer);
                    BarUtils.setStatusBarLightMode(activity, true);
                    activity.mBtnInviteGift.setVisibility(View.GONE);

                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("page_name", ReviewFragment.class.getCanonicalName());
                    properties.put("page_title", "趣练习");
                    BeeHive.get().trackNoSessionWithInfo("view_screen", new HashMap<>(), properties);
                }
                break;

            default:
                break;
        }

        MainActivity.callStickyVisibility(activity, position);
        // Game status is refreshed only for tab 0, after the sticky update, and a failure is only
        // printed.
        if (position == 0) {
            try {
                ((LearningFragment) MainActivity.getFragments(activity)[0]).updateGameStatus(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
