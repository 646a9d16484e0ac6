/*
 * Builds the profile ("me") screen. It inflates one root view and keeps it across view recreation,
 * binds views with ButterKnife, fills them from the "userInfo" preferences and from an
 * ActivityControlBean cached in CacheUtil, and routes taps to activities or to H5Activity pages.
 * onCreateView runs bind, initView, loadAvatar and setupListeners in that order, and onResume
 * refreshes the profile text, message badge and avatar each time the page returns. The String
 * events "getActivityControlEnd" and "userInfoChange" from EventBus re-read the cached bean to
 * decide whether the course and add-class entries show and which URL add-class opens. Scrolling
 * fades the toolbar background and tints the status bar to match the scroll position.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.me.adapter.BlockAdapter;
import com.syritra.jgdc.business.me.widget.MeItemView;
import com.syritra.jgdc.business.reading.TestActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import app.me.callback.MeFragmentClickListener;
import app.me.callback.MeNewsClickListenerA;
import app.me.callback.MeNewsClickListenerB;
import app.me.callback.TotalLearnedClickListener;
import app.common2.ChannelHelper;
import e.app.core.util.ImageLoader;
import app.common2.UriRouter;
import app.common2.UrlRouter;
import app.analytics.EventTracker;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.common.CacheUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;

import q.rorbin.badgeview.QBadgeView;

public class MeFragment extends BaseFragment {

    /**
     * Cache key for the ActivityControlBean. updateCourseItem, onActivityControlEvent and the
     * invitation click all read the bean through this same key.
     */
    private static final String ACTIVITY_CONTROL_BEAN = "activity_control_key_bean";
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.iv_avatar)
    public ImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_id)
    public TextView mTvID;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;
    @BindView(R.id.tv_learned_days)
    public TextView mTvLearnedDays;
    @BindView(R.id.tv_learned_words)
    public TextView mTvLearnedWords;
    @BindView(R.id.tv_protocols)
    public TextView mTvProtocols;
    @BindView(R.id.item_add_class)
    public MeItemView mItemAddClass;
    @BindView(R.id.item_course)
    public MeItemView mItemCourse;
    @BindView(R.id.item_mates_rank)
    public MeItemView mItemMatesRank;
    @BindView(R.id.item_learning_record)
    public MeItemView mItemLearningRecord;
    @BindView(R.id.btn_coin_account)
    public TextView mBtnCoinAccount;
    @BindView(R.id.rv_block)
    public RecyclerView mRvBlock;
    @BindView(R.id.scroll)
    public NestedScrollView mScroll;
    @BindView(R.id.btn_invitation_gift)
    public TextView mBtnInvitationGift;
    @BindView(R.id.line_funding)
    public View mLineFunding;

    /**
     * Unread-message badge. updateMessageBadge creates it on the first count above zero and reuses
     * it afterwards; it stays null until then.
     */
    public Badge badgeView;
    public BlockAdapter blockAdapter;
    /**
     * Holds the inflated tree between view creations, so onCreateView can reuse it instead of
     * inflating again.
     */
    public View mRootView;
    /**
     * Assigned only in onActivityControlEvent and passed unchanged as the "url" extra when
     * item_add_class is tapped.
     */
    public String addClassUrl;
    public Unbinder unbinder;
    /**
     * The scroll listener changes this drawable's alpha. initView creates it, so setupListeners
     * must run after initView.
     */
    public Drawable toolbarBackground;
    public final UserRepo userRepo = new UserRepo();
    /**
     * Overwritten only when the cache returns a non-null bean, so an earlier value survives a
     * later cache miss. The course item's visibility and its click both depend on it.
     */
    public ActivityControlBean.ControlBean courseControl;

    /**
     * Named preference file. Every profile value shown here (nickName, userId, phoneNumber,
     * learnedDays, totalWords, avatarUrl, newMessageCount) comes from it.
     */
    public SPUtils preferences = SPUtils.getInstance("userInfo");

    /**
     * Has the (DialogInterface, int) shape of DialogInterface.OnClickListener, so it can be passed
     * as a method reference.
     */
    public static void dismissDialog(DialogInterface dialog, int i) {
        dialog.dismiss();
    }

    /**
     * Has the View.OnLongClickListener shape. Returning true consumes the long press after
     * TestActivity starts.
     */
    public static boolean openTestActivity(View view) {
        ActivityUtils.startActivity(TestActivity.class);
        return true;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // Builds a new one-element list on every call, holding the fragment's single UserRepo.
        List<BaseRepo> userRepos = new ArrayList<>();
        userRepos.add(userRepo);
        return userRepos;
    }

    private void initView() {
        // Sets course-item visibility from the cache before the first ActivityControl event
        // arrives.
        updateCourseItem();

        // Starts fully transparent. The scroll listener later raises the alpha, so the toolbar
        // fills in as the page scrolls.
        toolbarBackground = getResources().getDrawable(R.drawable.bg_bottom_line);
        //toolbar默认透明度为0，使得透明
        toolbarBackground.setAlpha(0);
        mToolbar.setBackground(toolbarBackground);

        // Two click spans joined by the "and" string. SpanUtils attaches each setClickSpan to the
        // text appended just before it, and each listener gets this fragment and a black link
        // colour.
        mTvProtocols.setText(new SpanUtils()
                .append(getString(R.string.protocol_user)).setClickSpan(new MeNewsClickListenerB(this, android.graphics.Color.BLACK))
                .append(getString(R.string.and))
                .append(getString(R.string.protocol_privacy)).setClickSpan(new MeNewsClickListenerA(this, android.graphics.Color.BLACK)).create());
        // Without LinkMovementMethod the TextView does not pass touches to its click spans, so the
        // protocol links would not respond.
        mTvProtocols.setMovementMethod(LinkMovementMethod.getInstance());


        updateMessageBadge();

        // Styles in SpanUtils apply to the most recent append. Only the second line, the tip, gets
        // 11dp text and the accent colour.
        mBtnCoinAccount.setText(new SpanUtils().append(getString(R.string.my_account))
                .append("\n" + getString(R.string.coin_account_tip))
                .setFontSize(11, true)
                .setForegroundColor(getResources().getColor(R.color.colorF7572A)).create());

        // The title resource ids double as the keys of the switch in setupListeners, so a new
        // block needs a matching case there.
        List<BlockAdapter.BlockItem> items = new ArrayList<>();
        items.add(new BlockAdapter.BlockItem(R.string.redeem_code, R.drawable.ic_redeem_code));
        items.add(new BlockAdapter.BlockItem(R.string.transaction_record, R.drawable.ic_transaction_record));
        items.add(new BlockAdapter.BlockItem(R.string.prize_record, R.drawable.ic_prize_record));
        items.add(new BlockAdapter.BlockItem(R.string.activity_center, R.drawable.ic_activity_center));
        blockAdapter = new BlockAdapter(items);
        mRvBlock.setAdapter(blockAdapter);
    }

    private void updateCourseItem() {
        // CacheUtil.get returns an untyped object. A cached value of another type would throw
        // ClassCastException at this cast.
        ActivityControlBean activityControlBean = (ActivityControlBean) CacheUtil.get(ACTIVITY_CONTROL_BEAN);
        if (null != activityControlBean) {
            courseControl = activityControlBean.getCourse();
        }
        // The item is hidden both when no control was ever read and when the control's isShow is
        // false.
        if (null != courseControl && courseControl.isShow()) {
            mItemCourse.setVisibility(View.VISIBLE);
            mItemCourse.setTitle(courseControl.getTitle());
            mItemCourse.setSecondTitle(courseControl.getSubTitle());
        } else {
            mItemCourse.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityControlEvent(String isFrom) {
        if (isFrom == null) {
            return;
        }
        if (mItemAddClass == null) {
            return;
        }
        if (preferences == null) {
            return;
        }
        if (mItemLearningRecord == null) {
            return;
        }
        // All other strings are ignored.
        if (isFrom.equals("getActivityControlEnd") || isFrom.equals("userInfoChange")) {

            ActivityControlBean activityControlBean = (ActivityControlBean) CacheUtil.get(ACTIVITY_CONTROL_BEAN);
            // updateCourseItem reads the cache itself, so the course item refreshes even when the
            // add-class data is missing.
            updateCourseItem();
            if (activityControlBean != null && activityControlBean.getAddclass() != null) {
                // Three cases. An unpaid user sees the entry with the try URL; a paid user with a
                // currentGameId sees it with the sale URL; a paid user without one has it hidden,
                // and addClassUrl keeps its previous value.
                String currentGameId = preferences.getString("currentGameId");
                //试听
                if (!preferences.getBoolean("isUserPaid")) {
                    //the user can add class
                    mItemAddClass.setVisibility(View.VISIBLE);
                    // The learning-record divider follows the add-class entry: shown when that
                    // entry is visible, removed when it is gone.
                    mItemLearningRecord.setBottomLine(true);
                    addClassUrl = activityControlBean.getAddclass().getTryUrl();
                } else {//已报名
                    //the user can apply for new class if had game ID
                    if (!TextUtils.isEmpty(currentGameId)) {
                        //the user can add class
                        mItemAddClass.setVisibility(View.VISIBLE);
                        mItemLearningRecord.setBottomLine(true);
                        addClassUrl = activityControlBean.getAddclass().getSaleUrl();
                    } else {//if no game ID, forbidden the entry.
                        mItemAddClass.setVisibility(View.GONE);
                        mItemLearningRecord.setBottomLine(false);
                    }
                }
            }
        }
    }

    private void updateMessageBadge() {
        // A missing key reads as 0, which takes the hide branch.
        int newMessageCount = preferences.getInt("newMessageCount", 0);
        if (newMessageCount > 0) {
            if (badgeView == null) {
                badgeView = new QBadgeView(getContext())
                        .setBadgeNumber(newMessageCount)
                        .setShowShadow(false)
                        .setBadgeBackgroundColor(Color.RED)
                        .setBadgeGravity(GravityCompat.END | Gravity.CENTER_VERTICAL)
                        .setGravityOffset(42, 0, true);
            }
            // Attaches the badge to the classmates-rank item, beside that entry.
            badgeView.bindTarget(mItemMatesRank);
        } else {
            if (badgeView != null) {
                badgeView.hide(true);
            }
            // The hide URI is dispatched whenever the count is zero, even if no badge was ever
            // created here.
            dispatchUri(UriRouter.buildMeBadgeHideUri());
        }
    }

    @SuppressLint("DefaultLocale")
    private void setupListeners() {
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Odd scroll positions are skipped, which halves the updates. Events that
                    // arrive after the fragment is detached are also dropped.
                    if (getActivity() == null || scrollY % 2 != 0) {
                        return;
                    }
                    // Reports the scroll offset with isHome=false through the URI dispatcher.
                    dispatchUri(Uri.parse(String.format("uri://main/scroll?scrollY=%d&isHome=%b", scrollY, false)));
                    // Alpha is the scroll offset capped at 255, so scrollY 100 gives 100 and 400
                    // gives 255. A negative offset has 255 added, so -10 gives 245.
                    int newAlpha = Math.min(scrollY < 0 ? scrollY + 255 : scrollY, 255);
                    toolbarBackground.setAlpha(newAlpha);
                    // The status bar takes white at the same alpha, so it fades in together with
                    // the toolbar.
                    BarUtils.setStatusBarColor(getActivity(), Color.WHITE, newAlpha);
                    //黑色字体
                    if (newAlpha == 0) {
                        // At the top of the page the status bar colour is reset to 0, which is
                        // fully transparent.
                        BarUtils.setStatusBarColor(getActivity(), 0);
                    }
                    // Dark status-bar icons are used only while alpha is below 32. For example,
                    // alpha 20 gives dark icons and alpha 100 does not.
                    BarUtils.setStatusBarLightMode(getActivity(), newAlpha < 32);
                });
        // initView assigns blockAdapter just before this call, so the check normally passes.
        if (blockAdapter != null) {
            blockAdapter.setOnItemClickListener((adapter, view, position) -> {
                BlockAdapter.BlockItem item = (BlockAdapter.BlockItem) blockAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                // The cases switch on the title string resource id set in initView.
                switch (item.getTitle()) {
                    case R.string.redeem_code:
                        ActivityUtils.startActivity(RedeemActivity.class);
                        break;
                    case R.string.transaction_record:
                        ActivityUtils.startActivity(TransactionRecordActivity.newExpenseIntent(getContext()));
                        break;
                    case R.string.prize_record:
                        ActivityUtils.startActivity(PrizeRecordActivity.class);
                        break;
                    case R.string.activity_center:
                        ActivityUtils.startActivity(ActivityCenterActivity.class);
                        break;
                    default:
                        break;

                }
            });
        }
        mIvAvatar.setOnClickListener(new MeFragmentClickListener(this));

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // onCreateView runs again when the view is recreated; EventBus refuses a second register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The first call inflates the layout. Later calls reuse the tree, which must first be
        // removed from its old parent because a view with a parent cannot be added to another.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_me, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Views are bound again on every creation because onDestroyView unbinds them.
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        loadAvatar();
        setupListeners();
        return mRootView;
    }

    @SuppressWarnings("unused")
    public void blankHook() {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onResume() {
        super.onResume();
        // Profile text is read from preferences on each resume, so changes made on other screens
        // show up when the user returns.
        mTvNickname.setText(preferences.getString("nickName"));
        mTvID.setText(String.format(getString(R.string.account_id), preferences.getInt("userId")));
        // Masks the middle four of eleven digits. For example, 12345678901 becomes 123****8901; a
        // string that does not match is left as it is.
        mTvAccount.setText(preferences.getString("phoneNumber")
                .replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Appending "" turns the int into text. Passing a bare int to setText would be read as a
        // resource id.
        mTvLearnedDays.setText(preferences.getInt("learnedDays") + "");
        // The word count is a white click span, which needs the movement method on the next line
        // to respond to taps.
        mTvLearnedWords.setText(new SpanUtils().append(preferences.getInt("totalWords") + "")
                .setClickSpan(new TotalLearnedClickListener(this, Color.WHITE)).create());
        mTvLearnedWords.setMovementMethod(LinkMovementMethod.getInstance());

        //有新消息，显示个人信息页点标 | 清除个人信息页点标
        updateMessageBadge();
        loadAvatar();
    }


    @OnClick({R.id.btn_copy,
            R.id.item_settings,
            R.id.item_learning_record, R.id.item_add_class, R.id.item_learning_guide, R.id.item_faq,
            R.id.item_collection_words, R.id.item_contact_us, R.id.item_notification_settings,
            R.id.btn_coin_account, R.id.item_mates_rank, R.id.item_test, R.id.item_feedback, R.id.btn_invitation_gift,
            R.id.item_license, R.id.item_course})
    public void onViewClicked(View view) {
        // Created before the switch but started only by the branches that put a "url" extra.
        Intent intent = new Intent(getContext(), H5Activity.class);
        switch (view.getId()) {
            case R.id.btn_invitation_gift:
                EventTracker.getInstance().track("click_me_invitation_return_v1");
                // The invitation link opens only if both the cached bean and its inviteForCash
                // part exist. Otherwise the tap is tracked and nothing else happens.
                ActivityControlBean activityControlBean2 = (ActivityControlBean) CacheUtil.get(ACTIVITY_CONTROL_BEAN);
                if (null != activityControlBean2) {
                    if (null != activityControlBean2.getInviteForCash()) {
                        String url = activityControlBean2.getInviteForCash().getAppUrl();
                        UrlRouter.handleUrl(url);
                    }
                }

                break;
            case R.id.item_feedback:
                intent.putExtra("url", "https://jinshuju.net/f/O0JwVA");
                startActivity(intent);
                break;
            case R.id.item_test:
                ActivityUtils.startActivity(ExamListActivity.class);
                break;
            case R.id.btn_copy:
                try {
                    // Any failure here, including a null context on a detached fragment, falls
                    // into the catch and shows the failure toast ("复制失败") instead of crashing.
                    ClipboardManager cm = (ClipboardManager) getContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clipboard text has one value per line, in this order: nickname, user id,
                    // phone, openId, app version, channel, maker and model, Android release.
                    ClipData mClipData = ClipData.newPlainText("com.example.app",
                            preferences.getString("nickName") + "\n"
                                    + preferences.getInt("userId") + "\n"
                                    + preferences.getString("phoneNumber") + "\n"
                                    + preferences.getString("openId") + "\n"
                                    + "2.5.6" + "\n"
                                    + ChannelHelper.getChannel() + "\n"
                                    + Build.MANUFACTURER + Build.MODEL + "\n"
                                    + "Android " + Build.VERSION.RELEASE);
                    cm.setPrimaryClip(mClipData);
                    // The toast says the text was copied.
                    ToastUtils.showShort("已复制");
                } catch (Exception e) {
                    ToastUtils.showShort("复制失败");
                }
                break;
            case R.id.item_settings:
                ActivityUtils.startActivity(SettingsActivity.class);
                break;

            case R.id.item_mates_rank:
                // The rank list, daily reminder and learning record screens all open through
                // intents built by MeFlutterActivity factory methods.
                ActivityUtils.startActivity(MeFlutterActivity.createRankListIntent(getContext()));
                break;

            case R.id.item_notification_settings:

                ActivityUtils.startActivity(MeFlutterActivity.createEveryDayRemindIntent(getContext()));
                break;

            case R.id.item_collection_words:
                ActivityUtils.startActivity(CollectionWordsActivity.class);
                break;

            case R.id.item_learning_record:
                ActivityUtils.startActivity(MeFlutterActivity.createLearnRecordIntent(getContext()));
                break;

            case R.id.item_learning_guide:
                intent.putExtra("url", "https://static.example/page.html?key=202109-kccbwqFZgOqF");
                startActivity(intent);
                break;

            case R.id.item_license:
                intent.putExtra("url", "https://static.example/page.html?key=202010-jWpnLLpHOHqP");
                startActivity(intent);
                break;

            case R.id.item_faq:
                intent.putExtra("url", "https://static.example/page.html?key=202109-0r3Hc41Er4xK");
                startActivity(intent);
                break;

            case R.id.item_contact_us:
                intent.putExtra("url", "https://static.example/page.html?key=202109-RPcKurEJHeMO");
                startActivity(intent);
                break;

            case R.id.item_add_class:
                // addClassUrl is passed unchanged; it is null if no ActivityControl event has set
                // it yet.
                intent.putExtra("url", addClassUrl);
                startActivity(intent);
                break;
            case R.id.btn_coin_account:
                EventTracker.getInstance().track("click_jiguang_coin_v1");
                ActivityUtils.startActivity(CoinActivity.class);
                break;
            case R.id.item_course:
                // The course page opens only when a control exists and its URL is non-empty;
                // otherwise the tap does nothing.
                if (null != courseControl && !TextUtils.isEmpty(courseControl.getUrl())) {
                    intent.putExtra("url", courseControl.getUrl());
                    startActivity(intent);
                }
                break;
            default:
                break;


        }
    }

    /**
     * Called at view creation and on every resume. The avatar URL is tried first, the launcher
     * icon is shown while loading, and a second request for the same icon is the error fallback.
     */
    private void loadAvatar() {
        app.velterel.route.imageload.ImageLoader.with(this)
                .load(preferences.getString("avatarUrl"))
                .placeholder(R.mipmap.ic_launcher)
                .error(app.velterel.route.imageload.ImageLoader.with(this)
                        .load(Integer.valueOf(R.mipmap.ic_launcher))
                        .centerCrop())
                .centerCrop()
                .into(mIvAvatar);
    }

    /**
     * Has the shape of a dialog click handler that also receives the EditText. The field's current
     * text is opened as a URL in H5Activity.
     */
    private void openH5WithText(EditText editText, DialogInterface dialog, int which) {
        H5Activity.start(getContext(), editText.getText().toString());
    }

    /**
     * The argument is dereferenced at once, so it must be non-null. When isMenu is true, empty
     * menu titles fall back to the invite_friend and invitation_gift strings. The icon loads
     * asynchronously and is set at the end of the button only on success; on failure the button
     * keeps its current drawables. When isMenu is false, the button and its divider are hidden and
     * its compound drawables cleared.
     */
    public void updateInviteButton(ActivityControlBean.InviteControlBean inviteControlBean) {

        if (inviteControlBean.isMenu()) {
            mLineFunding.setVisibility(View.VISIBLE);
            mBtnInvitationGift.setVisibility(View.VISIBLE);
            String leftTitle = TextUtils.isEmpty(inviteControlBean.getMenuTitle()) ?
                    getString(R.string.invite_friend) :
                    inviteControlBean.getMenuTitle();
            String rightTitle = TextUtils.isEmpty(inviteControlBean.getMenuSubTitle()) ?
                    getString(R.string.invitation_gift) :
                    inviteControlBean.getMenuSubTitle();

            mBtnInvitationGift.setText(new SpanUtils().append(leftTitle)
                    .append("\n" + rightTitle)
                    .setFontSize(11, true)
                    .setForegroundColor(getResources().getColor(R.color.colorF7572A)).create());

            ImageLoader.loadDrawable(getContext(), inviteControlBean.getMenuIconPath(), R.drawable.ic_invitation_gift,
                    (success, resource) -> {
                        if (success) {
                            mBtnInvitationGift.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null);
                        }
                    });

        } else {
            mLineFunding.setVisibility(View.GONE);
            mBtnInvitationGift.setVisibility(View.GONE);
            mBtnInvitationGift.setCompoundDrawablesRelative(null, null, null, null);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the guarded register in onCreateView, so one
        // registration covers every view created over the fragment's lifetime.
        EnvironmentSwitcher.removeAllOnEnvironmentChangeListener();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind releases the bound views. After this, onActivityControlEvent returns early
        // through its null checks.
        unbinder.unbind();
    }

    public void scrollToTop() {
        // Animates the scroll back to the top. The scroll listener then fades the toolbar out as
        // the offset falls toward 0.
        mScroll.smoothScrollTo(0, 0);
    }

    @Override
    public String getPageName() {
        // Page name reported for this screen; the text means "My page".
        return "我的页面";
    }
}
