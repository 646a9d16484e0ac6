/*
 * Runs a reading home screen: a pull-to-refresh lesson list that loads in one of three modes kept
 * in loadMode. The modes are plain paged data, filtered pages, or one unpaged given list.
 * refreshData, applyFilter and getGivenList each reset the adapter's page and replace its
 * contents. loadNextPage continues paging only in DATA and FILTER mode. The filter sheet is
 * rebuilt after each refresh and calls back into applyFilter through its listener, while a
 * subscription request at view creation may show a popup under the gift button. EventBus
 * registration in onCreateView is paired with unregistration in onDestroyView, so the two must
 * stay together.
 */
package com.syritra.jgdc.business.reading.fragment;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.analytics.EventTracker;
import app.belrotix.BelroTixHelper;
import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.reading.activity.ReadingGiftListActivity;
import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.business.reading.adapter.ReadingHomeAdapter;
import com.syritra.jgdc.business.reading.adapter.ReadingHomeItemDecoration;
import com.syritra.jgdc.business.reading.calendar.ReadingCalendarDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.media.ReadingEmptyView;
import com.syritra.jgdc.data.bean.PageDataBean;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.bean.reading.ReadingSubscriptionBean;
import com.syritra.jgdc.data.http.response.reading.PlanResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.library.belrotix.PayCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class ReadingFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_today)
    public TextView mTvToday;
    @BindView(R.id.tv_today_title)
    public TextView mTvTodayTitle;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.fake_filter)
    public RelativeLayout mFakeFilterView;
    @BindView(R.id.tv_label)
    public TextView mTvFilterLabel;
    @BindView(R.id.btn_gift)
    public TextView mBtnGift;

    public ReadingHomeAdapter mAdapter;
    public ReadingCalendarDialog calendarDialog;
    public ReadingEmptyView mEmptyView;
    public ReadingListFilterSheet filterSheet;
    public ReadingRepo readingRepo = new ReadingRepo();
    /**
     * Not read by the paging code, which takes page numbers from the adapter's nextPage and
     * currentPage instead.
     */
    public int page;
    /**
     * Cleared by whichever list load succeeds first. Only a first paged load with a page size
     * other than -1 turns on the adapter's bottom space.
     */
    public boolean firstLoad = true;
    /**
     * Selects the request loadPage repeats for later pages. It is set by refreshData (DATA),
     * applyFilter (FILTER) and getGivenList (GIVEN).
     */
    public LoadMode loadMode = LoadMode.DATA;

    /**
     * Kept across view recreation so onCreateView reuses the same inflated tree instead of
     * inflating again.
     */
    public View mRootView;
    public Unbinder unbinder;

    public static ReadingFragment newInstance() {
        ReadingFragment fragment = new ReadingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(readingRepo);
        return repos;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_reading, container, false);
        } else {
            // A reused root may still be attached to the old container. A view can have only one
            // parent, so returning it while attached would make the framework throw when adding it
            // again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binds on every view creation because onDestroyView unbinds and the binding nulls all
        // view fields.
        unbinder = ButterKnife.bind(this, mRootView);

        // Unregistered in onDestroyView, so each create/destroy pair registers once. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this);

        initView();
        bindListeners();
        loadSubscriptionStatus();
        return mRootView;
    }

    private void initView() {
        // Starts with no data, so the empty view with its loading text shows until the first
        // response arrives.
        mAdapter = new ReadingHomeAdapter(getContext(), null);
        mEmptyView = new ReadingEmptyView(getContext()).setText("加载中").setRetryEnabled(false);
        mAdapter.setEmptyView(mEmptyView);
        mRvContent.setAdapter(mAdapter);
        // A reused root keeps its RecyclerView and decorations. Without this check each recreation
        // would add another decoration and stack the spacing.
        if (mRvContent.getItemDecorationCount() == 0) {
            mRvContent.addItemDecoration(new ReadingHomeItemDecoration());
        }
        // The refresh started here reaches refreshData through the refresh listener set in
        // bindListeners.
        mRefresh.autoRefresh();

        setFakeFilterPadding();
    }

    private void bindListeners() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                refreshData();
            }
        });
        mRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                loadNextPage();
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            int type = adapter.getItemViewType(position);
            // Items of view type 2 do not open a lesson. Every other position is cast to
            // LessonBean, so other view types must hold LessonBean data.
            if (type == 2) {
                return;
            }
            ActivityUtils.startActivity(ReadingLearningActivity.createIntent(getContext(), ((LessonBean) mAdapter.getData().get(position)).getLessonId()));
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.buy_item_tv: {
                    EventTracker.getInstance().track("click_enter_pay_article_page_banner_v1");
                    // Only a paid order (result code "100200") reloads. It then rebuilds the filter
                    // sheet, matching onPurchaseEvent. A failure or cancel leaves the screen unchanged.
                    BelroTixHelper.startPayWithCallback(getActivity(), 8888888, new PayCallback() {
                        @Override
                        public void onSuccess(String orderNo) {
                            refreshData();
                            showFilterSheet();
                        }

                        @Override
                        public void onFailed(int code, String message) {
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    break;
                }
                case R.id.btn_start_reading: {
                    ActivityUtils.startActivity(ReadingLearningActivity.createIntent(getContext(), ((LessonBean) mAdapter.getData().get(position)).getLessonId()));
                    break;
                }
                // The retry and filter buttons inside list rows both open the filter sheet.
                case R.id.btn_retry:
                case R.id.btn_filter: {
                    openFilterSheet();
                    break;
                }
                default: {
                    break;
                }
            }
        });
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the floating filter bar once the first visible item is past position 3:
                // first visible 4 shows it, 3 or less hides it. The cast requires a
                // LinearLayoutManager on the list.
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 3) {
                    mFakeFilterView.setVisibility(View.VISIBLE);
                } else {
                    mFakeFilterView.setVisibility(View.GONE);
                }
            }
        });
        // This retry reruns the refresh. Empty results later replace it with a listener that opens
        // the filter sheet.
        mEmptyView.setOnRetryListener(() -> mRefresh.autoRefresh());
        mRefresh.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                // Acts only at the start of a pull-down gesture, and turns the adapter's bottom
                // space off only while the floating filter bar is hidden.
                if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {
                    if (mFakeFilterView.getVisibility() == View.GONE) {
                        mAdapter.bottomSpaceValid(false);
                    }
                }
            }
        });
    }

    private void refreshData() {
        // Resets the page before the request, so a later-page response still in flight no longer
        // matches currentPage and is dropped in loadPage.
        mAdapter.resetPage();
        loadMode = LoadMode.DATA;
        readingRepo.loadHomePage(new ReadingRepo.Callback<PageDataBean<LessonBean>>() {
            @Override
            public void onSuccess(PageDataBean<LessonBean> data) {
                // Closes the refresh header only when a pull is in progress, because refreshData
                // also runs from purchases, page 0/1 paging and payment callbacks without a pull.
                if (mRefresh.getState() == RefreshState.Refreshing) {
                    mRefresh.finishRefresh(200);
                }
                showUpdatedCount(data.getTotalRecord());
                mAdapter.setNewData(data.getData());
                // A page size of -1 turns load-more off. Any other value turns it on, and on the
                // first load also enables the adapter's bottom space.
                if (data.getPageSize() == -1) {
                    mRefresh.setEnableLoadMore(false);
                    if (firstLoad) {
                        firstLoad = false;
                    }
                } else {
                    if (firstLoad) {
                        firstLoad = false;
                        mAdapter.bottomSpaceValid(true);
                    }
                    mRefresh.setEnableLoadMore(true);
                }
                // With zero results the empty view's retry is switched to open the filter sheet
                // and then disabled, so only the no-result text shows.
                if (data.getTotalRecord() == 0) {
                    mEmptyView.setText("没有找到相关课程");
                    mEmptyView.setOnRetryListener(() -> openFilterSheet());
                    mEmptyView.setRetryEnabled(false);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Closes both the refresh and load-more indicators and changes only the empty
                // view's text. Rows already in the adapter stay as they were.
                mRefresh.finishRefresh(200);
                mRefresh.finishLoadMore(false);
                mEmptyView.setText("网络错误");
            }
        });
        // Runs right after the request is sent, not when it returns. It replaces filterSheet with
        // a fresh instance on every refresh, and FILTER paging reads its ids and subscribed flag
        // from whichever instance is current.
        showFilterSheet();
    }

    private void getGivenList() {
        // GIVEN mode returns the whole list in one response. Load-more is turned off and loadPage
        // has no request for this mode.
        loadMode = LoadMode.GIVEN;
        mAdapter.resetPage();
        mRefresh.setEnableLoadMore(false);
        readingRepo.loadGivenLessons(new ReadingRepo.Callback<List<LessonBean>>() {
            @Override
            public void onSuccess(List<LessonBean> data) {
                if (mRefresh.getState() == RefreshState.Refreshing) {
                    mRefresh.finishRefresh(200);
                }
                // The count shown is the list size, since this response has no total record field.
                showUpdatedCount(data.size());
                mAdapter.setNewData(data);
                if (firstLoad) {
                    firstLoad = false;
                }

                if (data.isEmpty()) {
                    mEmptyView.setText("没有找到相关课程");
                    mEmptyView.setOnRetryListener(() -> openFilterSheet());
                    mEmptyView.setRetryEnabled(false);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefresh.finishRefresh(200);
                mRefresh.finishLoadMore(false);
                mEmptyView.setText("网络错误");
            }
        });
    }

    private void showUpdatedCount(int total) {
        // Renders the total as a bold 11dp number between the two text pieces; for example, 42
        // appears bold between them.
        mTvFilterLabel.setText(new SpanUtils()
                .append("已更新 ")
                .append(total + "").setBold()
                .setFontSize(11, true)
                .append(" 篇")
                .create());
    }

    private void loadNextPage() {
        // With no adapter the page is 1, which falls through to a full refresh.
        loadPage(mAdapter == null ? 1 : mAdapter.nextPage());
    }

    private void loadPage(int page) {
        // Page 0 or 1 means nothing past the first page is loaded yet, so the whole list reloads
        // instead of appending.
        if (page == 0 || page == 1) {
            refreshData();
            return;
        }
        // GIVEN mode reaches default and sends no request.
        switch (loadMode) {
            case DATA:
                readingRepo.loadLessonPage(page, new ReadingRepo.Callback<PageDataBean<LessonBean>>() {
                    @Override
                    public void onSuccess(PageDataBean<LessonBean> data) {
                        // Appends only if the adapter is still at this page (nextPage() would step it on). A response that
                        // lands after a reset or a mode change is dropped, not mixed into the new
                        // list.
                        if (mAdapter.currentPage != data.getPage()) {
                            return;
                        }
                        mAdapter.addData(data.getData());
                        // The response's last-page flag is passed straight to finishLoadMore. An
                        // error passes false.
                        if (data.getLastPage()) {
                            mRefresh.finishLoadMore(true);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        mRefresh.finishLoadMore(false);
                    }
                });
                break;
            case FILTER:
                // filterSheet is non-null here because FILTER mode is set only by applyFilter,
                // which runs from the sheet's listener.
                readingRepo.loadFilteredPage(page, filterSheet.buildFilterIds(), filterSheet.isSubscribed(), new ReadingRepo.Callback<PageDataBean<LessonBean>>() {
                    @Override
                    public void onSuccess(PageDataBean<LessonBean> data) {
                        // Also checks the mode, so a filtered page that arrives after switching to
                        // DATA or GIVEN is not appended to that list.
                        if (loadMode != LoadMode.FILTER || mAdapter.currentPage != data.getPage()) {
                            return;
                        }
                        mAdapter.addData(data.getData());
                        LogUtils.d("lastPage " + data.getLastPage());
                        if (data.getLastPage()) {
                            mRefresh.finishLoadMore(true);
                        } else {
                            mRefresh.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        mRefresh.finishLoadMore(false);
                    }
                });
                break;
            default:
                break;
        }
    }

    private void loadSubscriptionStatus() {
        requestSubscription();
    }

    private void showVipPopup(ReadingSubscriptionBean subscriptionBean) {
        if (subscriptionBean == null) {
            return;
        }
        // Only subscription type 3 shows the popup. A null response or any other type returns
        // before anything is stored.
        if (subscriptionBean.getType() != 3) {
            return;
        }
        // Stores false in the "userInfo" prefs under the key built from Calendar.
        SPUtils prefs = SPUtils.getInstance("userInfo");
        prefs.put(new Calendar().toString(), false);
        PopupWindow popup = new PopupWindow();
        // The transparent background together with setOutsideTouchable lets a touch outside the
        // popup close it.
        popup.setOutsideTouchable(true);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView iv = new ImageView(getContext());
        iv.setAdjustViewBounds(true);
        // Adds 16dp of right padding inside the image. The popup drops down from the gift button's
        // bottom-left corner.
        iv.setPadding(0, 0, ConvertUtils.dp2px(16), 0);
        iv.setImageResource(R.drawable.ic_reading_360_pop);
        popup.setContentView(iv);
        // Anchored to mBtnGift, so the view must be bound; requests finishing after unbind would
        // reach a null anchor.
        popup.showAsDropDown(mBtnGift);
    }

    @Deprecated
    private void showStartDialog() {
        // Writes false under the key built from Calendar before showing a style-2 dialog with a
        // two-line notice; the second line is 15dp in the accent color.
        SPUtils prefs = SPUtils.getInstance("userInfo");
        prefs.put(new Calendar().toString(), false);
        new CommonDialog(getContext())
                .setStyle(2)
                .setIcon(R.drawable.ic_reading_start)
                .setTitleText(R.string.reading_start)
                .setContentWithGravity(new SpanUtils()
                        .append(getString(R.string.reading_subscribe_success_notice) + "\n").setFontSize(15, true)
                        .append(getString(R.string.reading_subscribe_success_notice1)).setFontSize(15, true).setForegroundColor(getResources().getColor(R.color.colorF7572A))
                        .create(), Gravity.START)
                .setPositiveText(R.string.know2)
                .show();
    }

    @Deprecated
    private void showConventionDialog() {
        if (getContext() == null) {
            return;
        }
        SPUtils prefs = SPUtils.getInstance("userInfo");
        // Shows only when the subscription is marked activated.
        if (!prefs.getBoolean("isSubscriptionActivated")) {
            return;
        }
        // The count is raised to 1 on the first dismiss, so the dialog appears at most once.
        int count = prefs.getInt("readingConventionCount", 0);
        String calendar = new Calendar().toString();
        // Also skipped on a day whose key equals the stored todayCalendar, or whose own key is
        // already true. That key is set on dismiss, so today stays skipped.
        if (calendar.equals(prefs.getString("todayCalendar")) || prefs.getBoolean(calendar, false)) {
            return;
        }
        if (count >= 1) {
            return;
        }
        int type = prefs.getInt("readingSubscriptionType");
        String detailContent;
        // Type 2 uses the 180 detail text, type 3 the 360 text, and every other type the 21 text.
        switch (type) {
            case 2:
                detailContent = getString(R.string.reading_convention_detail_180);
                break;
            case 3:
                detailContent = getString(R.string.reading_convention_detail_360);
                break;
            default:
                detailContent = getString(R.string.reading_convention_detail_21);
                break;
        }
        CommonDialog dialog = new CommonDialog(getContext())
                .setStyle(2)
                .setIcon(R.drawable.ic_reading_convention)
                .setTitleText(R.string.reading_convention)
                .setContentWithGravity(new SpanUtils()
                        .append(detailContent).setFontSize(13, true)
                        .create(), Gravity.START)
                .setPositiveText(R.string.know2);
        dialog.show();
        // The count and today's flag are written on dismiss, not on show.
        final int newCount = count + 1;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                prefs.put("readingConventionCount", newCount);
                prefs.put(new Calendar().toString(), true);
            }
        });
    }

    private void requestSubscription() {
        readingRepo.loadSubscription(new ReadingRepo.Callback<ReadingSubscriptionBean>() {
            @Override
            public void onSuccess(ReadingSubscriptionBean response) {
                // On error the response is ignored and no popup appears.
                showVipPopup(response);
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    @OnClick({R.id.btn_calendar, R.id.btn_gift, R.id.fake_filter, R.id.btn_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_calendar: {
                // The dialog is created once and reused. Each tap reloads plan data into it and
                // requests the subscription again, which can show the popup again.
                if (calendarDialog == null) {
                    calendarDialog = new ReadingCalendarDialog();
                }
                calendarDialog.showDialog(getChildFragmentManager());
                loadCalendarPlans();
                requestSubscription();
                break;
            }
            case R.id.btn_filter: {
                openFilterSheet();
                break;
            }
            case R.id.btn_gift: {
                ActivityUtils.startActivity(ReadingGiftListActivity.class);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Builds and wires a new sheet without showing it. openFilterSheet shows the current one,
     * creating it first if none exists.
     */
    private void showFilterSheet() {
        filterSheet = ReadingListFilterSheet.newInstance(readingRepo);
        filterSheet.setListener((tagId, given, subscribed, hasResult) -> applyFilter(tagId, given, subscribed, hasResult));
    }

    private void openFilterSheet() {
        if (filterSheet == null) {
            showFilterSheet();
        }
        filterSheet.showDialog(getChildFragmentManager());
    }

    private void setFakeFilterPadding() {
        mFakeFilterView.setPadding(ConvertUtils.dp2px(32), 0, ConvertUtils.dp2px(32), 0);
    }

    private void applyFilter(String tagId, boolean given, boolean subscribed, boolean hasResult) {
        showLoading();
        // A given selection switches to the single unpaged list and skips the tag and subscribed
        // flag.
        if (given) {
            getGivenList();
            return;
        }
        loadMode = LoadMode.FILTER;
        mAdapter.resetPage();
        // Load-more stays off until the first filtered page returns and its page size decides.
        mRefresh.setEnableLoadMore(false);
        // The first page is requested with the tagId from the callback. Later pages in loadPage
        // rebuild their ids from filterSheet.buildFilterIds().
        readingRepo.loadFilteredPage(1, tagId, subscribed, new ReadingRepo.Callback<PageDataBean<LessonBean>>() {
            @Override
            public void onSuccess(PageDataBean<LessonBean> data) {
                if (mRefresh.getState() == RefreshState.Refreshing) {
                    mRefresh.finishRefresh(200);
                }
                showUpdatedCount(data.getTotalRecord());
                mAdapter.setNewData(data.getData());
                if (data.getPageSize() == -1) {
                    mRefresh.setEnableLoadMore(false);
                    if (firstLoad) {
                        firstLoad = false;
                    }
                } else {
                    if (firstLoad) {
                        firstLoad = false;
                        mAdapter.bottomSpaceValid(true);
                    }
                    mRefresh.setEnableLoadMore(true);
                }
                if (data.getTotalRecord() == 0) {
                    mEmptyView.setText("没有找到相关课程");
                    mEmptyView.setOnRetryListener(() -> openFilterSheet());
                    mEmptyView.setRetryEnabled(false);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mRefresh.finishRefresh(200);
                mRefresh.finishLoadMore(false);
                mEmptyView.setText("网络错误");
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Subscribe
    public void onPurchaseEvent(String event) {
        if ("eventReadingPurchaseSuccess".equalsIgnoreCase(event)) {
            refreshData();
            showFilterSheet();
        }
    }

    public void playGiftAnimation() {
        // Returns when the button is unbound, because this public method can be called from
        // outside after unbind has nulled the view.
        if (mBtnGift == null) {
            return;
        }
        // Over 500ms the scale dips to 0.8 at 125ms, rises to 1.2 at 250ms, holds until 375ms and
        // settles at 1.0.
        PropertyValuesHolder phScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, 0.8f),
                Keyframe.ofFloat(0.5f, 1.2f),
                Keyframe.ofFloat(0.75f, 1.2f),
                Keyframe.ofFloat(1.0f, 1.0f));
        PropertyValuesHolder phScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
                Keyframe.ofFloat(0f, 1.0f),
                Keyframe.ofFloat(0.25f, 0.8f),
                Keyframe.ofFloat(0.5f, 1.2f),
                Keyframe.ofFloat(0.75f, 1.2f),
                Keyframe.ofFloat(1.0f, 1.0f));
        // Rotation swings between -15 and 15 degrees every 50ms over the same 500ms, starting and
        // ending at 0.
        PropertyValuesHolder phRotation = PropertyValuesHolder.ofKeyframe(View.ROTATION,
                Keyframe.ofFloat(0.0f, 0.0f),
                Keyframe.ofFloat(0.1f, -15.0f),
                Keyframe.ofFloat(0.2f, 15.0f),
                Keyframe.ofFloat(0.3f, -15.0f),
                Keyframe.ofFloat(0.4f, 15.0f),
                Keyframe.ofFloat(0.5f, -15.0f),
                Keyframe.ofFloat(0.6f, 15.0f),
                Keyframe.ofFloat(0.7f, -15.0f),
                Keyframe.ofFloat(0.8f, 15.0f),
                Keyframe.ofFloat(0.9f, -15.0f),
                Keyframe.ofFloat(1.0f, 0.0f));

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(mBtnGift, phScaleX, phScaleY, phRotation);
        animator.setDuration(500);
        animator.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field and detaches the click listeners. Later async callbacks
        // that touch those fields would then hit null views.
        unbinder.unbind();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getPageName() {
        return "外刊阅读首页";
    }

    @Override
    public void onResume() {
        super.onResume();
        SPUtils prefs = SPUtils.getInstance("userInfo");
        String calendar = new Calendar().toString();
        // Loads only on a day whose key equals the stored todayCalendar and whose flag is true or
        // not yet stored.
        if (calendar.equals(prefs.getString("todayCalendar")) && prefs.getBoolean(calendar, true)) {
            loadTodayCalendar();
        }
    }

    private void loadTodayCalendar() {
        readingRepo.loadPlanCounts(new ReadingRepo.Callback<Object>() {
            @Override
            public void onSuccess(Object response) {

            }

            @Override
            public void onError(String code, String msg) {

            }
        });

    }

    /**
     * Reloads the plan list and marks its learning days on the open calendar dialog.
     */
    private void loadCalendarPlans() {
        readingRepo.loadPlanCounts(new ReadingRepo.Callback<PlanResponse>() {
            @Override
            public void onSuccess(PlanResponse response) {
                // The dialog is created lazily on the first calendar tap, so it can still be null
                // when plan data arrives.
                if (calendarDialog != null) {
                    calendarDialog.setCalendarData(response.getCalendarsWithScheme());
                }
            }
        });
    }

    /**
     * DATA pages the home list, FILTER pages the filtered list and GIVEN is one unpaged list.
     */
    public enum LoadMode {
        DATA,
        FILTER,
        GIVEN
    }
}
