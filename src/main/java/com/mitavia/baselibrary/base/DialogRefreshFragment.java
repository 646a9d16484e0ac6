/*
 * Shows a paged list inside a dialog fragment, pairing a SmartRefreshLayout with a RecyclerView
 * fed by a BaseQuickAdapter. bindView wires the refresh layout and then the recycler view, and
 * initialize posts DialogRefreshRunnable to the recycler view. onRefresh and loadMore set the
 * shared refreshing, pageIndex and lastId state and then call the subclass's requestData. The
 * subclass hands results back through setData (page-number mode) or setDataAndLastId (lastId
 * mode). Both go through loadData, which replaces or appends rows and then calls finishLoad to
 * decide whether the last page was reached and to close the refresh and load-more indicators.
 */
package com.mitavia.baselibrary.base;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavia.baselibrary.BaseApplication;
import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.widget.ColorDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dinuscxj.itemdecoration.GridOffsetsItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import app.base.DialogLoadMoreListener;
import app.base.DialogRefreshListener;
import app.base.DialogRefreshRunnable;
import app.base.DialogSpanSizeLookup;
import app.base.MvpPresenter;
import com.blankj.utilcode.util.ConvertUtils;
import app.common.EmptyUtils;
import app.common.ValidationUtil;
import base.common.library.http.exception.ApiException;
import app.ui.widget.AppLoadMoreView;

import java.util.List;

/**
 * 刷新加载控件基类.
 * <p>
 * 继承本类
 * 需要实现的方法：{@link #createAdapter()},{@link #requestData()},{@link #getRefreshLayoutId()},{@link #getRecyclerViewId()},{@link #getRemotePageSize()},and is's optional: {@link #getEmptyImageRes()},{@link #getEmptyText()}
 * <p>
 * 配置项
 * 是否需要空界面 {@link #setEmptyEnabled(boolean)}
 * 下拉刷新设置  {@link #setRefreshEnabled(boolean)}
 * 加载更多设置  {@link #setEnableLoadMore(boolean)}
 * 是否需要初始化数据 {@link #setInitialLoadEnabled(boolean)}
 * 是否需要顶部刷新 {@link #setHeaderEnabled(boolean)}
 * RecyclerView是否固定尺寸 {@link #setHasFixedSize(boolean)}
 *
 * @see BaseDialogFragment
 */
