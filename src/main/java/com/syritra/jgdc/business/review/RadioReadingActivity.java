/*
 * Shows a paged, pull-to-refresh list of radio reading lessons that loads in one of two modes:
 * DATA pages through the plain list, and FILTER pages through the ids chosen in the filter sheet.
 * loadInitialData starts DATA mode at page 1, and picking a filter calls loadList at page 1, which
 * switches to FILTER. Later pages go through loadPageByMode, which picks the repository call from
 * loadMode. That path is reached through the static loadPage accessor and through the NEED_LOAD
 * event that the detail screen posts when it runs past the last loaded lesson. The callbacks get
 * this activity and reach its adapter, empty view and loaders through the static accessors.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.reading.adapter.ReadingHomeAdapter;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.fragment.ReadingFragment;
import com.syritra.jgdc.business.reading.media.ReadingEmptyView;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import app.review.listeners.RadioReadingAppendCallback;
import app.review.listeners.RadioReadingInitialLoadCallback;
import app.review.listeners.RadioReadingPagingCallback;
import app.review.listeners.RadioReadingRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioReadingActivity extends BaseActivity {

  @BindView(R.id.toolbar) public Toolbar mToolbar;
  @BindView(R.id.tv_label) public TextView mTvLabel;
  @BindView(R.id.btn_filter) public TextView mBtnFilter;
  @BindView(R.id.rl_reading_filter) public RelativeLayout mRlReadingFilter;
  @BindView(R.id.srl_refresh) public SmartRefreshLayout mSrlRefresh;
  @BindView(R.id.rv_content) public RecyclerView mRvContent;
  public ReadingHomeAdapter mAdapter;
  public final ReadingRepo readingRepo = new ReadingRepo();
  public ReadingEmptyView mEmptyView;
  public ReadingFragment.LoadMode loadMode;
  public ReadingListFilterSheet filterSheet;

  /**
   * sibfa is the filter id string from the sheet. Page 1 restarts paging: it resets the adapter's
   * page counter, clears the no-more-data flag and sets FILTER mode. Later pages keep the current
   * state and only append, and the callback is told which page it is handling.
   */
  private void loadList(String sibfa, int page) {
    showLoading();
    if (page == 1) {
      mAdapter.resetPage();
      mSrlRefresh.setNoMoreData(false);
      loadMode = ReadingFragment.LoadMode.FILTER;
    }
    readingRepo.loadFilteredRadioList(page, sibfa, new RadioReadingPagingCallback(this,page));
  }

  private void bindListeners() {
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());

    // Retry on the empty view starts the same pull-to-refresh path as a user swipe.
    mEmptyView.setOnRetryListener(() -> mSrlRefresh.autoRefresh());
    mSrlRefresh.autoRefresh();
    mSrlRefresh.setOnRefreshLoadMoreListener(new RadioReadingRefreshListener(this));
    mAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Items of view type 2 do not open the detail screen. For the others, the adapter position
      // becomes the index the detail screen uses into LearningManager's secondary lesson list.
      if (adapter.getItemViewType(position) != 2) {
        ActivityUtils.startActivity(RadioReadingDetailActivity.createIntent(
                this, position));
      }
    });
    mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      // The retry button inside an item opens the filter sheet instead of reloading.
      if (view.getId() == R.id.btn_retry) {
        showFilterSheet();
      }
    });
  }

  private void initView() {
    //布局初始化
    mAdapter = new ReadingHomeAdapter(this, null);
    // The empty view starts with its loading text and retry turned off.
    mEmptyView = new ReadingEmptyView(this).setText("加载中").setRetryEnabled(false);
    mAdapter.setLockHidden(true);
    mAdapter.setEmptyView(mEmptyView);
    mRvContent.setAdapter(mAdapter);
    mRvContent.addItemDecoration(new RadioReadingItemDecoration());
    mRlReadingFilter.setBackgroundResource(R.drawable.bg_rounded_top_white_10);
  }

  private void initFilterSheet() {
    filterSheet = ReadingListFilterSheet.newRadioInstance(readingRepo);
    // Only the filter id string from the listener is used, and any new filter selection always
    // restarts at page 1.
    filterSheet.setListener((sibfa, fb, sb, fsb) -> loadList(sibfa, 1));
  }

  @OnClick(R.id.btn_filter)
  public void onViewClicked() {
    showFilterSheet();
  }

  /**
   * Posted by RadioReadingDetailActivity when the reader asks for the next lesson while on the
   * last loaded one. The next adapter page is fetched so the list, and the detail screen's
   * position, can move on. With no adapter it falls back to page 1, which reloads from scratch.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoadStatusChanged(RadioReadingDetailActivity.LoadStatus status) {
    if (RadioReadingDetailActivity.LoadStatus.NEED_LOAD == status) {
      loadPageByMode(mAdapter == null ? 1 : mAdapter.nextPage());
    }
  }

  /**
   * Pages 0 and 1 always reload from scratch in DATA mode, whatever the current mode. Above that,
   * loadMode must already be set by loadInitialData or loadList. For example, in FILTER mode page
   * 3 becomes loadList(current filter ids, 3), and in DATA mode page 2 is appended through
   * RadioReadingAppendCallback.
   */
  private void loadPageByMode(int page) {
    //根据不同加载模式取数
    if (page == 1 || page == 0) {
      loadInitialData();
      return;
    }
    switch (loadMode) {
      case DATA:
        readingRepo.loadRadioListByPage(page, new RadioReadingAppendCallback(this));
        break;
      case FILTER:
        loadList(filterSheet.buildFilterIds(), page);
        break;
    }
  }

  /**
   * The sheet is created lazily, so the filter button works even before the first initial load has
   * built one.
   */
  private void showFilterSheet(){
    if (filterSheet == null){
      initFilterSheet();
    }
    filterSheet.showDialog(getSupportFragmentManager());
  }

  /**
   * Resets paging to page 1 in DATA mode and replaces the filter sheet with a fresh instance.
   * Later FILTER pages therefore read their ids from this new sheet.
   */
  private void loadInitialData() {
    mAdapter.resetPage();
    mSrlRefresh.setNoMoreData(false);
    loadMode = ReadingFragment.LoadMode.DATA;
    readingRepo.loadRadioListByPage(1, new RadioReadingInitialLoadCallback(this));
    initFilterSheet();
  }

  /**
   * Static accessors for the callbacks in app/review/listeners.
   */
  public static ReadingHomeAdapter getAdapter(RadioReadingActivity activity) {
    return activity.mAdapter;
  }

  public static ReadingEmptyView getEmptyView(RadioReadingActivity activity) {
    return activity.mEmptyView;
  }

  public static void refreshData(RadioReadingActivity activity) {
    activity.loadInitialData();
  }

  public static void loadPage(RadioReadingActivity activity, int page) {
    activity.loadPageByMode(page);
  }

  /**
   * Returns the one repository this screen loads through, the same instance used for every list
   * call.
   */
  @Override
  public List<BaseRepo> getRepositories() {
    ArrayList<BaseRepo> repos = new ArrayList<>();
    repos.add(readingRepo);
    return repos;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BarUtils.setStatusBarColor(this, 0);
    BarUtils.setStatusBarLightMode(this, false);
    setContentView(R.layout.activity_radio_reading);
    // The views must be bound before initView and bindListeners touch them. The EventBus
    // registration here is undone in onDestroy.
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initView();
    bindListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }
}
