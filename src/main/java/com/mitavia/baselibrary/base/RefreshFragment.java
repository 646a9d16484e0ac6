/*
 * Provides a base fragment for a pull-to-refresh list built from a SmartRefreshLayout, a
 * RecyclerView and a BaseQuickAdapter. bindView wires the views, and initialize posts a
 * RefreshFragmentRunnable to start loading. Subclasses implement loadData, reading currentPage or
 * lastId, and return results through setData (page mode) or setNonPageData (lastId mode). Both go
 * through dispatchData, which replaces the list when refreshing is true (onRefresh, or the first
 * load) and appends when it is false (loadNextPage). updateLoadState then decides whether more
 * data exists and closes the refresh and load-more indicators, and onRequestFinished closes them
 * again after each request.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.Nullable;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;

import android.graphics.Color;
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

import app.base.MvpPresenter;
import app.base.RefreshFragmentRunnable;
import app.base.RefreshFragmentListener;
import app.base.RefreshFragmentLoadMoreListener;
import app.base.RefreshFragmentSpanSizeLookup;
import base.common.library.http.exception.ApiException;
import app.common.EmptyUtils;
import app.common.ValidationUtil;
import com.blankj.utilcode.util.ConvertUtils;
import app.ui.widget.AppLoadMoreView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public abstract class RefreshFragment<P extends MvpPresenter> extends BaseFragment<P>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Fallback page size; getPageSize overwrites it whenever getConfiguredPageSize returns a
     * positive value.
     */
    public int pageSize = 10;
    public int startPage = 1;
    /**
     * Recomputed by updateLoadState from isReachedEnd after every batch passed to appendData or
     * replaceData.
     */
    public boolean noMoreData;

    /**
     * Takes startPage's initial value only. setStartPage does not change it later, and onRefresh
     * resets it to startPage.
     */
    public int currentPage = startPage; //started with 1
    /**
     * Cursor for lastId mode; onRefresh clears it, and setNonPageData stores the value that comes
     * with each batch.
     */
    public String lastId = ValidationUtil.emptyValue();
    /**
     * Set when the empty or loading placeholder is put on the adapter, and cleared by
     * updateEmptyView when a refresh brings data; app.base classes read it through
     * isEmptyViewShown.
     */
    public boolean emptyViewShown;
    public View emptyView;

    public View loadMoreEndView;

    public RecyclerView mRecyclerView;
    public SmartRefreshLayout mRefreshLayout;
    public BaseQuickAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * These flags are applied when the views are initialised; their setters also push new values
     * to views that are already bound.
     */
    public boolean emptyViewEnable = true;
    public boolean refreshEnable=true;
    public boolean loadMoreEnable = true;
    public boolean headerEnable = true;
    public boolean mHeadAndEmptyEnable;
    public boolean mFootAndEmptyEnable;
    public boolean mHasFixedSize=false;
    /**
     * When true, the adapter's own load-more listener is installed, and updateLoadState and
     * onRequestFinished report to the adapter as well as the refresh layout.
     */
    public boolean loadMoreListenerEnabled=false;
    public boolean pageType = false; //true: use page parameter to load data; false: use lastId Parameters to load data;

    /**
     * Set by createGridLayoutManager; 0 means a non-grid layout, so notifyLastItemsChanged does
     * nothing.
     */
    public int mSpanCount=0;
    /**
     * Empty by default; subclasses override these to react to item and child clicks.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @IdRes
    public abstract int getRecyclerViewId();

    @IdRes
    public abstract int getRefreshLayoutId();


    /**
     * onRequestFinished calls this again after every request, so showLoading3 also runs each time
     * a request ends.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();
        showLoading3();
    }



    public abstract BaseQuickAdapter createAdapter();

    public String getEmptyText(){
        return null;
    }

    public int getEmptyImageRes(){
        return 0;
    }

    public int getEmptyMarginTop(){
        return 0;
    }

    public boolean isEmptyViewEnable() {
        return emptyViewEnable;
    }

    /**
     * 设置加载空数据视图
     */
    public void showEmptyView2() {
        // When the empty view is disabled, nothing changes and emptyViewShown keeps its old value.
        if (emptyViewEnable) {
            emptyViewShown = true;
            adapter.setEmptyView(getEmptyView());
        }
    }


    /**
     * The flag is stored so initRefreshLayout applies it if the layout is not bound yet; otherwise
     * it takes effect at once.
     */
    public void setEnableRefresh(boolean enable) {
        this.refreshEnable = enable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(refreshEnable);
        }
    }

    /**
     * Reads the adapter field directly, so this does nothing until getAdapter has created the
     * adapter.
     */
    public void showLoadingView() {
        if (adapter == null) {
            return;
        }
        emptyViewShown = true;
        adapter.setEmptyView(getLoadingViewWithMargin());
    }

    /**
     * Inflated from the application context with no parent. getEmptyView calls this on every use,
     * so each call yields a fresh view; override it to supply a different layout.
     */
    public View createEmptyView() {
        return View.inflate(BaseApplication.getInstance(), R.layout.layout_empty_view_base, null);
    }

    public View createLoadingView() {
        return View.inflate(BaseApplication.getInstance(), R.layout.base_common_dialog_loading, null);
    }

    @Override
    public void bindView(View view) {
        // Runs after the base binding, so the ids from getRefreshLayoutId and getRecyclerViewId
        // must exist in the bound view.
        super.bindView(view);

        initRefreshLayout(view);
        initRecyclerView(view);
        loadMoreEndView = View.inflate(BaseApplication.getInstance(), R.layout.item_load_more_end, null);
    }

    public void initRecyclerView(View view) {
        // The lookup result is used without a null check, so getRecyclerViewId must name a
        // RecyclerView in this layout.
        mRecyclerView= view.findViewById(getRecyclerViewId());
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setHasFixedSize(mHasFixedSize);
        // The cast after this call assumes the item animator is still a SimpleItemAnimator; change
        // animations are switched off so items re-bound by notify calls are redrawn in place.
        getAdapter().bindToRecyclerView(mRecyclerView);
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void initRefreshLayout(View view) {
        // Returning 0 opts out of the refresh layout and leaves mRefreshLayout null; every later
        // use checks for null.
        if (getRefreshLayoutId() == 0) {
            return;
        }
        mRefreshLayout=view.findViewById(getRefreshLayoutId());
         if (mRefreshLayout!=null) {
             mRefreshLayout.setEnableHeaderTranslationContent(headerEnable);
             mRefreshLayout.setEnableRefresh(refreshEnable);
             mRefreshLayout.setEnableLoadMore(loadMoreEnable); //是否启用上拉加载功能
             // Pull-to-refresh and load-more gestures go to RefreshFragmentListener, which holds
             // this fragment.
             mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshFragmentListener(this));
             mRefreshLayout.setEnableAutoLoadMore(true);
             mRefreshLayout.setEnableOverScrollBounce(false);
             mRefreshLayout.setEnableScrollContentWhenLoaded(true);
         }
    }

    /**
     * Marks the request as a load-more before loadData runs, so dispatchData appends the result;
     * for example currentPage 1 becomes 2.
     */
    public void loadNextPage() {
        refreshing = false;
        currentPage = currentPage + 1;
        loadData();
    }

    public abstract void loadData();


    /**
     * Creates the adapter lazily, so createAdapter runs only while the field is null, and attaches
     * AppLoadMoreView as its load-more view.
     */
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setLoadMoreView(new AppLoadMoreView());
        }
        return adapter;
    }

    /**
     * Builds a new empty view on each call and keeps it in emptyView. With the defaults (image 0,
     * text null) the layout's own image and title stay. A non-zero getEmptyMarginTop is added to
     * the existing top margin of ll_empty, e.g. 20px plus 40 gives 60px, but only when ll_empty
     * uses LinearLayout params.
     */
    public View getEmptyView() {
        emptyView = createEmptyView();
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        if (getEmptyImageRes()!=0) {
            iv_empty.setImageResource(getEmptyImageRes());

        }
        TextView tv_title = emptyView.findViewById(R.id.tv_title);


        if (getEmptyText()!=null) {
            tv_title.setText(getEmptyText());
        }

        if ( getEmptyMarginTop()!=0) {
            LinearLayout ll_empty = emptyView.findViewById(R.id.ll_empty);
            if (ll_empty != null) {
                ViewGroup.LayoutParams layoutParams = ll_empty.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams1.topMargin += getEmptyMarginTop();
                    ll_empty.setLayoutParams(layoutParams1);
                }
            }
        }
        return emptyView;
    }

    /**
     * Applies the same margin as getEmptyView to the loading layout, and skips it when that layout
     * has no ll_empty.
     */
    public View getLoadingViewWithMargin() {
        View loadingView = createLoadingView();
        if ( getEmptyMarginTop()!=0) {
            LinearLayout ll_empty = loadingView.findViewById(R.id.ll_empty);
            if (ll_empty != null) {
                ViewGroup.LayoutParams layoutParams = ll_empty.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) layoutParams;
                    layoutParams1.topMargin += getEmptyMarginTop();
                    ll_empty.setLayoutParams(layoutParams1);
                }
            }
        }
        return loadingView;
    }


    public String getLastId() {
        return lastId;
    }

    /**
     * Created lazily, a LinearLayoutManager by default; a subclass overrides createLayoutManager,
     * for example returning createGridLayoutManager, before bindView asks for it.
     */
    public RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = createLayoutManager();
        }
        return layoutManager;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * A positive configured size wins and is written back into pageSize; 0 or a negative value
     * keeps the stored one. For example, configured 20 returns 20, and configured 0 returns 10 if
     * nothing was stored before.
     */
    public int getPageSize() {
        int configuredPageSize = getConfiguredPageSize();
        if (configuredPageSize > 0) {
            pageSize = configuredPageSize;
        }
        return pageSize;
    }
    public abstract int getConfiguredPageSize();

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * -1 means the recycler view is not bound yet; before the first layout pass the measured size
     * can still be 0.
     */
    public int getRecyclerHeight(){
        if (getRecyclerView()==null){
            return -1;
        }
        return getRecyclerView().getMeasuredHeight();
    }

    public int getRecyclerWidth(){
        if (getRecyclerView()==null){
            return -1;
        }
        return getRecyclerView().getMeasuredWidth();
    }

    public void autoRefresh(){
        if (mRefreshLayout!=null){
            mRefreshLayout.autoRefresh();
        }
    }



    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Starts true so the first load replaces the data; loadNextPage sets it false and onRefresh
     * sets it true again.
     */
    public boolean refreshing = true;

    /**
     * The load starts from a runnable posted to the recycler view's queue, so it runs after the
     * current pass; if no recycler view was bound, no load is started here.
     */
    @Override
    public void initialize() {
        if (getRecyclerView()!=null) {
            getRecyclerView().post(new RefreshFragmentRunnable(this));
        }
    }


    public boolean isPageType() {
        return pageType;
    }

    /**
     * On data only the flag is cleared; the adapter keeps the empty view it was given.
     */
    public void updateEmptyView(List<?> data) {
        if (EmptyUtils.isListEmpty(data)) {
            showEmptyView2();
        } else {
            emptyViewShown = false;
        }
    }



    /**
     * Example: after onRefresh the batch replaces the list; after loadNextPage the same call
     * appends it.
     */
    public void dispatchData(List<?> data) {
        if (isRefreshing()) {
            replaceData(data);
        } else {
            appendData(data);
        }
    }

    /**
     * An empty or null batch adds nothing but still goes through updateLoadState, so the end of
     * the list is still signalled.
     */
    public void appendData(List<?> data) {
        if (data != null && !data.isEmpty()) {
            getAdapter().addData(data);
            notifyLastItemsChanged(data.size());
        }
        updateLoadState(data, "没有更多数据");
    }


   /**
    * The list is replaced first, so updateEmptyView judges the new data.
    */
   public void replaceData(List<?> data){
        if (getAdapter() == null) {
            return;
        }
        setNewData(data);
        updateLoadState(data,"");
        updateEmptyView(data);
    }

    public void addColorResDividerDecoration(@ColorRes int resID) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(
                    new ColorDividerDecoration(ContextCompat.getColor(getContext(), resID)));
        }
    }

    public void addGrayDividerDecoration() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(
                    new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
        }
    }

    /**
     * Restarts at startPage, and clears lastId for lastId mode.
     */
    public void onRefresh() {
        // refreshing is set before loadData runs, so the result goes through replaceData.
        refreshing = true;
        currentPage = startPage;
        lastId = ValidationUtil.emptyValue();
        loadData();
    }

    /**
     * For grids, re-binds a range that starts one row (mSpanCount items) before the appended
     * items, shifted by the header count. Example: span 2, 4 items appended to make 12, so start
     * is 8 and 8 - 2 = 6 > 0, and 4 items from position 6 plus headers are re-bound. When start -
     * span is 0 or less, as after a small first page, nothing is notified.
     */
    public void notifyLastItemsChanged(int size) {
        if (mSpanCount > 0 && size > 0) {
            int start = getAdapter().getData().size() - size;
            if (start - mSpanCount > 0) {
                getAdapter().notifyItemRangeChanged(start - mSpanCount +
                        getAdapter().getHeaderLayoutCount(), size);
            }
        }
    }


    /**
     * Only later onRefresh calls see this value, because currentPage was set from startPage when
     * the field was initialised.
     */
    public void setStartPage(int startPage) {
        this.startPage = startPage;
    }

    /**
     * Entry point for page mode. It sets a fresh empty view on the adapter field, so the adapter
     * must already exist.
     */
    public void setData(List<?> data) {
        adapter.setEmptyView(getEmptyView());
        setPageType(true);
        dispatchData(data);
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnable = enable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(this.loadMoreEnable);
        }
    }


    /**
     * 如果你确定每个item的高度是固定的，设置这个选项可以提高性能
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        // Stored so initRecyclerView applies it if the recycler view is not bound yet.
        this.mHasFixedSize=hasFixedSize;
        if (mRecyclerView!=null) {
            mRecyclerView.setHasFixedSize(this.mHasFixedSize);
        }
    }

    /**
     * Uses the adapter field, so the adapter must already exist from getAdapter.
     */
    public void setHeaderFooterEmpty(boolean isHeadAndEmpty, boolean isFootAndEmpty) {
        mHeadAndEmptyEnable = isHeadAndEmpty;
        mFootAndEmptyEnable = isFootAndEmpty;
        adapter.setHeaderFooterEmpty(isHeadAndEmpty, isFootAndEmpty);
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setNewData(@Nullable List<?> data) {
        if (getAdapter() == null) {
            return;
        }
        getAdapter().setNewData(data);
        // In adapter load-more mode, a first page too short to fill the screen turns off the
        // adapter's load-more.
        if (loadMoreListenerEnabled) {
            getAdapter().disableLoadMoreIfNotFullPage();
        }
    }

    public void setPageType(boolean pageType) {
        this.pageType = pageType;
    }

    public void addDividerDecoration(@ColorRes int colorRes, int dividerWidth) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(
                    new ColorDividerDecoration(ContextCompat.getColor(getActivity(), colorRes),
                            ConvertUtils.dp2px(dividerWidth)));
        }
    }

    /**
     * Enabling installs a RefreshFragmentLoadMoreListener; disabling turns off the adapter's
     * load-more but leaves any installed listener in place.
     */
    public void setLoadMoreListenerEnabled(boolean enabled) {
        this.loadMoreListenerEnabled = enabled;
        if (getAdapter() != null) {
            if (loadMoreListenerEnabled) {
                adapter.setOnLoadMoreListener(new RefreshFragmentLoadMoreListener(this));
            } else {
                getAdapter().setEnableLoadMore(false);
            }
        }
    }

    public void setHeaderEnable(boolean headerEnable) {
        this.headerEnable = headerEnable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableHeaderTranslationContent(this.headerEnable);
        }
    }

    public void setEmptyViewEnable(boolean emptyViewEnable) {
        this.emptyViewEnable = emptyViewEnable;
    }


    /**
     * app.base classes read this flag through isEnableItemSpan.
     */
    public void setEnableItemSpan(boolean enable) {
        enableItemSpan = enable;
    }

    /**
     * The refresh indicator is closed only for a refresh request, and the load-more indicator
     * whenever load-more is enabled.
     */
    @Override
    public void onRequestFinished(ApiException ex) {
        super.onRequestFinished(ex);
        onPageShow();

        if (mRefreshLayout != null) {
            if (refreshing) {
                mRefreshLayout.finishRefresh();
            }
            if (loadMoreEnable) {
                mRefreshLayout.finishLoadMore();
            }
        }

        if (getAdapter() != null && loadMoreListenerEnabled) {
            getAdapter().loadMoreComplete();
        }
    }
    public boolean enableItemSpan = true;

    public void updateLoadState(List<?> data, String emptyBarText) {
        // Decided again for every batch from the mode, the batch, the page size and the current
        // lastId.
        this.noMoreData = isReachedEnd(isPageType(), data, getPageSize(), getLastId());

        if (refreshing) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
        //last page
        if (refreshing && noMoreData) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (getAdapter() != null) {
                getAdapter().loadMoreEnd();
            }
        } else {
            // surpport refresh and loadmore
            if (loadMoreEnable) {
                if (mRefreshLayout != null) {
                    if (noMoreData) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    } else {
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.setNoMoreData(false);
                        return;
                    }
                }
            }
            if (loadMoreListenerEnabled) {
                if (getAdapter() != null) {
                    if (noMoreData) {
                        getAdapter().loadMoreEnd();
                    } else {
                        getAdapter().loadMoreComplete();
                    }
                }
            }
        }

    }

    /**
     * In page mode the end is reached when ValidationUtil.isListTooShort reports the batch as
     * short for pageSize. In lastId mode the batch is ignored and the end is a null, blank or "0"
     * cursor, e.g. " 0 " trims to "0" and ends the list.
     */
    public boolean isReachedEnd(boolean isPageType, List<?> data, int pageSize, String lastId) {
        if (isPageType) {
            if (ValidationUtil.isListTooShort(data, pageSize)) {
                return true;
            }
        } else {
            if (lastId == null || lastId.trim().equals("") || lastId.trim().equals("0")) {
                return true;
            }
        }
        return false;
    }


    /**
     * lastId is stored before dispatching, so updateLoadState checks the new cursor.
     */
    public void setNonPageData(List<?> data, String lastId) {
        adapter.setEmptyView(getEmptyView());
        setPageType(false);
        setLastId(lastId);
        dispatchData(data);
    }

    public RefreshFragment getThis() {
        return this;
    }

    /**
     * mSpanCount records the row width for notifyLastItemsChanged. The manager only takes effect
     * if it is returned from createLayoutManager.
     */
    public GridLayoutManager createGridLayoutManager(final int spanCount, int spanOrientation) {
        mSpanCount = spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, spanOrientation, false);
        layoutManager.setSpanSizeLookup(new RefreshFragmentSpanSizeLookup(this,spanCount));
        return layoutManager;
    }

    /**
     * The decoration is configured with 1dp values and is added only if the recycler view is
     * bound.
     */
    public void addGridDecoration() {
        GridOffsetsItemDecoration gridSpacingItemDecoration = new GridOffsetsItemDecoration(1);
        gridSpacingItemDecoration.Xc(DensityUtil.dp2px(1.0F));
        gridSpacingItemDecoration.Wc(DensityUtil.dp2px(1.0F));
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
    }

    // Accessors used by the listeners and runnables in app.base
    public static boolean isEmptyViewShown(RefreshFragment fragment) {
        return fragment.emptyViewShown;
    }

    public static boolean isLoadMoreListenerEnabled(RefreshFragment fragment) {
        return fragment.loadMoreListenerEnabled;
    }

    public static boolean isEnableItemSpan(RefreshFragment fragment) {
        return fragment.enableItemSpan;
    }
}