public abstract class DialogRefreshFragment<P extends MvpPresenter> extends BaseDialogFragment<P> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Recomputed by finishLoad from isLastPage for every batch that is delivered.
     */
    public boolean lastPageReached;

    public View emptyView;
    public View loadMoreEndView;
    /**
     * Set true when an empty or loading view is put into the adapter, and cleared by
     * updateEmptyState once a non-empty list arrives; helper classes read it through
     * getEmptyViewShown.
     */
    public boolean emptyViewShown;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Created lazily by getAdapter, which initRecyclerView calls during bindView. showEmptyView3,
     * setData, setDataAndLastId and setHeaderFooterEmpty use this field directly, so they need
     * bindView to have run first.
     */
    public BaseQuickAdapter adapter;
    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefreshLayout;
    //页面大小
    public int pageSize = 10;
    //初始页码
    public int startPage = 1;
    //当前页
    public int pageIndex = startPage;
    //最后条信息id
    public String lastId = ValidationUtil.emptyValue();
    //允许空布局显示
    public boolean emptyEnabled = true;
    //允许开启刷新
    public boolean refreshEnabled = true;
    //允许开启加载更多
    public boolean loadMoreEnabled = true;
    //是否开启顶部刷新控件.
    public boolean headerEnabled = true;
    //RecyclerView尺寸是否固定
    public boolean mHasFixedSize = false;
    //加载更多后自动调用loadMoreComplete（）
    public boolean autoLoadMore = false;
    //分页模式
    public boolean pageType = false;
    //当前类型为grid模式：表示grid列数，其他模式：表示0
    public int mSpanCount = 0;
    //是否需要初始化加载数据.
    public boolean initialLoadEnabled = true;
    /**
     * Stored by setHeaderFooterEmpty and passed straight to the adapter.
     */
    public boolean mHeadAndEmptyEnable;
    public boolean mFootAndEmptyEnable;
    //是否刷新动作
    public boolean refreshing = true;

    /**
     * The decoration is built even when mRecyclerView is still null, and is then dropped.
     */
    public void addGridDecoration() {
        GridOffsetsItemDecoration gridOffsetsItemDecoration = new GridOffsetsItemDecoration(1);
        gridOffsetsItemDecoration.Xc(DensityUtil.dp2px(1.0F));
        gridOffsetsItemDecoration.Wc(DensityUtil.dp2px(1.0F));
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(gridOffsetsItemDecoration);
        }
    }

    public void addDividerDecoration() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
        }
    }

    /**
     * 获取recyclerView的显示高度.
     */
    public int getRecyclerViewHeight() {
        // Before the view is bound this returns MATCH_PARENT (-1) instead of a size; before the
        // first layout pass the measured height is 0.
        if (getRecyclerView() == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return getRecyclerView().getMeasuredHeight();
    }

    /**
     * 获取recyclerView的显示宽度.
     */
    public int getRecyclerViewWidth() {
        if (getRecyclerView() == null) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return getRecyclerView().getMeasuredWidth();
    }

    /**
     * Applies the same extra top margin as getEmptyView, so the loading view and the empty view
     * sit at the same height. The margin is added only when ll_empty exists and its params are
     * LinearLayout params.
     */
    public View createLoadingView() {
        View loadingView = inflateLoadingView();
        if (getEmptyMarginTop() != 0) {
            LinearLayout llEmpty = loadingView.findViewById(R.id.ll_empty);
            if (null != llEmpty) {
                ViewGroup.LayoutParams params = llEmpty.getLayoutParams();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin += getEmptyMarginTop();
                    llEmpty.setLayoutParams(params);
                }

            }

        }
        return loadingView;
    }

    public View inflateEmptyLayout() {
        return View.inflate(BaseApplication.getInstance(), R.layout.layout_empty_view_base, null);
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public View inflateLoadingView() {
        return View.inflate(BaseApplication.getInstance(), R.layout.base_common_dialog_loading, null);
    }

    /**
     * 子类决定是否需要使用空布局显示
     */
    public boolean getEmptyEnabled() {
        return emptyEnabled;
    }

    /**
     * 是否为刷新动作
     */
    public boolean getRefreshing() {
        return refreshing;
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        // Also runs after every request, because onRequestFinished calls onPageShow.
        showLoading3();
    }

    public void showEmptyView3() {
        // Unlike showLoadingView, this reads the adapter field with no null check.
        if (emptyEnabled) {
            emptyViewShown = true;
            adapter.setEmptyView(getEmptyView());
        }
    }

    /**
     * 设置允许开启刷新
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        // The flag is stored so initRefreshLayout applies it if the view is not bound yet; once
        // bound, the change takes effect at once. setEnableLoadMore, setHeaderEnabled and
        // setHasFixedSize follow the same pattern.
        this.refreshEnabled = refreshEnabled;
        if (null != mRefreshLayout) {
            mRefreshLayout.setEnableRefresh(this.refreshEnabled);
        }
    }

    /**
     * 显示加载中布局.
     */
    public void showLoadingView() {
        if (adapter == null) {
            return;
        }
        emptyViewShown = true;
        adapter.setEmptyView(createLoadingView());
    }

    @Override
    public void bindView(View view) {
        // The refresh layout is set up first, then the recycler view, which creates the adapter
        // and the layout manager.
        super.bindView(view);
        initRefreshLayout(view);
        initRecyclerView(view);
        loadMoreEndView = View.inflate(BaseApplication.getInstance(), R.layout.item_load_more_end, null);
    }

    public void initRecyclerView(View rootView) {
        // There is no null check here, so getRecyclerViewId must resolve to a view in the root
        // layout.
        mRecyclerView = rootView.findViewById(getRecyclerViewId());
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setHasFixedSize(mHasFixedSize);
        getAdapter().bindToRecyclerView(mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * 初始化刷新控件.
     */
    public void initRefreshLayout(View rootView) {
        // An id of 0 means there is no refresh layout. Paging then depends only on the adapter's
        // own load-more when autoLoadMore is set.
        if (getRefreshLayoutId() == 0) {
            return;
        }
        mRefreshLayout = rootView.findViewById(getRefreshLayoutId());
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setEnableHeaderTranslationContent(headerEnabled);
        mRefreshLayout.setEnableRefresh(refreshEnabled);
        mRefreshLayout.setEnableLoadMore(loadMoreEnabled);
        // A single DialogRefreshListener handles both pull-to-refresh and load-more.
        mRefreshLayout.setOnRefreshLoadMoreListener(new DialogRefreshListener(this));
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    /**
     * 当到达listView底部后，加载更多的动作.
     */
    public void loadMore() {
        // With refreshing false, the next loadData appends. For example, pageIndex goes from 1 to
        // 2 before requestData runs.
        refreshing = false;
        pageIndex += 1;
        requestData();
    }

    public BaseQuickAdapter getAdapter() {
        // The adapter is created once, and AppLoadMoreView is attached at that moment.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setLoadMoreView(new AppLoadMoreView());
        }
        return adapter;
    }

    /**
     * 获取空视图布局
     */
    public View getEmptyView() {
        // Each call inflates a fresh view and overwrites emptyView. The image and text change only
        // when the subclass hooks return a non-zero resource or a non-null text.
        emptyView = inflateEmptyLayout();
        final ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        if (getEmptyImageRes() != 0) {
            ivEmpty.setImageResource(getEmptyImageRes());
        }
        final TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_title);
        if (getEmptyText() != null) {
            tvEmpty.setText(getEmptyText());
        }
        if (getEmptyMarginTop() != 0) {
            LinearLayout llEmpty = emptyView.findViewById(R.id.ll_empty);
            if (null != llEmpty) {
                ViewGroup.LayoutParams params = llEmpty.getLayoutParams();
                if (params instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) params).topMargin += getEmptyMarginTop();
                    llEmpty.setLayoutParams(params);
                }
            }
        }
        return emptyView;
    }

    public String getLastId() {
        return lastId;
    }

    /**
     * 获取recyclerView的LayoutManager，首次调用时创建
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        // Subclasses change the layout by overriding createLayoutManager, for example to return
        // createGridLayoutManager. This has to be in place before initRecyclerView calls this
        // method.
        if (layoutManager == null) {
            this.layoutManager = createLayoutManager();
        }
        return layoutManager;
    }

    /**
     * 获取页面大小
     */
    public int getPageSize() {
        // A positive remote size wins and is kept in pageSize. For example, if the remote size is
        // 20 once and later 0, the method keeps returning 20; otherwise the default is 10.
        int remotePageSize = getRemotePageSize();
        if (remotePageSize > 0) {
            pageSize = remotePageSize;
        }
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void notifyRefreshLayout() {
        if (mRefreshLayout != null) {
            // Starts the refresh animation, which drives the listener installed in
            // initRefreshLayout.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void initialize() {
        if (getRecyclerView() != null) {
            // The runnable is posted to the recycler view's message queue, so it runs later, not
            // inside initialize.
            getRecyclerView().post(new DialogRefreshRunnable(this));
        }
    }

    /**
     * 是否分页
     */
    public boolean isPageType() {
        return pageType;
    }

    /**
     * 根据数据状态更新空界面状态
     */
    public void updateEmptyState(List<?> list) {
        // An empty list shows the empty view only when emptyEnabled is set; a non-empty list only
        // clears the flag.
        if (EmptyUtils.isListEmpty(list)) {
            showEmptyView3();
        } else {
            emptyViewShown = false;
        }
    }

    /**
     * 加载数据
     */
    public void loadData(List<?> list) {
        // After onRefresh (refreshing true) the batch replaces the data; after loadMore
        // (refreshing false) it is appended.
        if (getRefreshing()) {
            replaceData(list);
        } else {
            appendData(list);
        }
    }

    /**
     * 顺序添加元素
     */
    public void appendData(List<?> data) {
        // A null or empty batch adds no rows but still reaches finishLoad, so the load-more
        // indicator is closed.
        if (data != null && !data.isEmpty()) {
            getAdapter().addData(data);
            refreshItemRange(data.size());
        }
        finishLoad(data, "没有更多数据");
    }

    /**
     * 刷新集合数据
     */
    public void replaceData(List<?> data) {
        if (getAdapter() == null) {
            return;
        }
        // Data is replaced first, then indicators are finished, then the empty view is chosen from
        // the same list.
        setNewData(data);
        finishLoad(data, "");
        updateEmptyState(data);
    }

    public void addDividerDecorationRes(@ColorRes int colorRes) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getContext(), colorRes)));
        }
    }

    public void onRefresh() {
        // Setting refreshing true makes the next delivered batch replace rows instead of appending
        // them.
        refreshing = true;
        // Refresh always starts again from startPage and puts lastId back to its initial value.
        pageIndex = startPage;
        lastId = ValidationUtil.emptyValue();
        requestData();
    }

    /**
     * grid模式下需要刷新布局
     */
    public void refreshItemRange(int itemCount) {
        // Only runs in grid mode with a non-empty batch.
        if (!(mSpanCount <= 0 || itemCount <= 0)) {
            //1、获取在notify之前的数量
            int preItemCount = getAdapter().getData().size() - itemCount;
            //2、计算刷新指定位置
            int positionStart = preItemCount - mSpanCount;
            if (positionStart > 0) {
                // Adapter positions include header views, so the header count is added to the
                // start position.
                getAdapter().notifyItemRangeChanged(positionStart + getAdapter().getHeaderLayoutCount(), itemCount);
            }
        }
    }

    public void setStartPage(int startPage) {
        // Only startPage changes here; pageIndex keeps its current value until onRefresh resets
        // it.
        this.startPage = startPage;
    }

    /**
     * 设置分页数据列表
     * 服务数据中，是否最后一页中是通过数据列表的元素数量判断的
     */
    public void setData(List<?> data) {
        // In page-number mode, isLastPage judges the last page from the list size against
        // getPageSize. The empty view is installed before loading, through the adapter field.
        if (emptyEnabled) {
            adapter.setEmptyView(getEmptyView());
        }
        setPageType(true);
        loadData(data);
    }

    /**
     * 设置加载更多开关
     */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        if (null != mRefreshLayout) {
            mRefreshLayout.setEnableLoadMore(this.loadMoreEnabled);
        }
    }

    /**
     * 设置RecyclerView是否固定尺寸
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        mHasFixedSize = hasFixedSize;
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(mHasFixedSize);
        }
    }

    /**
     * 设置头尾部空布局
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
        // Requires the adapter to exist already, since the field is used directly.
        adapter.setHeaderFooterEmpty(mHeadAndEmptyEnable, mFootAndEmptyEnable);

    }

    /**
     * 动态设置lastId
     */
    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * 刷新集合数据
     */
    public void setNewData(@Nullable List<?> data) {
        if (getAdapter() == null) {
            return;
        }
        getAdapter().setNewData(data);
        // With autoLoadMore on, the adapter turns off its own load-more when the first page does
        // not fill the screen.
        if (autoLoadMore) {
            getAdapter().disableLoadMoreIfNotFullPage();
        }
    }

    public void setPageType(boolean isPageType) {
        pageType = isPageType;
    }

    public void addDividerDecorationSized(@ColorRes int colorRes, int sizeDp) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), colorRes), ConvertUtils.dp2px(sizeDp)));
        }
    }

    /**
     * 设置适配器的自动加载更多
     */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
        if (getAdapter() != null) {
            if (this.autoLoadMore) {
                // Only the true branch attaches DialogLoadMoreListener; false turns adapter
                // load-more off. finishLoad and onRequestFinished also check this flag.
                adapter.setOnLoadMoreListener(new DialogLoadMoreListener(this));
            } else {
                getAdapter().setEnableLoadMore(false);
            }
        }
    }

    /**
     * 设置是否允许各种顶部刷新
     */
    public void setHeaderEnabled(boolean isHeaderEnabled) {
        headerEnabled = isHeaderEnabled;
        if (null != mRefreshLayout) {
            mRefreshLayout.setEnableHeaderTranslationContent(headerEnabled);
        }
    }

    public void setEmptyEnabled(boolean isEmptyEnabled) {
        emptyEnabled = isEmptyEnabled;
    }

    /**
     * 是否启用初始化加载.
     */
    public void setInitialLoadEnabled(boolean initialLoadEnabled) {
        this.initialLoadEnabled = initialLoadEnabled;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRequestFinished(ApiException error) {
        // Runs after each request whether or not it failed. It closes the header when refreshing
        // and the footer when load-more is on, so the spinners stop even when no data arrived.
        super.onRequestFinished(error);
        onPageShow();

        if (mRefreshLayout != null) {
            if (refreshing) {
                mRefreshLayout.finishRefresh();
            }
            if (loadMoreEnabled) {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (getAdapter() != null && autoLoadMore) {
            getAdapter().loadMoreComplete();
        }
    }

    /**
     * 加载完成
     */
    public void finishLoad(List<?> list, String endHintText) {
        // The page type and lastId must already be set, which setData and setDataAndLastId do
        // before loadData.
        lastPageReached = isLastPage(isPageType(), list, getPageSize(), getLastId());
        if (refreshing && null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
        // When a refresh lands on the last page, both the refresh layout and the adapter are
        // marked as having no more data.
        if (refreshing && lastPageReached) {
            if (null != mRefreshLayout) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (getAdapter() != null) {
                getAdapter().loadMoreEnd();
            }
        } else {
            // For appended batches, the refresh layout takes priority when load-more is on. The
            // adapter's own load-more is used only without it and with autoLoadMore.
            if (null != mRefreshLayout && loadMoreEnabled) {
                if (lastPageReached) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                    // This clears a no-more-data state left from an earlier last page, for example
                    // after a refresh brings back a full page.
                    mRefreshLayout.setNoMoreData(false);
                }
            } else if (autoLoadMore) {
                if (getAdapter() != null) {
                    if (lastPageReached) {
                        getAdapter().loadMoreEnd();
                    } else {
                        getAdapter().loadMoreComplete();
                    }
                }
            }
        }
    }

    /**
     * 设置分页数据列表和lastId
     * 服务数据中，是否最后一页中需要lastId判断
     */
    public void setDataAndLastId(List<?> data, String lastId) {
        // In lastId mode, isLastPage judges the last page from the lastId the server returns, not
        // from the list size.
        if (emptyEnabled) {
            adapter.setEmptyView(getEmptyView());
        }
        setPageType(false);
        // This must come before loadData, because finishLoad reads the value through getLastId.
        setLastId(lastId);
        loadData(data);
    }

    /**
     * 获取适宜当前布局的GridLayoutManager
     */
    public GridLayoutManager createGridLayoutManager(int spanCount, int orientation) {
        // The stored span count is what refreshItemRange uses to step back one row.
        mSpanCount = spanCount;
        final GridLayoutManager manager = new GridLayoutManager(getContext(), mSpanCount, orientation, false);
        DialogSpanSizeLookup spanSizeLookup = new DialogSpanSizeLookup(this, spanCount);
        manager.setSpanSizeLookup(spanSizeLookup);
        return manager;
    }

    //----------创建适配器----------//
    public abstract BaseQuickAdapter createAdapter();

    /**
     * 是否为最后一页
     */
    public boolean isLastPage(final boolean isPageType, List<?> list, int pageSize, String lastId) {
        // Page-number mode ignores lastId, and lastId mode ignores the list size. For example, in
        // lastId mode a null, blank or "0" value after trimming (such as " 0 ") ends paging.
        if (isPageType && ValidationUtil.isListTooShort(list, pageSize)) {
            return true;
        } else if (!isPageType && (lastId == null || lastId.trim().equals("") || lastId.trim().equals("0"))) {
            return true;
        }
        return false;
    }

    /**
     * 空布局显示图片
     */
    public int getEmptyImageRes() {
        // The hooks at 627, 634 and 641 default to 0 or null, which leaves the layout's own image,
        // text and margin unchanged.
        return 0;
    }

    /**
     * 空布局显示文字
     */
    public String getEmptyText() {
        return null;
    }

    /**
     * 空列表时上间距
     */
    public int getEmptyMarginTop() {
        return 0;
    }

    /**
     * 子类必须提供RecyclerView的Id
     */
    @IdRes
    public abstract int getRecyclerViewId();

    /**
     * 子类必须提供RefreshLayout的Id
     */
    @IdRes
    public abstract int getRefreshLayoutId();

    public DialogRefreshFragment asDialogFragment() {
        return this;
    }

    /**
     * 子类必须实现requestData()方法获取数据
     */
    public abstract void requestData();

    /**
     * 子类获取远程接口设置的每页加载数量
     */
    public abstract int getRemotePageSize();

    // Accessors used by the listeners and runnables in app.base
    public static boolean getAutoLoadMore(DialogRefreshFragment fragment) {
        // Static accessors that let the helper classes in app.base read state without going
        // through instance methods.
        return fragment.autoLoadMore;
    }

    public static boolean getEmptyViewShown(DialogRefreshFragment fragment) {
        return fragment.emptyViewShown;
    }

    public static boolean getInitialLoadEnabled(DialogRefreshFragment fragment) {
        return fragment.initialLoadEnabled;
    }
}
