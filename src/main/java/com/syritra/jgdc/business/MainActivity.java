/*
 * Hosts the home screen: a ViewPager of four fragment pages, switched from a bottom navigation
 * bar, with floating sticky, invite and college buttons drawn over it. onCreate binds the views,
 * builds the pages, and then starts the loads: pay setup, the pay-page key mapping, an optional
 * update dialog, the home dialogs and the read count. Each load hands its result to a callback
 * object that calls back into this activity through the static accessors at the bottom. Popups
 * built from those results are enqueued with a priority, and showNextDialog releases the queue
 * only once no activity image is still loading. EventBus string events and routed URIs later drive
 * refreshes, tab changes and navigation-bar visibility.
 */
package com.syritra.jgdc.business;

import android.support.annotation.Nullable;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.base.CustomViewPager;
import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.business.me.BindingPhoneDialog;
import com.syritra.jgdc.business.me.MeFragment;
import com.syritra.jgdc.business.reading.fragment.ReadingFragment;
import com.syritra.jgdc.business.review.ReviewFragment;
import com.syritra.jgdc.business.vocabulary.BookActivity;
import com.syritra.jgdc.business.vocabulary.BookFragment;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.AppConfigBean;
import com.syritra.jgdc.data.bean.DialogBean;
import com.syritra.jgdc.data.http.response.DialogResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.TraceModel;

