/*
 * An Activity base that hosts a SmartRefreshLayout around a RecyclerView bound to a
 * BaseQuickAdapter, and runs paged loading for subclasses. bindView finds both views and wires the
 * adapter and layout manager. onRefresh and loadMore reset or advance the paging state and then
 * call the subclass's requestData. Results come back through setData (page-number mode) or
 * setDataWithLastId (cursor mode). These go through applyData, which replaces or appends depending
 * on the shared refreshing flag, and then finishLoad, which decides whether the list has ended.
 * Loading and empty placeholders are both shown through the adapter's empty view.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.Nullable;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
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

import app.base.MvpPresenter;
import app.base.RefreshActivityListener;
import app.base.RefreshActivityLoadMoreListener;
import app.base.RefreshActivityRunnable;
import app.base.RefreshActivitySpanSizeLookup;
import com.blankj.utilcode.util.ConvertUtils;
import app.common.EmptyUtils;
import app.common.ValidationUtil;
import base.common.library.http.exception.ApiException;
import app.ui.widget.AppLoadMoreView;
import com.mitavia.baselibrary.BaseApplication;
import com.mitavia.baselibrary.R;
import com.mitavia.baselibrary.widget.ColorDividerDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dinuscxj.itemdecoration.GridOffsetsItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * The type parameter is the presenter passed up to ToolbarActivity. Subclasses supply the adapter,
 * the view ids, the page size and the request.
 */
