/*
 * Drives the home learning screen: a study calendar, an ad banner pager, a status block for the
 * user's plan state, and either a learning panel or a trial panel. The choice between those
 * panels, and most of their text, comes from the "userInfo" preference store. onCreateView binds
 * the views, then runs initView, initData and bindListeners in that order, and registers a
 * minute-tick receiver. onResume first redraws from the stored preferences and then asks the
 * network again. Network results come back through callback classes in other packages, which read
 * and write this fragment's fields through the public static accessors.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.Pair;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.github.demono.AutoScrollViewPager;
import com.github.demono.adapter.InfinitePagerAdapter;
import com.haibin.calendarview.CalendarView;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.learning.calendar.GameMonthView;
import com.syritra.jgdc.business.learning.widget.PatchDialog;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.BannerBean;
import com.syritra.jgdc.data.bean.StaticTextBean;
import com.syritra.jgdc.data.http.response.BannerResponse;
import com.syritra.jgdc.data.http.response.CalendarResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import app.dialog2.CommonDialog;
import game.GameStatus;
import app.learning.callback.CalendarCallback;
import app.learning.callback.CalendarPageChangeListener;
import app.learning.callback.LearningBannerAdapter;
import app.learning.callback.LearningBannerCallback;
import app.learning.callback.LearningCalendarListener;
import app.learning.callback.LearningFragmentLoginCallback;
import app.learning.callback.LearningInitCallback;
import app.learning.callback.LearningPreloadCallback;
import app.learning.callback.LearningStaticTextCallback;
import app.learning.callback.PatchDialogListener;
import app.calendar.CalendarMonth;
import app.calendar.MonthChangeObservable;
import vocabulary.LearningManager;
import app.belrotix.BelroTixHelper;
import app.common2.DateUtil;
import app.common2.ImageLoader;
import app.common2.UriRouter;
import app.analytics.EventTracker;
import app.common.CacheUtil;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class LearningFragment extends BaseFragment {
    @BindView(R.id.tv_id_mark)
    public TextView mTvIdMark;
    @BindView(R.id.cv_ad_banner)
    public CardView mCvAdBanner;
    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;
    @BindView(R.id.tv_current_month_year)
    public TextView mTvCurrentMonthYear;
    @BindView(R.id.calendar)
    public CalendarView mCalendarView;
    @BindView(R.id.btn_shrink)
    public ImageView mBtnShrink;
    @BindView(R.id.cl_calendar_container)
    public ConstraintLayout mClCalendarContainer;

    @BindView(R.id.tv_game_state)
    public TextView mTvGameState;
    @BindView(R.id.tv_days_remain)
    public TextView mTvDaysRemain;
    @BindView(R.id.btn_re_buy)
    public TextView mBtnReBuy;
    @BindView(R.id.btn_go_exp_3_days)
    public TextView mBtnGoExp3Days;
    @BindView(R.id.tv_total_words)
    public TextView mTvTotalWords;
    @BindView(R.id.tv_learning_book)
    public TextView mTvLearningState;
    @BindView(R.id.tv_mission_state)
    public TextView mTvMissionState;
    @BindView(R.id.btn_begin_learning)
    public Button mBtnBeginLearning;
    @BindView(R.id.tv_total_time_today)
    public TextView mTvTotalTimeToday;
    @BindView(R.id.tv_total_words_today)
    public TextView mTvTotalWordsToday;

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    public Unbinder unbinder;

    /**
     * Inflated once and kept across view recreation; onCreateView reuses it instead of inflating
     * again.
     */
    public View mRootView;
    /**
     * Used as the toolbar background; initView starts it at alpha 0 and the scroll listener raises
     * its alpha as the page scrolls down.
     */
    public Drawable bottomLineDrawable;

    public final UserRepo userRepo = new UserRepo();

    /**
     * Holds the month-change subscription made in bindListeners; onDestroyView clears it so the
     * stream stops with the view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared preference store read by nearly every panel: counts, book name, user status, days
     * remaining, flags.
     */
    public SPUtils userPrefs = SPUtils.getInstance("userInfo");
    /**
     * Last value read from the "todayLearningDuration" preference by updateLearningPanel; 10 is
     * the cut-off that switches the begin button between its two looks.
     */
    public int todayLearningDuration;
    public CalendarResponse calendarResponse;
    /**
     * Year and month last emitted by the calendar's month-change stream; reloadCurrentMonth
     * reloads them. Both are 0 until the first emission arrives.
     */
    public int currentYear;
    public int currentMonth;

    /**
     * Stays null until showBanner receives a non-empty list, so the visibility and resume handlers
     * skip banner work while it is null.
     */
    public InfinitePagerAdapter bannerAdapter;
    /**
     * Kept so bindListeners can remove the previous listener before adding a new one when the view
     * is rebuilt.
     */
    private CalendarPageChangeListener bannerPageChangeListener;

    /**
     * Set by setBannerResponse from a callback; trackBannerAd looks up ads by position in its
     * list.
     */
    public BannerResponse bannerResponse;
    /**
     * A calendar day stored and read by other callbacks only through getPendingAdvert and
     * setPendingAdvert.
     */
    public com.haibin.calendarview.Calendar pendingAdvert;
    /**
     * Created in initView and given its listener in bindListeners, so initView must run before
     * bindListeners.
     */
    public PatchDialog patchDialog;

    @BindView(R.id.btn_open_class)
    public TextView mBtnOpenClass;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.content)
    public NestedScrollView mScroll;
    @BindView(R.id.tv_label_top)
    public TextView mTvLabelTop;
    @BindView(R.id.tv_label_banner)
    public TextView mTvLabelBanner;
    @BindView(R.id.tv_label_bottom)
    public TextView mTvLabelBottom;
    @BindView(R.id.btn_share)
    public Button mBtnShare;
    @BindView(R.id.scroll_trial)
    public ScrollView mScrollTrial;
    @BindView(R.id.cv_top)
    public CardView mCvTop;
    @BindView(R.id.vp_banner)
    public AutoScrollViewPager mVpBanner;
    @BindView(R.id.refresh)
    public SwipeRefreshLayout mRefresh;
    public TimeTickReceiver timeTickReceiver;


    /**
     * Once the "initState" preference is true, the init request is skipped; otherwise the repo is
     * asked to init, and the result goes to LearningInitCallback.
     */
    private void requestInitState() {
        if (userPrefs.getBoolean("initState", false)) {
            return;
        }
        userRepo.init(new LearningInitCallback(this));
    }


    /**
     * Paints the status bar white at the given alpha, or clears its color to 0 when alpha is 0.
     * Light mode is turned on only below 0x20 (32). For example, alpha 20 turns light mode on and
     * alpha 100 turns it off.
     */
    private void updateStatusBarAlpha(int alpha) {
        com.blankj.utilcode.util.BarUtils.setStatusBarColor(getActivity(), Color.WHITE, alpha);
        if (alpha == 0) {
            com.blankj.utilcode.util.BarUtils.setStatusBarColor(getActivity(), 0);
        }
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(getActivity(), alpha < 0x20);
    }


    /**
     * Only acts once both the pager and its adapter exist. When the page becomes visible it calls
     * Qp and reports an ad view for the position that Sc maps from the pager's current item; when
     * hidden it calls Rp.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mVpBanner != null && bannerAdapter != null) {
            if (isVisibleToUser) {
                mVpBanner.Qp();
            } else {
                mVpBanner.Rp();
            }
            if (isVisibleToUser) {
                trackBannerAd(bannerAdapter.Sc(mVpBanner.getCurrentItem()));
            }
        }

    }

    /**
     * Static forwarder so classes outside this fragment can report an ad view at a given list
     * position.
     */
    public static void trackBannerAdAt(LearningFragment f, int pos) {
        f.trackBannerAd(pos);
    }

    /**
     * The index is a position in bannerResponse's list. A null response or list stops quietly, and
     * a null entry sends nothing. Any exception, such as an index outside the list, is printed and
     * swallowed so the event is just skipped.
     */
    private void trackBannerAd(int i) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            if (bannerResponse == null || bannerResponse.getList() == null) {
                return;
            }
            BannerBean data = bannerResponse.getList().get(i);
            if (data != null) {
                map.put("ad_id",data.getId());
                EventTracker.getInstance().trackEvent("view_ad", map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared refresh path used by swipe-to-refresh, the day-change receiver, onResume and
     * refreshFromReceiver. It rechecks sign-in through LearningFragmentLoginCallback and reloads
     * the month last shown.
     */
    private void refreshData() {
        userRepo.isSignedIn(new LearningFragmentLoginCallback(this));
        reloadCurrentMonth();
    }

    // Reloads the data once the day changes.
    class TimeTickReceiver extends BroadcastReceiver {
        /**
         * ACTION_TIME_TICK arrives once a minute, so comparing today's day-of-month with the one
         * 60 seconds earlier catches the first tick after midnight. For example, a tick at
         * 00:00:30 is compared with 23:59:30; the days differ, so the data reloads.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_TIME_TICK.equals(intent.getAction())) {
                long currentTimeMillis = System.currentTimeMillis();
                Calendar cur = Calendar.getInstance();
                cur.setTime(new Date(currentTimeMillis));
                Calendar last = Calendar.getInstance();
                last.setTime(new Date(currentTimeMillis - 60000));
                if (cur.get(Calendar.DAY_OF_MONTH) != last.get(Calendar.DAY_OF_MONTH)) {
                    refreshData();
                }
            }
        }
    }
    /**
     * Fills the learning panel from preferences and the static-text cache. For example, a duration
     * of 12 with a cached threshold of 15 gives the continue label with the stroke background, a
     * visible share button, a 10dp start margin, and the uncompleted tip formatted with 15.
     */
    @SuppressLint("SetTextI18n")
    private void updateLearningPanel() {
        mTvTotalWords.setText(userPrefs.getInt("totalWords", 0)+"");
        mTvTotalWords.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // The stored name is used unless LearningManager already has an active book, whose name
        // then wins.
        String name = userPrefs.getString("currentVocabularyName", "无");
        if (LearningManager.getInstance().getBookListResponse() != null
                && LearningManager.getInstance().getBookListResponse().getActiveBook() != null) {
            name = LearningManager.getInstance().getBookListResponse().getActiveBook().getName();
        }
        // "无" is the stored default, and is treated like an empty name: both show the select-book
        // tip instead of a name.
        if ("无".equals(name) || TextUtils.isEmpty(name)) {
            mTvLearningState.setText(R.string.tip_select_book_to_learning);
        } else {
            mTvLearningState.setText(name);
        }
        todayLearningDuration = userPrefs.getInt("todayLearningDuration", 0);
        mTvTotalTimeToday.setText(todayLearningDuration+"");
        mTvTotalWordsToday.setText(userPrefs.getInt("todayTotalWords", 0) + "");
        mTvTotalWordsToday.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // Below 10 the button shows the begin label in filled style and the share button is
        // hidden; at 10 or more it shows the continue label in outlined style and share appears.
        mBtnBeginLearning.setText(todayLearningDuration < 10 ? R.string.begin_learning : R.string.continue_learning);
        mBtnBeginLearning.setBackgroundResource(todayLearningDuration < 10 ? R.drawable.bg_button_common : R.drawable.bg_button_stroke_main_bold);
        mBtnBeginLearning.setTextColor(getResources().getColor(todayLearningDuration < 10 ?  R.color.colorFFFFFF: R.color.color43C6AC));
        mBtnShare.setVisibility(todayLearningDuration<10?View.GONE:View.VISIBLE);
        // The begin button's start margin depends on the share button next to it: 10dp when share
        // is visible, 16dp when it is gone.
        ViewGroup.MarginLayoutParams layoutParams =(ViewGroup.MarginLayoutParams) mBtnBeginLearning.getLayoutParams();
        layoutParams.setMarginStart(ConvertUtils.dp2px(mBtnShare.getVisibility() == View.VISIBLE ?10:16));
        mBtnBeginLearning.setLayoutParams(layoutParams);
        // The mission threshold defaults to 10 and is replaced only by a positive value from the
        // cached static text, so a missing cache or a value of 0 or less keeps 10.
        StaticTextBean staticTextCache = (StaticTextBean) CacheUtil.get("static_text");
        int studyTime = 10;
        if (staticTextCache != null && staticTextCache.getLearningTimeThreshold() > 0) {
            studyTime = staticTextCache.getLearningTimeThreshold();
        }
        // The mission counts as done when today's duration reaches the threshold; otherwise the
        // tip is formatted with the threshold itself.
        if (todayLearningDuration >= studyTime) {
            mTvMissionState.setText(R.string.tip_mission_completed);
        } else {
            mTvMissionState.setText(String.format(getString(R.string.tip_mission_uncompleted), studyTime));
        }
    }

    /**
     * Builds the trial panel text. The word count defaults to 300 and the study time to 10, and a
     * cached static-text value replaces either one only when it is positive.
     */
    private void updateTrialPanel() {
        int color = Color.parseColor("#F1335A");
        StaticTextBean staticTextCache = (StaticTextBean) CacheUtil.get("static_text");
        int buyWords = 300;
        if (staticTextCache != null && staticTextCache.getHomeTrialPlan() > 0) {
            buyWords = staticTextCache.getHomeTrialPlan();
        }
        int studyTime = 10;
        if (staticTextCache != null && staticTextCache.getLearningTimeThreshold() > 0) {
            studyTime = staticTextCache.getLearningTimeThreshold();
        }
        // trial_tip must split on "#split#" into at least six parts. Part 4 is a format string
        // that takes the word count, and parts 2 and 4 are drawn bold in the highlight color.
        String[] labelTopArr = getString(R.string.trial_tip).split("#split#");
        mTvLabelTop.setText(new SpanUtils()
                .append(labelTopArr[0])
                .append(labelTopArr[1]).setFontSize(17, true)
                .append(labelTopArr[2]).setBold().setForegroundColor(color).setFontSize(17, true)
                .append(labelTopArr[3]).setFontSize(17, true)
                .append(String.format(labelTopArr[4], buyWords)).setBold().setForegroundColor(color).setFontSize(17, true)
                .append(labelTopArr[5]).setFontSize(17, true).create()
        );
        String labelBottom = String.format(getString(R.string.king_ten_thousands_words), studyTime);
        mTvLabelBottom.setText(labelBottom);
        // label_banner must split into at least three parts. The first is formatted with the study
        // time, the second is bold, and the third is underlined in the theme color.
        String[] labelMid = getString(R.string.label_banner).split("#split#");
        mTvLabelBanner.setText(new SpanUtils()
                .append(String.format(labelMid[0], studyTime))
                .append(labelMid[1]).setBold().setFontSize(20, true)
                .append(labelMid[2]).setForegroundColor(getResources().getColor(R.color.color43C6AC)).setUnderline().setFontSize(13, true)
                .create());
        // The first call stores the current time and leaves the three-day button as it was. Later
        // calls show it only after more than 24 hours (86,400,000 ms) have passed since that
        // stored time, and hide it before then.
        long over24h = userPrefs.getLong("over24h", 0L);
        if (over24h <= 0L) {
            userPrefs.put("over24h", System.currentTimeMillis());
        } else if (System.currentTimeMillis() - over24h > 24 * 60 * 60 * 1000) {
            mBtnGoExp3Days.setVisibility(View.VISIBLE);
        } else {
            mBtnGoExp3Days.setVisibility(View.GONE);
        }
    }

    /**
     * A new receiver is created and registered on every onCreateView, and onDestroyView
     * unregisters it, so the two calls must stay paired.
     */
    private void registerTimeTickReceiver() {
        timeTickReceiver = new TimeTickReceiver();
        IntentFilter timeChangeFilter = new IntentFilter(Intent.ACTION_TIME_TICK);
        getContext().registerReceiver(timeTickReceiver, timeChangeFilter);
    }

    /**
     * DateUtil turns the year and month into a start and end value for the calendar grid; the
     * summary for that range is handed to CalendarCallback.
     */
    private void loadMonthData(int year, int month) {
        Pair<Long, Long> monthRange = DateUtil.getMonthGridRange(year, month);
        userRepo.getStartupSummary(monthRange.first, monthRange.second, new CalendarCallback(this));
    }

    private void reloadCurrentMonth() {
        loadMonthData(currentYear, currentMonth);
    }

    /**
     * Four requests are started at once, each with its own callback that holds this fragment. The
     * init request is skipped once the initState flag is set.
     */
    private void initData() {
        userRepo.getAd(new LearningBannerCallback(this));
        userRepo.getStaticText(new LearningStaticTextCallback(this));
        userRepo.getBookList(new LearningPreloadCallback(this));
        requestInitState();
    }


    /**
     * Returns the argument, so a callback can store the response and keep using it in one
     * expression.
     */
    public static BannerResponse setBannerResponse(LearningFragment f, BannerResponse response) {
        f.bannerResponse = response;
        return response;
    }

    /**
     * Static forwarder letting a callback display a banner response on this fragment.
     */
    public static void showBannerFor(LearningFragment f, BannerResponse response) {
        f.showBanner(response);
    }

    /**
     * Only a non-empty list builds a new adapter, calls Qp and reports position 0 as viewed. A
     * null or empty response just hides the card and leaves any earlier adapter in place.
     */
    private void showBanner(BannerResponse response) {
        if (response != null && response.getList() != null && response.getList().size() > 0) {
            mCvAdBanner.setVisibility(View.VISIBLE);
            bannerAdapter = new LearningBannerAdapter(this, response);
            mVpBanner.setAdapter(bannerAdapter);
            mVpBanner.Qp();
            trackBannerAd(0);
        } else {
            mCvAdBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the calendar, the refresh gesture, the dialog, scrolling and the banner pager. It runs
     * on every onCreateView, so the banner listener is swapped out rather than added again.
     */
    @SuppressLint("DefaultLocale")
    private void bindListeners() {

        // throttleLast passes on at most the latest month per second, so fast swiping between
        // months starts one load instead of one for each page.
        disposables.add(new MonthChangeObservable(mCalendarView).share()
                .throttleLast(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<CalendarMonth>) calendarMonth -> {
                    // The months array is indexed by month minus 1, so months arrive numbered 1 to
                    // 12. For example, month 3 uses entry 2, followed by two spaces and the year.
                    mTvCurrentMonthYear.setText(String.format("%s  %s",
                            getResources().getStringArray(R.array.months)[calendarMonth.getMonth() - 1],
                            calendarMonth.getYear()));
                    currentYear = calendarMonth.getYear();
                    currentMonth = calendarMonth.getMonth();
                    loadMonthData(calendarMonth.getYear(), calendarMonth.getMonth());
                }));
        mRefresh.setOnRefreshListener(this::refreshData);

        mCalendarView.setOnCalendarSelectListener(new LearningCalendarListener(this));
        patchDialog.setListener(new PatchDialogListener(this));

        // Only even scrollY values are handled. Each one is sent as a scroll URI through
        // handleUri, and the toolbar line and status bar alpha are set from it.
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (getActivity() == null) {
                return;
            }
            if (scrollY % 2 == 0) {
                handleUri(Uri.parse(String.format("uri://main/scroll?scrollY=%d&isHome=%b", scrollY, true)));
                // A negative scrollY gives 255 plus scrollY; otherwise alpha equals scrollY,
                // capped at 255. For example, -40 gives 215, 100 gives 100, and 400 gives 255.
                int alpha;
                if (scrollY < 0) {
                    alpha = 255 + scrollY;
                } else {
                    alpha = scrollY;
                }
                alpha = Math.min(alpha, 255);
                bottomLineDrawable.setAlpha(alpha);
                updateStatusBarAlpha(alpha);
            }
        });

        // Without this removal, each rebuild of the view would add another page listener to the
        // same pager.
        if (bannerPageChangeListener != null) {
            mVpBanner.removeOnPageChangeListener(bannerPageChangeListener);
        }
        bannerPageChangeListener = new CalendarPageChangeListener(this);
        mVpBanner.addOnPageChangeListener(bannerPageChangeListener);
    }

    /**
     * The static accessors that follow let callback classes in other packages read and replace
     * this fragment's fields; each setter returns the value it stored.
     */
    public static CalendarResponse getCalendarResponse(LearningFragment f) {
        return f.calendarResponse;
    }

    public static com.haibin.calendarview.Calendar getPendingAdvert(LearningFragment f) {
        return f.pendingAdvert;
    }

    public static com.haibin.calendarview.Calendar setPendingAdvert(LearningFragment f, com.haibin.calendarview.Calendar c) {
        f.pendingAdvert = c;
        return c;
    }

    public static PatchDialog getPatchDialog(LearningFragment f) {
        return f.patchDialog;
    }

    public static UserRepo getUserRepo(LearningFragment f) {
        return f.userRepo;
    }

    public static InfinitePagerAdapter getBannerAdapter(LearningFragment f) {
        return f.bannerAdapter;
    }

    /**
     * The toolbar starts with a fully transparent bottom line. updateGameStatus(true) shows the
     * refresh spinner until data arrives. patchDialog has to exist here, before bindListeners
     * gives it a listener.
     */
    private void initView() {
        bottomLineDrawable = getResources().getDrawable(R.drawable.bg_bottom_line);
        bottomLineDrawable.setAlpha(0);
        mToolbar.setBackground(bottomLineDrawable);
        updateGameStatus(true);
        patchDialog = new PatchDialog(getContext());

        mCalendarView.setOnlyCurrentMode();
    }

    /**
     * Redraws the status block from preferences. showPb only turns on the refresh spinner and its
     * three colors. The trial panel is shown only when "isUserPaid" is false (default true) and
     * userStatus is not 0; otherwise the learning panel is shown.
     */
    @SuppressLint("DefaultLocale")
    public void updateGameStatus(boolean showPb) {
        if (showPb) {
            mRefresh.setRefreshing(true);
            mRefresh.setColorSchemeColors(getResources().getColor(R.color.color43C6AC),
                    getResources().getColor(R.color.colorFF6947),
                    getResources().getColor(R.color.colorFFC702));
        }
        mCalendarView.setMonthView(GameMonthView.class);
        mTvIdMark.setText(String.format("ID:%d", userPrefs.getInt("userId")));
        if (!userPrefs.getBoolean("isUserPaid", true) && userPrefs.getInt("userStatus") != 0) {
            mRefresh.setVisibility(View.GONE);
            mScrollTrial.setVisibility(View.VISIBLE);
            updateTrialPanel();
        } else {
            mRefresh.setVisibility(View.VISIBLE);
            mScrollTrial.setVisibility(View.GONE);
            updateLearningPanel();
        }
        int daysRemain = userPrefs.getInt("gameDaysRemain");
        String[] dayRemainMsgArr;
        // userStatus picks the status text. Values 0 to 3 are handled, and any other value leaves
        // the state and days labels as they were.
        switch (userPrefs.getInt("userStatus")) {
            case 0://试听
                // Within status 0, a "userStatusIgnoringExp" of 2 shows the same countdown as
                // status 2, with its title taken from GameStatus. Otherwise the experience-days
                // title is shown, with "expDaysTotal" defaulting to 3.
                if (userPrefs.getInt("userStatusIgnoringExp") == 2) {
                    mTvGameState.setText(GameStatus.getProcessingMessageRes(userPrefs));
                    mTvGameState.setTypeface(null, Typeface.BOLD_ITALIC);
                    dayRemainMsgArr = getString(R.string.tip_game_days_remain).split("#split#");
                    // Zero days left shows the last-day text. Otherwise the tip is split into a
                    // prefix and a suffix around the number, which is drawn bold at 16sp in the
                    // theme color; for example, 5 becomes prefix + "5" + suffix.
                    if (daysRemain == 0) {
                        mTvDaysRemain.setText(R.string.tip_game_last_day);
                    } else {
                        mTvDaysRemain.setText(new SpanUtils()
                                .append(dayRemainMsgArr[0])
                                .append("" + daysRemain).setBold().setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color43C6AC))
                                .append(dayRemainMsgArr[1])
                                .create());
                    }
                    mTvDaysRemain.setTextColor(getResources().getColor(R.color.color272163));
                    mTvDaysRemain.setTypeface(null, Typeface.NORMAL);
                } else {
                    mTvGameState.setText(String.format(getString(R.string.game_exp_days),
                            userPrefs.getInt("expDaysTotal", 3)));
                    mTvGameState.setTypeface(null, Typeface.BOLD_ITALIC);
                    dayRemainMsgArr = getString(R.string.tip_exp_days_remain).split("#split#");
                    int exp3DaysRemain = userPrefs.getInt("exp3daysRemain");
                    // Same pattern as the game countdown, but counting the "exp3daysRemain"
                    // preference and using the experience tip strings.
                    if (exp3DaysRemain == 0) {
                        mTvDaysRemain.setText(R.string.tip_exp_last_day);
                    } else {
                        mTvDaysRemain.setText(new SpanUtils()
                                .append(dayRemainMsgArr[0])
                                .append("" + exp3DaysRemain).setBold().setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color43C6AC))
                                .append(dayRemainMsgArr[1])
                                .create());
                    }

                    mTvDaysRemain.setTextColor(getResources().getColor(R.color.color272163));
                    mTvDaysRemain.setTypeface(null, Typeface.NORMAL);
                }
                mBtnReBuy.setVisibility(View.GONE);
                break;
            // Status 1 shows a go-buy prompt in bold theme color in place of a countdown.
            case 1://购买尚未开始
                mTvGameState.setText(R.string.game_not_started);
                mTvGameState.setTypeface(null, Typeface.NORMAL);
                mTvDaysRemain.setText(R.string.game_not_started_go_buy);
                mTvDaysRemain.setTextColor(getResources().getColor(R.color.color43C6AC));
                mTvDaysRemain.setTypeface(null, Typeface.BOLD);
                mBtnReBuy.setVisibility(View.GONE);
                break;
            // Status 2 takes its title from the "showTitle" preference, which is empty if unset.
            case 2:
                mTvGameState.setText(userPrefs.getString("showTitle", ""));
                mTvGameState.setTypeface(null, Typeface.BOLD_ITALIC);
                dayRemainMsgArr = getString(R.string.tip_game_days_remain).split("#split#");
                if (daysRemain == 0) {
                    mTvDaysRemain.setText(R.string.tip_game_last_day);
                } else {
                    mTvDaysRemain.setText(new SpanUtils()
                            .append(dayRemainMsgArr[0])
                            .append("" + daysRemain).setBold().setFontSize(16, true).setForegroundColor(getResources().getColor(R.color.color43C6AC))
                            .append(dayRemainMsgArr[1])
                            .create());
                }
                mTvDaysRemain.setTextColor(getResources().getColor(R.color.color272163));
                mTvDaysRemain.setTypeface(null, Typeface.NORMAL);
                mBtnReBuy.setVisibility(View.GONE);
                break;
            // Status 3 clears the countdown and is the only status that shows the re-buy button.
            case 3://游戏结束
                mTvGameState.setText(R.string.game_ended);
                mTvGameState.setTypeface(null, Typeface.BOLD);
                mTvDaysRemain.setText("");
                mBtnReBuy.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns a new list holding only userRepo on each call.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repoList = new ArrayList<>();
        repoList.add(userRepo);
        return repoList;
    }


    /**
     * Request code 5002 with RESULT_OK opens the vocabulary page; any other result is ignored
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5002 && resultCode == Activity.RESULT_OK) {
            handleUri(UriRouter.buildVocabularyUri());
        }
    }

    /**
     * The root view is reused when the fragment rebuilds its view. It is detached from its old
     * parent first, because a view can have only one parent. Binding, init, listeners and the
     * receiver run again on every call.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_learning, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        initView();
        initData();
        bindListeners();
        registerTimeTickReceiver();
        return mRootView;
    }

    /**
     * clear rather than dispose leaves the composite usable for the subscription added when the
     * view is rebuilt.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
        getContext().unregisterReceiver(timeTickReceiver);
    }

    /**
     * Rp is called whenever the pager is still bound, whatever its visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVpBanner != null) {
            mVpBanner.Rp();
        }
    }

    /**
     * Redraws from stored preferences without the spinner before the network refresh. The banner
     * handling matches setUserVisibleHint, but uses the current visibility hint.
     */
    @Override
    public void onResume() {
        super.onResume();
        //先显示上次的数据
        updateGameStatus(false);
        refreshData();
        if (mVpBanner != null && bannerAdapter != null) {
            if (getUserVisibleHint()) {
                mVpBanner.Qp();
            } else {
                mVpBanner.Rp();
            }
            if (getUserVisibleHint()) {
                trackBannerAd(bannerAdapter.Sc(mVpBanner.getCurrentItem()));
            }
        }
    }

    /**
     * intent2 is built on every click, but only the three-day button and the trial button actually
     * start it.
     */
    @OnClick({R.id.btn_previous_month, R.id.btn_next_month, R.id.btn_shrink,
            R.id.btn_go_buy, R.id.btn_go_trial,
            R.id.btn_re_buy, R.id.btn_game_help, R.id.btn_change_book, R.id.btn_go_exp_3_days,
            R.id.tv_total_words_today, R.id.tv_total_words, R.id.btn_begin_learning, R.id.btn_open_class,
            R.id.btn_share, R.id.cv_banner, R.id.btn_mode, R.id.tv_game_tip})
    public void onViewClicked(View view) {
        Intent intent2 = new Intent(getContext(), H5Activity.class);
        switch (view.getId()) {
            // Relies on the text set by updateLearningPanel: exactly "0" shows a dialog instead of
            // opening the list.
            case R.id.tv_total_words_today:
                if ("0".equals( mTvTotalWordsToday.getText().toString())) {
                    new CommonDialog(getContext()).setTitleText(R.string.tip_no_words_today).setPositiveText(R.string.confirm).show();
                    return;
                }
                com.blankj.utilcode.util.ActivityUtils.startActivity(TodayLearnedActivity.createIntent(getContext()));
                break;
            case R.id.tv_total_words:
                if ("0".equals( mTvTotalWords.getText().toString())) {
                    new CommonDialog(getContext()).setTitleText(R.string.tip_no_words_total).setPositiveText(R.string.confirm).show();
                    return;
                }
                com.blankj.utilcode.util.ActivityUtils.startActivity(TotalLearnedActivity.class);
                break;
            // Statuses 0, 2 and 3 behave the same. With no selected book (id 0 or less) they show
            // a toast and open the vocabulary page; otherwise they mark the start as coming from
            // home and let LearningManager check the user status. Status 1 goes to payment, and
            // other values do nothing.
            case R.id.btn_begin_learning:
                int userStatus = userPrefs.getInt("userStatus");
                switch (userStatus) {
                    case 0:
                        if (userPrefs.getInt("currentVocabularyId", 0) <= 0) {
                            ToastUtils.showLong(R.string.no_book_selected);
                            handleUri(UriRouter.buildVocabularyUri());
                        } else {
                            userPrefs.put("isFromHome", true);
                            LearningManager.getInstance().checkUserStatus(userRepo);
                        }
                        break;
                    case 1:
                        BelroTixHelper.payById(getActivity(), 9999999);
                        break;
                    case 2:
                    case 3:
                        if (userPrefs.getInt("currentVocabularyId", 0) <= 0) {
                            ToastUtils.showLong(R.string.no_book_selected);
                            handleUri(UriRouter.buildVocabularyUri());
                        } else {
                            userPrefs.put("isFromHome", true);
                            LearningManager.getInstance().checkUserStatus(userRepo);
                        }
                        break;
                }
                break;
            // Opens the cached top-banner page only when the activity-control cache and its top
            // banner both exist; otherwise it shows a short toast.
            case R.id.btn_open_class:
                ActivityControlBean activityControlCache = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                if (activityControlCache != null && activityControlCache.getBannerTop() != null) {
                    H5Activity.start(getContext(), activityControlCache.getBannerTop().getUrl());
                } else {
                    ToastUtils.showShort("暂时不可用");
                }
                break;
            case R.id.btn_share:
                com.blankj.utilcode.util.ActivityUtils.startActivity(ShareActivity.class);
                break;
            case R.id.btn_go_buy:
                SensorsUtils.track("click_now_sign_up");
                com.blankj.utilcode.util.LogUtils.e(new Object[]{"BelroTixHelper", "首页 btn_go_buy  "});
                BelroTixHelper.payById(getActivity(), 9999999);
                EventTracker.getInstance().track("click_enter_pay_tab_learn_v1");
                break;
            // Opens a fixed page in H5Activity through intent2.
            case R.id.btn_go_exp_3_days:
                SensorsUtils.track("click_3day_free");
                intent2.putExtra("url", "https://static.example/experience-camp/experience-camp.html");
                startActivity(intent2);
                break;
            // Both ids share this case, and the id picks the branch. When the guide flag is set,
            // the trial button opens the cached try page and returns early, so "click_try_learn"
            // is not tracked on that path.
            case R.id.btn_go_trial:
            case R.id.cv_banner:
                if (view.getId() == R.id.btn_go_trial) {
                    EventTracker.getInstance().track("click_try_learn_v1");
                    ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
                    if (bean != null && bean.getAddclass() != null && bean.getAddclass().isGuideAddClass()) {
                        intent2.putExtra("url", bean.getAddclass().getTryUrl());
                        startActivity(intent2);
                        return;
                    }
                    SensorsUtils.track("click_try_learn");
                    handleUri(UriRouter.buildVocabularyUri());
                } else {
                    EventTracker.getInstance().track("click_banner_main_v1");
                    SensorsUtils.track("click_bottom_banner");
                    com.blankj.utilcode.util.ActivityUtils.startActivity(SoftAdActivity.class);
                }
                break;
            case R.id.btn_shrink:
                toggleCalendarMode(mCalendarView);
                break;
            case R.id.btn_previous_month:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.btn_next_month:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.btn_game_help:
            case R.id.tv_game_tip:
                H5Activity.start(getContext(), "https://news-static.example/news.html?key=202109-8AY8ZgaNJAAN");
                break;
            case R.id.btn_change_book:
                handleUri(UriRouter.buildVocabularyUri());
                break;
            // Payment starts only for status 1 or 3. updateGameStatus shows this button only in
            // status 3.
            case R.id.btn_re_buy:
                if (userPrefs.getInt("userStatus") == 1
                        || userPrefs.getInt("userStatus") == 3) {
                    BelroTixHelper.payById(getActivity(), 9999999);
                }
                break;
            case R.id.btn_mode:
                com.blankj.utilcode.util.ActivityUtils.startActivity(LearningModeActivity.class);
                break;
        }
    }

    /**
     * Runs a 500 ms effect on the open-class button. Scale goes 1 to 0.8 at 25%, to 1.2 at 50%,
     * holds until 75%, then returns to 1. Rotation swings between -15 and 15 degrees every 10% (50
     * ms) and ends at 0. Does nothing once the view is unbound.
     */
    public void playOpenClassAnimation() {
        if (mBtnOpenClass == null) {
            return;
        }
        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, .8f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1f),
                Keyframe.ofFloat(.25f, .8f),
                Keyframe.ofFloat(.5f, 1.2f),
                Keyframe.ofFloat(.75f, 1.2f),
                Keyframe.ofFloat(1f, 1f));
        PropertyValuesHolder rotationHolder = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -15f),
                Keyframe.ofFloat(.2f, 15f),
                Keyframe.ofFloat(.3f, -15f),
                Keyframe.ofFloat(.4f, 15f),
                Keyframe.ofFloat(.5f, -15f),
                Keyframe.ofFloat(.6f, 15f),
                Keyframe.ofFloat(.7f, -15f),
                Keyframe.ofFloat(.8f, 15f),
                Keyframe.ofFloat(.9f, -15f),
                Keyframe.ofFloat(1f, 0f));
        ObjectAnimator bannerOpenClassAnimator = ObjectAnimator
                .ofPropertyValuesHolder(mBtnOpenClass, scaleXHolder, scaleYHolder, rotationHolder);
        bannerOpenClassAnimator.setDuration(500);
        bannerOpenClassAnimator.start();
    }


    /**
     * With a cached top banner, its icon is loaded first. Only a successful load while the view is
     * still bound shows the button, with the title and the icon above the text, and plays the
     * animation; a failed load changes nothing. Without the banner the button is hidden.
     */
    public void showOpenClassEntry() {
        ActivityControlBean activityControlCache =
                (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
        if (activityControlCache != null && activityControlCache.getBannerTop() != null) {
            String iconUrl = activityControlCache.getBannerTop().getIcon();
            ImageLoader.loadImage(getContext(), iconUrl, (isSuccess, resource) -> {
                if (mBtnOpenClass != null && isSuccess && resource != null) {
                    mBtnOpenClass.setVisibility(View.VISIBLE);
                    mBtnOpenClass.setText(activityControlCache.getBannerTop().getTitle());
                    mBtnOpenClass.setCompoundDrawablesRelativeWithIntrinsicBounds(null, resource, null, null);
                    playOpenClassAnimation();
                }
            });
        } else {
            if (mBtnOpenClass != null) {
                mBtnOpenClass.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static forwarder letting a receiver outside this fragment trigger refreshData.
     */
    public static void refreshFromReceiver(LearningFragment f) {
        f.refreshData();
    }

    public static SPUtils getUserPrefs(LearningFragment f) {

        return f.userPrefs;
    }

    private void toggleCalendarMode(CalendarView calendarView) {
        // When the month pager is hidden, the calendar expands to the month view and the button
        // offers to fold it. Otherwise Gp runs first, then the calendar collapses to the week view
        // and the button offers to unfold it.
        if (calendarView.getMonthViewPager().getVisibility() != View.VISIBLE) {
            calendarView.getWeekViewPager().setVisibility(View.GONE);
            calendarView.getMonthViewPager().setVisibility(View.VISIBLE);
            mBtnShrink.setImageResource(R.drawable.ic_arrow_up_main);
        } else {
            calendarView.Gp();
            calendarView.getWeekViewPager().setVisibility(View.VISIBLE);
            calendarView.getMonthViewPager().setVisibility(View.GONE);
            mBtnShrink.setImageResource(R.drawable.ic_arrow_down_main);
        }
    }

    /**
     * Stores a calendar response from a callback and returns it for chaining.
     */
    public static CalendarResponse setCalendarResponse(LearningFragment f, CalendarResponse c) {
        f.calendarResponse = c;
        return c;
    }

    public static void showCalendarFor(LearningFragment f, CalendarResponse response) {
        f.showCalendarScheme(response);
    }

    /**
     * Expects a non-null response; its scheme dates replace the ones on the calendar.
     */
    private void showCalendarScheme(CalendarResponse response) {
        mCalendarView.setSchemeDate(response.getCalendarWithScheme());
    }

    @Override
    public String getPageName() {
        return "首页日历";
    }
}