import app.common.CacheUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.dialog.BaseDialog;
import e.n.a.a.core.DialogQueue;
import e.n.a.a.core.Popup;
import app.dialog2.CommonDialog;
import app.dialog2.DialogWrapper;
import app.dialog2.FragmentDialogWrapper;
import app.dialog2.EventDialog;
import app.dialog2.FullscreenChecker;
import app.listeners.ActivityControlCallback;
import app.listeners.MainDismissListener;
import app.listeners.NotificationSettingListener;
import app.listeners.MeFlutterOpenListener;
import app.listeners.ControlButtonClickListener;
import app.listeners.MainPageChangeListener;
import app.listeners.MainPagerAdapter;
import app.listeners.PayPageKeyCallback;
import app.listeners.ReadAllCountCallback;
import app.listeners.LoginCallback;
import app.listeners.BelroTixInitCallback;
import app.common2.AliLogManager;
import app.common2.JsonUtils;
import e.app.core.util.ImageLoader;
import app.common2.UriRouter;
import app.common2.PayUtils;
import app.common2.UrlRouter;
import app.velterel.route.update.AppUpdater;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {

    /**
     * Action for the intent built by createExitIntent; the EXIT_EXTRA_KEY extra set to true is
     * what makes onCreate or onNewIntent finish this activity.
     */
    public static final String EXIT_ACTION = "android.intent.action.JGDC.EXIT";
    public static final String EXIT_EXTRA_KEY = "exitIntentExtra";
    /**
     * Request code checked in onActivityResult; only a RESULT_OK with this code switches the pager
     * and scrolls the last fragment to the top.
     */
    public static final int REQUEST_CODE_LOGIN = 1008;

    /**
     * Set in onCreate and cleared only by exitApp, so it can still point at an activity that was
     * destroyed by other means.
     */
    public static Activity currentActivity;

    @BindView(R.id.read_bubble_iv)
    public ImageView mReadBubbleIv;
    @BindView(R.id.btn_universities)
    public ImageView mBtnUniversities;
    @BindView(R.id.btn_invite_gift)
    public ImageView mBtnInviteGift;
    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;
    @BindView(R.id.vp_container)
    public CustomViewPager mVpContainer;
    @BindView(R.id.tab)
    public BottomNavigationViewEx mTab;

    /**
     * Both repositories are returned by getRepositories, so the base class sees the same instances
     * that this activity's loads use.
     */
    public final UserRepo userRepo = new UserRepo();
    public final ReadingRepo readingRepo = new ReadingRepo();

    /**
     * Built once by showPushDialog and reused; onResume checks it to close the dialog after the
     * user returns from the notification settings.
     */
    public CommonDialog notificationDialog;
    @Deprecated
    public CommonDialog agendaDialog;
    public BindingPhoneDialog bindPhoneDialog;
    /**
     * Filled in by initView in page order; later code reads index 0 as LearningFragment, index 1
     * as BookFragment and the last index as MeFragment, and catches the failure when a cast or
     * index does not fit.
     */
    public Fragment[] mFragments;
    /**
     * Stays null unless the stored message count was positive when initView ran, which is why the
     * badge-hide URI checks it first.
     */
    public Badge badgeView;
    /**
     * Holds up to three sticky buttons looked up by id; entries may be null, so every loop over
     * the list skips null views.
     */
    public List<ImageView> stickyIcons;
    /**
     * Written by applyCollegeControl; updateStickyVisibility shows the college button only while
     * this is true and the first tab is selected.
     */
    public boolean collegeEnabled;
    public boolean inviteSticky;

    /**
     * Time in milliseconds of the back press that started the current two-second exit window.
     */
    public long lastBackPressTime;

    public int currentTab = 0;
    public int lastTab = 0;

    /**
     * Shared preference store that holds the agendaNoticed, isUserPaid and notificationSetting
     * flags read by the dialog methods.
     */
    public SPUtils prefs = SPUtils.getInstance("userInfo");
    /**
     * Counts activity images that are still loading; showNextDialog stays a no-op until it drops
     * back to zero, so the queued popups are released together rather than before slower images
     * arrive.
     */
    public volatile Integer pendingDialogCount = 0;

    @OnClick({R.id.btn_invite_gift, R.id.btn_universities})
    public void onViewClicked(View view) {
        // Both buttons read the same cached activity-control bean; when it, or the part a button
        // needs, is missing, the click does nothing.
        switch (view.getId()) {
            case R.id.btn_universities:
                ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                if (bean == null) {
                    return;
                }
                ActivityControlBean.CollegeBean college = bean.getCollege();
                if (college == null) {
                    return;
                }
                LogUtils.e("gaoxiaolianmeng", "college.getUrl()=" + college.getUrl());

                H5Activity.start(this, college.getUrl());
                break;
            case R.id.btn_invite_gift:
                EventTracker.getInstance().track("click_main_invitation_return_v1");

                ActivityControlBean controlBean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                if (controlBean != null && controlBean.getInviteForCash() != null) {
                    UrlRouter.handleUrl(controlBean.getInviteForCash().getAppUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // A new list is built on each call, in the order userRepo, then readingRepo.
        ArrayList<BaseRepo> result = new ArrayList<>();
        result.add(userRepo);
        result.add(readingRepo);
        return result;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any load starts, so events posted while the first loads are running
        // still reach onEventMessage; onDestroy undoes it.
        EventBus.getDefault().register(this);
        currentActivity = this;
        setContentView(R.layout.activity_main);
        // Views must be bound here, before initView, setupPageChangeListener and any load touches
        // the annotated fields.
        ButterKnife.bind(this);

        if (getIntent().getBooleanExtra(EXIT_EXTRA_KEY, false)) {
            // finish() does not return early, so the rest of onCreate still runs after an exit
            // intent; the views are built and the loads start even though the activity is closing.
            exitApp();
        } else {
            UriRouter.handlePushIntent(this, getIntent());
        }

        BarUtils.setStatusBarLightMode(this, true);
        // initView must run before initData2, because it creates mFragments and stickyIcons, which
        // the methods reached from the load callbacks index into.
        initView();
        setupPageChangeListener();
        initData2();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A launch into the running instance gets the same choice as onCreate: exit on the extra,
        // otherwise pass the intent to the push router.
        if (intent.getBooleanExtra(EXIT_EXTRA_KEY, false)) {
            exitApp();
        } else {
            UriRouter.handlePushIntent(this, intent);
        }
    }

    public static Intent createExitIntent() {
        Intent intent = new Intent(EXIT_ACTION);
        intent.putExtra(EXIT_EXTRA_KEY, true);
        return intent;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Builds the standard launcher intent (ACTION_MAIN with CATEGORY_HOME), which opens the device
     * home screen.
     */
    public static Intent createHomeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        return intent;
    }

    /**
     * Clears the static reference before finishing so getCurrentActivity no longer returns this
     * instance.
     */
    private void exitApp() {
        currentActivity = null;
        finish();
    }

    private void setupPageChangeListener() {
        mVpContainer.addOnPageChangeListener(new MainPageChangeListener(this));
    }

    private void loadHomeDialogs() {
        userRepo.isSignedIn(new LoginCallback(this));
    }

    private void loadUserInfo() {
        userRepo.initPaySdk(new BelroTixInitCallback(this));
    }

    private void setupOpenClassButton() {
        try {
            // Relies on initView having put a LearningFragment at index 0; a null array or a
            // failed cast is caught and logged.
            LearningFragment fragment = (LearningFragment) mFragments[0];
            fragment.showOpenClassEntry();
        } catch (Exception e) {
            LogUtils.e("setup open class button failed");
        }
    }

    private void initData2() {
        // Pay setup, the pay-page mapping and the read count start without waiting for one
        // another; only the home dialogs are ordered after the update dialog.
        loadUserInfo();

        userRepo.getPayPageKeyMapping(new PayPageKeyCallback(this));

        Dialog updateDialog = buildUpdateDialog();
        // When an update dialog exists, the home dialogs are loaded only after it is dismissed, so
        // they do not stack on top of it; without one they load at once.
        if (updateDialog != null) {
            updateDialog.setOnDismissListener(dialogInterface -> loadHomeDialogs());
        } else {
            loadHomeDialogs();
        }

        readingRepo.loadReadAllCount(new ReadAllCountCallback(this));
    }

    private Dialog buildUpdateDialog() {
        AppConfigBean data = (AppConfigBean) CacheUtil.get("app_config");
        // Returns null when there is no cached config, or when neither a forced nor a recommended
        // update is flagged.
        if (data == null || (!data.isForceUpdate() && !data.isRecommendUpdate())) {
            return null;
        }

        AppUpdater updater = AppUpdater.getInstance(this);
        updater.startUpdate(
                data.isForceUpdate(),
                data.isRecommendUpdate(),
                data.getDownloadUrl(),
                data.getUpdateExplain(),
                data.getLatestVersionCode(),
                data.getLatestVersion());
        // The dialog is taken from the updater only after startUpdate has been given the config
        // values.
        return updater.getDialog();
    }

    private void showRecoverAccountDialog(int code) {
        // Only code 3 enqueues the dialog; every other code returns without doing anything.
        if (code != 3) {
            return;
        }

        Popup.getBuilder()
                .setPopId(Integer.MAX_VALUE - 1)
                .setPriority(Integer.MAX_VALUE - 1)
                .setManager(new BaseDialog(
                        this,
                        new DialogWrapper(new CommonDialog(this)
                                .setTitleText("恢复账号")
                                .setContentText("亲爱的学员，你好！你已注销极光单词账号，无法正常使用极光单词的学习功能及其他服务。如需再次使用，请重新申请恢复账户。")
                                .setPositiveText(R.string.confirm_recovery)
                                .setCancelable2(false)
                                .setListener(new MainDismissListener(this)))
                ))
                .build()
                .enqueue();
    }

    private void refreshAfterPurchase() {
        // Reloads the dialog and activity-control data after a purchase; its callback calls the
        // same popup, sticky, invite and college methods as the first load.
        userRepo.getDialogAndActivityControl(new ActivityControlCallback(this));
    }

    public void showNextDialog() {
        // Skips showing while the activity is finishing or while any activity image is still
        // loading; the last image callback calls this again once the count reaches zero.
        if (isFinishing() || pendingDialogCount != 0) {
            return;
        }

        DialogQueue.getInstance(this)
                .showNext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_LOGIN) {
            // Selects the item at the pager's child count minus one, and then asks the last
            // fragment to scroll to its top.
            mVpContainer.setCurrentItem(mVpContainer.getChildCount() - 1, false);
            try {
                ((MeFragment) mFragments[mFragments.length - 1]).scrollToTop();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen mode, back restores the navigation bar and pager paging that the
        // book-secondary URI turned off, and does not count toward exiting.
        if (FullscreenChecker.isFullscreen(this)) {
            mTab.setVisibility(View.VISIBLE);
            mVpContainer.setCanScroll(true);
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // Two presses within 2000 ms exit: a press at t=10000 shows the toast, and a second at
            // t=11500 (gap 1500) logs the end event and exits; a second at t=12500 (gap 2500) only
            // restarts the window.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                lastBackPressTime = currentTimeMillis;
                ToastUtils.showShort(R.string.back_again_to_exit);
            } else {
                AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                        TraceModel.getOne(TraceModel.TraceEventEnum.APP_END, System.currentTimeMillis(), null)));
                exitApp();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handlers may touch views and start loads directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String event) {
        if (event == null) {
            return;
        }

        switch (event) {
            case "userInfoChange":
                // If the user changed, load user info
                loadUserInfo();
                break;
            case "notifyGamePurchaseSuccess":
                // A purchase elsewhere posts this event, which reloads the dialog and
                // activity-control data.
                refreshAfterPurchase();
                break;
            default:
                // noop
        }
    }

    public void initView() {
        mClContainer.setBackgroundResource(R.drawable.bg_home);
        BarUtils.setStatusBarColor(this, 0, 0);
        // The pager gets a top margin equal to the status bar height, so its pages start below the
        // transparent status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mVpContainer);

        BarUtils.setStatusBarLightMode(this, true);
        mFragments = new Fragment[]{
                new LearningFragment(), ReadingFragment.newInstance(), ReviewFragment.newInstance(), new MeFragment()
        };
        // Init navigation bar
        mTab.setItemIconTintList(null);
        mTab.setLabelVisibilityMode(1);
        mVpContainer.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate fragments.
        mVpContainer.setOffscreenPageLimit(4);
        mTab.setupWithViewPager(mVpContainer, false);

        // The badge is created only for a stored count above zero; with 0 or no stored value,
        // badgeView stays null.
        int messages = SPUtils.getInstance("userInfo").getInt("newMessageCount", 0);
        if (messages > 0) {
            Badge badgeView = new QBadgeView(this)
                    .setBadgeNumber(messages)
                    .setShowShadow(false)
                    .setBadgeBackgroundColor(Color.RED)
                    .setGravityOffset(16, 2, true);
            // The badge is bound to the last item of the bottom bar.
            this.badgeView = badgeView
                    .bindTarget(mTab.sd(mTab.getItemCount() - 1));
        }

        // The list always has three entries in a fixed order, so loadStickyIcons can match
        // controls to views by index.
        stickyIcons = new ArrayList<>();
        stickyIcons.add((ImageView) findViewById(R.id.btn_sticky_one));
        stickyIcons.add((ImageView) findViewById(R.id.btn_sticky_two));
        stickyIcons.add((ImageView) findViewById(R.id.btn_sticky_three));
    }

    private void updateStickyVisibility(int currentIndex) {
        // Only VISIBLE and INVISIBLE are swapped, so an icon that is GONE (never shown by
        // loadStickyIcons) stays hidden on every tab, while the icons that were loaded come back
        // when tab 0 is selected again.
        if (currentIndex == 0) {
            for (ImageView iv : stickyIcons) {
                if (iv == null || iv.getVisibility() != View.INVISIBLE) {
                    continue;
                }

                iv.setVisibility(View.VISIBLE);
            }
        } else {
            for (ImageView iv : stickyIcons) {
                if (iv == null || iv.getVisibility() != View.VISIBLE) {
                    continue;
                }

                iv.setVisibility(View.INVISIBLE);
            }
        }

        // The college button shows only on tab 0 and only when the college control is enabled; on
        // any other tab it is GONE.
        if (currentIndex == 0 && collegeEnabled) {
            mBtnUniversities.setVisibility(View.VISIBLE);
        } else {
            mBtnUniversities.setVisibility(View.GONE);
        }
    }

    private void applyReadBubble(boolean enable) {
        if (mReadBubbleIv == null) {
            return;
        }

        // Disabling only hides the bubble; the delayed hide and the click listener from an earlier
        // enable are left in place.
        if (!enable) {
            mReadBubbleIv.setVisibility(View.GONE);
            return;
        }

        mReadBubbleIv.setVisibility(View.VISIBLE);
        // The bubble hides itself 5000 ms after being shown; the null check covers views that were
        // unbound in the meantime.
        mReadBubbleIv.postDelayed(() -> {
            if (mReadBubbleIv == null) {
                return;
            }

            mReadBubbleIv.setVisibility(View.GONE);
        }, 5 * 1000);

        mReadBubbleIv.setOnClickListener(v -> {
            if (mReadBubbleIv == null || mTab == null) {
                return;
            }

            mReadBubbleIv.setVisibility(View.GONE);
            // Tapping the bubble hides it and switches the bottom bar to item 1, which also moves
            // the pager because the two are linked.
            mTab.setCurrentItem(1); // Move to read page
            EventTracker.getInstance().track("click_article_tab_bubble_v1");
        });
    }

    private void applyInviteControl(ActivityControlBean.InviteControlBean inviteControl) {
        // inviteControl must be non-null, since it is read before any check; the flag is also kept
        // for the static accessor isInviteSticky.
        inviteSticky = inviteControl.isSticky();
        if (inviteSticky) {
            // Invite control button
            ImageLoader.loadDrawable(this, inviteControl.getStickyIconPath(), R.drawable.ic_invite_gift, (isSuccess, drawable) -> {
                if (isSuccess) {
                    mBtnInviteGift.setImageDrawable(drawable);
                    animateInviteGift();
                }
            });
            mBtnInviteGift.setVisibility(View.VISIBLE);
        } else {
            mBtnInviteGift.setVisibility(View.GONE);
        }

        // The last fragment is updated whether or not the sticky button is shown; a failed cast or
        // a missing array is caught and logged.
        try {
            ((MeFragment) mFragments[mFragments.length - 1]).updateInviteButton(inviteControl);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    public void animateInviteGift() {
        if (mBtnInviteGift == null) {
            return;
        }

        // Over 500 ms the scale runs 1.0, 0.8, 1.2, 1.2, 1.0 at 0, 125, 250, 375 and 500 ms,
        // giving a squeeze, then a swell, then a settle.
        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0, 1.0F),
                Keyframe.ofFloat(.25F, 0.8F),
                Keyframe.ofFloat(.5F, 1.2F),
                Keyframe.ofFloat(.75F, 1.2F),
                Keyframe.ofFloat(1, 1.0F)
        );

        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0, 1.0F),
                Keyframe.ofFloat(.25F, 0.8F),
                Keyframe.ofFloat(.5F, 1.2F),
                Keyframe.ofFloat(.75F, 1.2F),
                Keyframe.ofFloat(1, 1.0F)
        );

        // The rotation swings between -15 and +15 degrees every 50 ms and ends at 0, so the button
        // is left upright.
        PropertyValuesHolder pvhRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0, 0F),
                Keyframe.ofFloat(.1F, -15F),
                Keyframe.ofFloat(.2F, 15F),
                Keyframe.ofFloat(.3F, -15F),
                Keyframe.ofFloat(.4F, 15F),
                Keyframe.ofFloat(.5F, -15F),
                Keyframe.ofFloat(.6F, 15F),
                Keyframe.ofFloat(.7F, -15F),
                Keyframe.ofFloat(.8F, 15F),
                Keyframe.ofFloat(.9F, -15F),
                Keyframe.ofFloat(1F, 0F)
        );

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mBtnInviteGift, pvhScaleX, pvhScaleY, pvhRotation);
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    private static final int REQUEST_CODE_NOTIFICATION_SETTING = 4;

    private void showActivityPopups(List<ActivityControlBean.ControlBean> controls) {
        if (controls == null || controls.size() <= 0) {
            return;
        }

        int count = controls.size();
        // Controls are walked from last to first with priorities 499 down; with three controls,
        // controls[2] gets 499, controls[1] 498 and controls[0] 497, so controls[0] ends up with
        // the highest pop id, Integer.MAX_VALUE - 497.
        for (int i = 0, controlPriority = 500; i < count; i++) {
            showActivityPopup(controls.get(count - 1 - i), --controlPriority);
        }
    }

    private void showActivityPopup(ActivityControlBean.ControlBean control, int controlPriority) {
        if (control == null || !control.isShow()) {
            return;
        }

        // Raised before the asynchronous image load so that showNextDialog waits for it; the
        // callback lowers it on success and on failure alike.
        pendingDialogCount++;
        ImageLoader.loadBitmap(this, BaseRepo.getFullUrl(control.getImageUrl()), true,
            (isSuccess, bitmap) -> {
                if (isSuccess) {
                    EventDialog eventDialog = new EventDialog(
                            MainActivity.this,
                            !"立即邀请".equals(control.getButtonStr()))
                            .setButtonText(control.getButtonStr())
                            .setBackground(bitmap)
                            .setListener(new ControlButtonClickListener(
                                    MainActivity.this, control));

                    Popup.getBuilder()
                            .setPopId(Integer.MAX_VALUE - controlPriority)
                            .setPriority(Integer.MAX_VALUE - controlPriority)
                            .setManager(new BaseDialog(MainActivity.this,
                                    new DialogWrapper(eventDialog)))
                            .build()
                            .enqueue();
                }

                pendingDialogCount--;
                // Each finished load tries to release the queue; only the last one, which brings
                // the count to zero, gets past the guard in showNextDialog.
                showNextDialog();
            });
    }

    private void loadStickyIcons(List<ActivityControlBean.ControlBean> stickies) {
        if (stickies == null || stickies.size() <= 0) {
            return;
        }

        // Controls beyond the number of views are ignored; with five stickies and three views,
        // only the first three are used.
        int size = Math.min(stickies.size(), stickyIcons.size()); // Size of the stickies and iconViews, take the smaller one
        for (int i = 0; i < size; i++) {
            ImageView imageView = stickyIcons.get(i);
            if (imageView == null) {
                continue;
            }

            ActivityControlBean.ControlBean control = stickies.get(i);
            // Hidden controls leave the view at that index untouched, so it keeps whatever it
            // showed before.
            if (!control.isShow()) {
                continue;
            }

            imageView.setVisibility(View.VISIBLE);
            // The launcher icon is used as the placeholder and as the fallback on error, so a
            // visible icon never stays blank.
            app.velterel.route.imageload.ImageLoader.with(this)
                    .load(control.getIcon())
                    .placeholder(R.mipmap.ic_launcher)
                    .error(app.velterel.route.imageload.ImageLoader.with(MainActivity.this)
                            .load(R.mipmap.ic_launcher))
                    .into(imageView);


            imageView.setOnClickListener(v -> {
                // The URL is read when the view is tapped, and an empty or null URL makes the tap
                // do nothing.
                String buttonUrl = control.getUrl();
                if (!TextUtils.isEmpty(buttonUrl)) {
                    UrlRouter.handleUrl(buttonUrl);
                }
            });
        }
    }

    @Deprecated
    private void applyCollegeControl(ActivityControlBean.CollegeBean college) {
        // Stores the flag and reapplies visibility for the current tab, so the college button
        // appears or hides without waiting for a page change.
        collegeEnabled = college.isEnable();
        if (mTab != null) {
            updateStickyVisibility(mTab.getCurrentItem());
        }
    }

    @Deprecated
    private void showAgendaDialog() {
        boolean noticedAgenda = prefs.getBoolean("agendaNoticed");

        // Shown only to users stored as paid who have not seen it yet.
        if (noticedAgenda || !prefs.getBoolean("isUserPaid")) {
            return;
        }

        if (agendaDialog == null) {
            agendaDialog = new CommonDialog(MainActivity.this)
                .setStyle(2)
                .setCancelOnTouchOutside(false)
                .setIcon(R.drawable.ic_agenda)
                .setShowCloseButton(false)
                .setTitleText(new SpanUtils()
                        .append("添加学习提醒到手机日历")
                        .setBold()
                        .setFontSize(20, true)
                        .create())
                .setContentText(new SpanUtils()
                        .append("奖学金获取成功率提升90%")
                        .setForegroundColor(getResources().getColor(R.color.color272163))
                        .create())
                .setPositiveText(R.string.add_now)
                .setNeutralText(R.string.think_again)
                .setListener(new MeFlutterOpenListener(this));
        }

        // The seen flag is written before enqueueing, so the dialog is offered at most once even
        // if it never actually appears.
        prefs.put("agendaNoticed", true);

        Popup.getBuilder()
                .setPopId(2147483592L)
                .setPriority(2147483592)
                .setManager(new BaseDialog(this,
                        new DialogWrapper(agendaDialog)))
                .build()
                .enqueue();
    }

    private void showBindPhoneDialog(DialogBean bindPhone) {
        if (bindPhone == null || !bindPhone.isShow()) {
            return;
        }

        // One dialog instance is reused across calls; only the wrapper and the popup entry are new
        // each time.
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new BindingPhoneDialog();
        }

        FragmentDialogWrapper dialog = new FragmentDialogWrapper(
                bindPhoneDialog, getSupportFragmentManager());

        Popup.getBuilder()
                .setPopId(Integer.MAX_VALUE -
                        bindPhone.getPriority())
                .setPriority(Integer.MAX_VALUE -
                        bindPhone.getPriority())
                .setManager(new BaseDialog(this, dialog))
                .build()
                .enqueue();
    }

    private void showPushDialog(DialogBean appPush) {
        boolean isSettingNotificationPermission = PayUtils.isNotificationEnabled();
        boolean isNotificationSettingDone = prefs
                .getBoolean("notificationSetting");

        // Skipped only when both the system notification permission is on and the stored setting
        // flag is set; if either is missing, the dialog may be offered.
        if (isSettingNotificationPermission && isNotificationSettingDone) {
            return;
        }

        if (appPush != null && appPush.isShow()) {
            // The dialog is built once and reused on later responses; its listener is registered
            // with the request code REQUEST_CODE_NOTIFICATION_SETTING.
            if (notificationDialog == null) {
                notificationDialog = new CommonDialog(MainActivity.this)
                    .setStyle(2)
                    .setCancelOnTouchOutside(false)
                    .setIcon(R.drawable.ic_notifications)
                    .setTitleText(new SpanUtils()
                            .append(getString(R.string.enable_notification))
                            .setFontSize(20, true)
                            .create())
                    .setContentText(new SpanUtils()
                            .append(getString(R.string.keep_learning))
                            .append(getString(R.string._400_percent))
                            .setForegroundColor(getResources().getColor(R.color.color43C6AC))
                            .append(getString(R.string.easy_get_reward))
                            .create())
                    .setPositiveText(R.string.enable_now)
                    .setListenerAndFlags(REQUEST_CODE_NOTIFICATION_SETTING,
                            new NotificationSettingListener(this));
            }

            Popup.getBuilder()
                    .setPopId(Integer.MAX_VALUE -
                            appPush.getPriority())
                    .setPriority(Integer.MAX_VALUE -
                            appPush.getPriority())
                    .setManager(new BaseDialog(this,
                            new DialogWrapper(notificationDialog)))
                    .build()
                    .enqueue();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the settings screen closes the open notification dialog once
        // notifications are enabled and the stored flag is set.
        if (notificationDialog != null && notificationDialog.isShowing()) {
            boolean isSettingDone = PayUtils.isNotificationEnabled();
            if (isSettingDone && prefs.getBoolean("notificationSetting")) {
                notificationDialog.dismiss();
            }
        }
    }

    @Override
    public void onUriSelected(Uri uri) {
        // URIs are compared by equality against the router's builders, and the first match wins;
        // an unmatched URI is ignored.
        if (UriRouter.buildVocabularyUri().equals(uri)) {
            ActivityUtils.startActivity(BookActivity.class);
        } else if (UriRouter.buildPreloadFinishUri(true).equals(uri)) {
            try {
                // Index 1 is cast to BookFragment; any failure is caught and its stack trace
                // printed, so the URI then has no effect.
                BookFragment bookFragment = (BookFragment) mFragments[1];
                bookFragment.restoreBooks(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (UriRouter.buildPreloadFinishUri(false).equals(uri)) {
            try {
                BookFragment bookFragment = (BookFragment) mFragments[1];
                bookFragment.restoreBooks(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (UriRouter.buildVocabularyClickActiveUri().equals(uri)) {
            try {
                BookFragment bookFragment = (BookFragment) mFragments[1];
                bookFragment.startLearning();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (UriRouter.buildBookSecondaryUri().equals(uri)) {
            // Hides the navigation bar and stops paging; the fullscreen branch of onBackPressed
            // undoes both.
            mTab.setVisibility(View.GONE);
            mVpContainer.setCanScroll(false);
        } else if (UriRouter.buildActivityBackUri().equals(uri)) {
            // Goes through the same back logic, including the two-press exit window.
            onBackPressed();
        } else if (UriRouter.buildMeBadgeHideUri().equals(uri)) {
            if (badgeView != null) {
                badgeView.hide(true);
            }
        }
    }

    private void handleDialogResponse(DialogResponse response) {
        // A null response skips both dialogs, but the queue is still released below.
        if (response != null) {
            showPushDialog(response.getAppPush());
            showBindPhoneDialog(response.getBindPhone());
        }

        // Called after the enqueues, so the push and bind-phone dialogs enter the queue before it
        // is asked to show, unless images are still loading.
        showNextDialog();
    }

    // Static accessors for the listeners and callbacks in app/listeners, which hold the activity.

    public static Fragment[] getFragments(MainActivity activity) {
        return activity.mFragments;
    }

    public static int getCurrentTab(MainActivity activity) {
        return activity.currentTab;
    }

    public static int getLastTab(MainActivity activity) {
        return activity.lastTab;
    }

    public static boolean isInviteSticky(MainActivity activity) {
        return activity.inviteSticky;
    }

    public static SPUtils getPrefs(MainActivity activity) {
        return activity.prefs;
    }

    public static UserRepo getUserRepo(MainActivity activity) {
        return activity.userRepo;
    }

    public static void setReadBubbleVisible(MainActivity activity, boolean enable) {
        activity.applyReadBubble(enable);
    }

    public static void callStickyVisibility(MainActivity activity, int currentIndex) {
        activity.updateStickyVisibility(currentIndex);
    }

    /**
     * Only code 3 leads to a dialog, as checked inside showRecoverAccountDialog.
     */
    public static void callRecoverDialog(MainActivity activity, int code) {
        activity.showRecoverAccountDialog(code);
    }

    public static void callActivityPopups(MainActivity activity, List<ActivityControlBean.ControlBean> controls) {
        activity.showActivityPopups(controls);
    }

    public static void callStickyIcons(MainActivity activity, List<ActivityControlBean.ControlBean> stickies) {
        activity.loadStickyIcons(stickies);
    }

    /**
     * inviteControl must be non-null, since applyInviteControl reads it without a check.
     */
    public static void callInviteControl(MainActivity activity, ActivityControlBean.InviteControlBean inviteControl) {
        activity.applyInviteControl(inviteControl);
    }

    /**
     * college must be non-null, since applyCollegeControl reads it without a check.
     */
    public static void callCollegeControl(MainActivity activity, ActivityControlBean.CollegeBean college) {
        activity.applyCollegeControl(college);
    }

    /**
     * A null response is allowed and still releases the dialog queue.
     */
    public static void callDialogResponse(MainActivity activity, DialogResponse response) {
        activity.handleDialogResponse(response);
    }

    public static void triggerRefreshAfterPurchase(MainActivity activity) {
        activity.refreshAfterPurchase();
    }

    /**
     * The open-class entry is shown on the fragment at index 0; failures are logged, not thrown.
     */
    public static void triggerSetupOpenClassButton(MainActivity activity) {
        activity.setupOpenClassButton();
    }

}