public abstract class RefreshActivity<P extends MvpPresenter> extends ToolbarActivity<P> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView mRecyclerView;
    public View loadMoreEndView;
    /**
     * Recomputed by finishLoad after every applied response.
     */
    public boolean isLastPage;
    /**
     * Set when the loading or empty placeholder is installed and cleared when a refresh returns
     * items; it is read through the static isEmptyShowing.
     */
    public boolean emptyShowing;
    public BaseQuickAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public View emptyView;
    /**
     * Default used until loadPageSize returns a positive value; see getPageSize.
     */
    public int pageSize = 10;
    public int startPage = 1;
    /**
     * Initialized from startPage at construction, so a later setStartPage only takes effect at the
     * next onRefresh.
     */
    public int currentPage = startPage;
    /**
     * Cursor for lastId-mode paging; it is reset by onRefresh and replaced by setDataWithLastId.
     */
    public String lastId = ValidationUtil.emptyValue();
    public boolean emptyEnabled = true;
    public boolean refreshEnabled = true;
    /**
     * Controls the SmartRefreshLayout footer, which is separate from hasLoadMore, the adapter's
     * own load-more.
     */
    public boolean   loadMoreEnabled = true;
    public boolean headerEnabled = true;
    public boolean mHeadAndEmptyEnable;
    public boolean mFootAndEmptyEnable;
    public boolean mHasFixedSize = false;
    public boolean hasLoadMore = false;


    public boolean pageType = false;//true是页码，false是lastId
    /**
     * Zero means not a grid, which disables the extra rebind in notifyDataAdded; it is set by
     * createGridLayoutManager.
     */
    public int mSpanCount = 0;//GridLayoutManager的列数

    public abstract BaseQuickAdapter createAdapter();

    public abstract void requestData();

    /**
     * Values of zero or less leave the current pageSize unchanged.
     */
    public abstract int loadPageSize();
    public boolean firstPageEnabled = true;
    /**
     * Starts true so that the first response replaces the adapter data instead of appending.
     */
    public boolean refreshing = true;

    /**
     * Must run after bindView, otherwise the decoration is silently dropped; the 1dp values are
     * converted to pixels first.
     */
    public void addGridOffsetDecoration() {
        GridOffsetsItemDecoration itemDecoration = new GridOffsetsItemDecoration(1);
        itemDecoration.Xc(DensityUtil.dp2px(1.0F));
        itemDecoration.Wc(DensityUtil.dp2px(1.0F));
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }
    }

    public void addColorDivider() {
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
    }


    /**
     * Returns -1 before bindView, and the measured height is 0 until the first layout pass.
     */
    public int getRecyclerViewHeight() {
        if (getRecyclerView() == null) {
            return -1;
        }
        return getRecyclerView().getMeasuredHeight();
    }

    public int getRecyclerViewWidth() {
        if (getRecyclerView() == null) {
            return -1;
        }
        return getRecyclerView().getMeasuredWidth();
    }

    /**
     * Assumes the adapter already exists, unlike showLoading2, which returns early when it is
     * null.
     */
    public void showEmpty() {
        if (emptyEnabled) {
            emptyShowing = true;
            adapter.setEmptyView(getEmptyView());
        }
    }

    public  boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshEnabled(boolean enable) {
        this.refreshEnabled = enable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(refreshEnabled);
        }
    }

    /**
     * getEmptyMarginTop is added to the margin already in the layout, so 16px in XML plus 40 gives
     * 56px. A fresh view is inflated each call, so the offset never accumulates.
     */
    public View getLoadingView() {
        View view = createLoadingView();
        if (getEmptyMarginTop() != 0) {//由于loading和empty相同，所以此处设置一下margintop
            LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.ll_empty);
            if (null != emptyView) {
                ViewGroup.LayoutParams layoutParams = emptyView.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) layoutParams;
                    ll.topMargin = ll.topMargin + getEmptyMarginTop();
                    emptyView.setLayoutParams(ll);
                }
            }
        }
        return view;
    }

    public View createLoadingView() {
        return View.inflate(BaseApplication.getInstance(),R.layout.base_common_dialog_loading,null);
    }

    /**
     * The adapter shows its empty view only while it holds no items, so this placeholder has no
     * effect over existing data.
     */
    public void showLoading2() {
        if (adapter == null) {
            return;
        }
        emptyShowing = true;
        adapter.setEmptyView(getLoadingView());
    }

    /**
     * Each time the page is shown, the loading placeholder replaces whatever empty view the
     * adapter had.
     */
    @Override
    public void onPageShow() {
        super.onPageShow();
        showLoading2();
    }

    /**
     * The refresh layout is set up before the RecyclerView, and initRecyclerView creates the
     * adapter lazily through getAdapter.
     */
    @Override
    public void bindView(View v) {
        super.bindView(v);
        initRefreshLayout(v);
        initRecyclerView(v);
        loadMoreEndView = View.inflate(BaseApplication.getInstance(),R.layout.item_load_more_end,null);
    }

    /**
     * bindToRecyclerView lets the adapter attach its empty and load-more views. The cast assumes
     * the default item animator, and turning off change animations stops the cross-fade when
     * notifyItemRangeChanged rebinds rows.
     */
    public void initRecyclerView(View v) {
        mRecyclerView = (RecyclerView) v.findViewById(getRecyclerViewId());
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRecyclerView.setHasFixedSize(mHasFixedSize);
        getAdapter().bindToRecyclerView(mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
    /**
     * An id of 0 means there is no refresh layout; mRefreshLayout then stays null and every later
     * call guards against that.
     */
    public void initRefreshLayout(View v) {
        if (getRefreshLayoutId() == 0) {
            return;
        }
        mRefreshLayout = (SmartRefreshLayout) v.findViewById(getRefreshLayoutId());
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableHeaderTranslationContent(headerEnabled);
            mRefreshLayout.setEnableRefresh(refreshEnabled);
            mRefreshLayout.setEnableLoadMore(loadMoreEnabled);
            mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshActivityListener(this));
            mRefreshLayout.setEnableAutoLoadMore(true);
            mRefreshLayout.setEnableOverScrollBounce(false);
            mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        }
    }

    @IdRes
    public abstract int getRefreshLayoutId();

    @IdRes
    public abstract int getRecyclerViewId();

    /**
     * The page is incremented before the request, so requestData reads the next page number; with
     * startPage 1, the first loadMore after a refresh asks for page 2. Clearing refreshing makes
     * applyData append.
     */
    public void loadMore() {
        refreshing = false;
        currentPage++;
        requestData();
    }

    /**
     * Created once; the AppLoadMoreView footer is attached only at creation.
     */
    public BaseQuickAdapter getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            AppLoadMoreView appLoadMoreView = new AppLoadMoreView();
            adapter.setLoadMoreView(appLoadMoreView);
        }
        return adapter;
    }

    /**
     * Inflates a new layout on every call and overwrites the emptyView field. The image and title
     * are only changed when the subclass hooks return non-zero or non-null values.
     */
    public View getEmptyView() {
        emptyView = createEmptyLayout();
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        if (getEmptyImageRes() != 0) {
            ivEmpty.setImageResource(getEmptyImageRes());
        }
        TextView tvTitle = (TextView) emptyView.findViewById(R.id.tv_title);
        if (getEmptyText() != null) {
            tvTitle.setText(getEmptyText());
        }
        if (getEmptyMarginTop() != 0) {
            LinearLayout ll_empty = (LinearLayout) emptyView.findViewById(R.id.ll_empty);
            if (null != ll_empty) {
                ViewGroup.LayoutParams layoutParams = ll_empty.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) layoutParams;
                    ll.topMargin = ll.topMargin + getEmptyMarginTop();
                    ll_empty.setLayoutParams(ll);
                }
            }
        }
        return emptyView;
    }

    public int getEmptyImageRes() {
        return 0;
    }

    public String getEmptyText() {
        return null;
    }

    public int getEmptyMarginTop() {
        return 0;
    }

    public View createEmptyLayout() {
        return View.inflate(BaseApplication.getInstance(), R.layout.layout_empty_view_base, null);
    }

    public String getLastId() {
        return lastId;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = createLayoutManager();
        }
        return layoutManager;
    }

    /**
     * If loadPageSize returns 20, pageSize becomes 20; if it returns 0, the last positive value,
     * or 10, is kept.
     */
    public int getPageSize() {
        int sz = loadPageSize();
        if (sz > 0) {
            pageSize = sz;
        }
        return pageSize;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Despite the name, this starts the layout's automatic refresh, which in turn drives the
     * refresh listener.
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Posting defers the runnable until after the current UI-thread work, by which time the
     * RecyclerView has been bound.
     */
    @Override
    public void initialize() {
        if (getRecyclerView() != null) {
            getRecyclerView().post(new RefreshActivityRunnable(this));
        }
    }

    public boolean isPageType() {
        return pageType;
    }

    /**
     * The empty placeholder appears only when emptyEnabled is set; a non-empty list just clears
     * the flag.
     */
    public void updateEmptyState(List<?> dataList) {
        if (EmptyUtils.isListEmpty(dataList)) {
            showEmpty();
        } else {
            emptyShowing = false;
        }
    }

    /**
     * The refreshing flag, set by onRefresh or cleared by loadMore, decides whether a response
     * replaces or extends the list.
     */
    public void applyData(List<?> dataList) {
        if (isRefreshing()) {
            replaceData(dataList);
        } else {
            appendData(dataList);
        }
    }

    /**
     * Only non-empty lists reach the adapter, but finishLoad always runs, so an empty page still
     * ends the load-more state.
     */
    public void appendData(List<?> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            getAdapter().addData(dataList);
            notifyDataAdded(dataList.size());
        }
        finishLoad(dataList, "没有更多数据");
    }
    /**
     * New data is set before finishLoad and the empty check, so disableLoadMoreIfNotFullPage and
     * the empty view both see the new list.
     */
    public void replaceData(List<?> dataList) {
        if (getAdapter() == null) return;
        setNewData(dataList);
        finishLoad(dataList, "");
        updateEmptyState(dataList);
    }
    public void addColorDividerRes(@ColorRes int color) {
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getContext(), color)));
    }

    /**
     * Resets both paging modes to their start before requesting, so either mode restarts from the
     * first page.
     */
    public void onRefresh() {
        refreshing = true;
        currentPage = startPage;
        lastId = ValidationUtil.emptyValue();
        requestData();
    }

    /**
     * Rebinds items starting one span count before the first new one, offset by header rows. With
     * span 2, 10 items after adding 4: ps is 6, so positions 4 plus headers through 4 items are
     * changed. It is skipped when ps is not above the span count.
     */
    public void notifyDataAdded(int dataSz) {
        if (mSpanCount > 0 && dataSz > 0) {
            int ps = getAdapter().getData().size() - dataSz;
            if (ps - mSpanCount > 0) {
                getAdapter().notifyItemRangeChanged(ps - mSpanCount + getAdapter().getHeaderLayoutCount(), dataSz);
            }
        }
    }

    public void setStartPage(int i) {
        this.startPage = i;
    }

    /**
     * Installs the empty view directly, without checking emptyEnabled, and switches to page-number
     * mode before the data is applied.
     */
    public void setData(List<?> list) {
        adapter.setEmptyView(getEmptyView());
        setPageType(true);
        applyData(list);
    }

    /**
     * Toggles the refresh layout's footer; setLoadMoreEnabled toggles the adapter's load-more
     * instead.
     */
    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnabled = enable;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadMore(loadMoreEnabled);
        }
    }

    public void setHasFixedSize(boolean mHasFixedSize) {
        this.mHasFixedSize = mHasFixedSize;
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(mHasFixedSize);
        }
    }

    /**
     * Requires the adapter to have been created.
     */
    public void setHeaderFooterEmpty(boolean headAndEmpty, boolean footAndEmpty) {
        this.mHeadAndEmptyEnable = headAndEmpty;
        this.mFootAndEmptyEnable = footAndEmpty;
        adapter.setHeaderFooterEmpty(mHeadAndEmptyEnable, mFootAndEmptyEnable);
    }

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    /**
     * The library trims load-more when the list does not fill the screen, but only while the
     * adapter's load-more is on.
     */
    public void setNewData(@Nullable List<?> newData) {
        if (getAdapter() == null) return;
        getAdapter().setNewData(newData);
        if (hasLoadMore) {
            getAdapter().disableLoadMoreIfNotFullPage();
        }
    }

    public void setPageType(boolean pageType) {
        this.pageType = pageType;
    }

    public void addColorDividerResWithSize(@ColorRes int color, int size) {
        if(mRecyclerView!=null)
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), color), ConvertUtils.dp2px(size)));
    }

    /**
     * Enabling registers the listener on the adapter; disabling turns the adapter's load-more off
     * without removing the listener.
     */
    public void setLoadMoreEnabled(boolean enable) {
        this.hasLoadMore = enable;
        if (getAdapter() != null) {
            if (hasLoadMore) {
                adapter.setOnLoadMoreListener(new RefreshActivityLoadMoreListener(this));
            } else {
                getAdapter().setEnableLoadMore(false);
            }
        }
    }

    public RefreshActivity self() {
        return this;
    }

    public void setHeaderEnabled(boolean enabled) {
        this.headerEnabled = enabled;
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableHeaderTranslationContent(headerEnabled);
        }
    }
    public void setEmptyEnabled(  boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
    }

    public void setFirstPageEnabled(boolean enable) {
        this.firstPageEnabled = enable;
    }
    /**
     * Calls super.onPageShow instead of this class's override, so the loading placeholder is not
     * reinstalled. Both refresh and load-more are finished whether or not an error occurred.
     */
    @Override
    public void onRequestFinished(ApiException error) {
        super.onRequestFinished(error);
        super.onPageShow();
        if (mRefreshLayout != null) {
            if (refreshing) mRefreshLayout.finishRefresh();
            if (loadMoreEnabled) mRefreshLayout.finishLoadMore();
        }
        if (getAdapter() != null && hasLoadMore) {
            getAdapter().loadMoreComplete();
        }
    }

    /**
     * A first page that is also the last marks both the layout and the adapter as having no more
     * data. Otherwise the layout footer, when enabled, is finished and re-armed with
     * setNoMoreData(false) if more pages remain. Failing that, the adapter's load-more is ended or
     * completed.
     */
    public void finishLoad(List<?> dataList, String finalReason) {
        isLastPage = isLastPage(isPageType(), dataList, getPageSize(), getLastId());
        if (refreshing) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
        if (refreshing && isLastPage) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (getAdapter() != null) {
                getAdapter().loadMoreEnd();
            }
        } else if (loadMoreEnabled && mRefreshLayout != null) {
            if (isLastPage) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setNoMoreData(false);
            }
        } else {
            if (hasLoadMore && getAdapter() != null) {
                if (isLastPage) {
                    getAdapter().loadMoreEnd();
                } else {
                    getAdapter().loadMoreComplete();
                }
            }
        }
    }

    /**
     * The cursor is stored before applyData, so finishLoad judges the end of the list by the new
     * lastId.
     */
    public void setDataWithLastId(List<?> list, String lastId) {
        adapter.setEmptyView(getEmptyView());
        setPageType(false);
        setLastId(lastId);
        applyData(list);
    }

    /**
     * Linear by default; subclasses that want a grid can return createGridLayoutManager here.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    /**
     * Setting mSpanCount as a side effect is what turns on the grid rebind in notifyDataAdded.
     */
    public GridLayoutManager createGridLayoutManager(int spanCount, int orientation) {
        this.mSpanCount = spanCount;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), mSpanCount, orientation, false);
        layoutManager.setSpanSizeLookup(new RefreshActivitySpanSizeLookup(this, spanCount));
        return layoutManager;
    }

    /**
     * No-op by default for subclasses to override.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * 判断当前是否已进入最后一页
     *
     * @param isPageType 是否页码模式，true是页码，false是lastId
     * @param dataList   返回的数据
     * @param pageSize   每页数量
     * @param lastId     最后一条记录id
     */
    public boolean isLastPage(boolean isPageType, List<?> dataList, int pageSize, String lastId) {
        if (isPageType) {//针对页码进行判断
            return ValidationUtil.isListTooShort(dataList, pageSize);
        } else {//lastId为空或为0时判断为最后一页
            // The value is trimmed first, so " 0 " or blank counts as the last page, while "123"
            // does not.
            return !isPageType && (lastId == null || lastId.trim().equals("") || lastId.trim().equals("0"));
        }
    }

    // Accessors used by the listeners and runnables in app.base
    public static boolean isFirstPageEnabled(RefreshActivity activity) {
        // Static accessors give the helper classes read access to the activity's fields.
        return activity.firstPageEnabled;
    }

    public static boolean isEmptyShowing(RefreshActivity activity) {
        return activity.emptyShowing;
    }

    /**
     * The flag that setLoadMoreEnabled sets (hasLoadMore, the adapter's load-more), as
     * RefreshFragment.isLoadMoreListenerEnabled reads loadMoreListenerEnabled.
     */
    public static boolean isLoadMoreEnabled(RefreshActivity activity) {
        return activity.hasLoadMore;
    }
}
