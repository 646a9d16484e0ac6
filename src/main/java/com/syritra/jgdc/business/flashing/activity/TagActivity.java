/*
 * Topic page that shows videos for one tag in a three-column paged grid with pull-to-refresh,
 * using VideoReportPresenter as the search presenter. requestData asks for the next page after
 * getLastId, and showSearchResults feeds the result and new last id back to the base class. While
 * alive, the activity is registered on the default EventBus, and its handlers patch matching items
 * in the adapter's data for subscription, like, score and comment-count changes. A new intent with
 * a different tag retitles the page and reloads it.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshActivity;
import com.syritra.jgdc.business.flashing.adapter.TagAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.flashing.presenter.VideoReportPresenter;
import app.model.VideoCount;
import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCounter;
import com.blankj.utilcode.util.BarUtils;
import app.common2.FlashingNavigator;
import flashing.contract.VideoSearchContract;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 话题
 */
public class TagActivity extends BusinessRefreshActivity<VideoSearchContract.VideoSearchPresenter> implements VideoSearchContract.VideoSearchView {

    /**
     * Intent extra key holding the tag name, read in onCreate and onNewIntent.
     */
    public static final String TAG_STR_KEY = "Tag_Str";

    /**
     * Grid column count used for the layout manager.
     */
    public static final int spanCount = 3;

    public String tagName;

    public TagAdapter tagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tag;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return super.createGridLayoutManager(spanCount, GridLayoutManager.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        // The adapter starts without data; pages arrive through setDataWithLastId, and item clicks
        // come back to onItemClick.
        tagAdapter = new TagAdapter(R.layout.item_like, null);
        tagAdapter.setOnItemClickListener(this);
        return tagAdapter;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.empty_no_video);
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.ic_no_video;
    }

    @Override
    public int loadPageSize() {
        // Twelve videos per request fill four rows of three columns.
        return 12;
    }

    @Override
    public void requestData() {
        // Skips the request while no presenter exists.
        if (null == getPresenter()) {
            return;
        }
        // Pages by the last id already loaded, filtered by the current tag name.
        getPresenter().requestSearch(getLastId(), getPageSize(), tagName);
    }

    @Override
    @Nullable
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        // Uses tagName, which is why onCreate reads it before calling super.
        return builder.setTitle(tagName);
    }

    @Override
    public void initialize() {
        super.initialize();
        addGridOffsetDecoration();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Read before super.onCreate so the tag is already set if base-class setup calls
        // configureToolbar or requestData.
        tagName = getIntent().getStringExtra(TAG_STR_KEY);
        // Registered for the whole lifetime and unregistered in onDestroy, so event handlers may
        // run before the first page loads and must cope with empty data.
        EventBus.getDefault().register(this);
        super.onCreate(bundle);
        BarUtils.setStatusBarLightMode(this, true);
        setHasFixedSize(true);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (tagAdapter == null) {
            return;
        }
        // Passes the loaded videos, paging state (currentPage, getLastId, getPageSize), the
        // clicked position and the tag name, so the opened list starts from the tapped video.
        FlashingNavigator.openFlashingList(getContext(), tagAdapter.getData(), 5, currentPage, 0, getLastId(), position,
                tagName, false, getPageSize(), tagName);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Same tag as the current one returns early, e.g. current "A" and new "A"; new "B"
        // replaces the tag, updates the title and refreshes.
        String tagName = intent.getStringExtra(TAG_STR_KEY);
        if (this.tagName != null && this.tagName.equals(tagName)) {
            return;
        }
        this.tagName = tagName;
        // The base onNewIntent runs only when the tag actually changes.
        super.onNewIntent(intent);
        getToolbar().setTitle(this.tagName);
        // Reloads from the first page for the new tag.
        onRefresh();
    }

    @Override
    public VideoSearchContract.VideoSearchPresenter createPresenter() {
        return new VideoReportPresenter();
    }

    @Override
    public void showSearchResults(VideoListBean pageModel) {
        // A null page leaves the current list untouched.
        if (pageModel == null) {
            return;
        }
        // The returned last id becomes the cursor for the next requestData call.
        setDataWithLastId(pageModel.getList(), pageModel.getLastId());
    }

    /**
     * 用户订阅事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserSubscribeEvent(UserPinState event) {
        // Only the model objects change here; the adapter is not notified, so visible cells show
        // the new state when they are next bound.
        if (event != null && null != tagAdapter) {
            List<FlashingVideoBean> data = tagAdapter.getData();
            if (null == data) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                FlashingVideoBean item = data.get(i);
                if (item == null || null == item.getUser()) {
                    continue;
                }
                // No break: every video by that user gets the new subscription state.
                if (event.getUserId() == item.getUser().getId()) {
                    item.setSubscribe(event.isPinned());
                }
            }
        }
    }

    /**
     * 视频点赞事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLikeEvent(UserVideoLike event) {
        if (event == null || null == tagAdapter) {
            return;
        }
        List<FlashingVideoBean> data = tagAdapter.getData();
        // Stops at the first video with the matching id.
        for (int i = 0; i < data.size(); i++) {
            FlashingVideoBean item = data.get(i);
            if (item == null) {
                continue;
            }
            if (event.getVideoId().equals(item.getVideoId())) {
                item.setLike(event.isLike());
                if (event.isLike()) {
                    // Example: lc 10 becomes 11 on a like event, or 9 on an unlike.
                    item.setLc(item.getLc() + 1);
                } else {
                    item.setLc(item.getLc() - 1);
                }
                // Redraws only the changed cell.
                tagAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新视频的sc计数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoScoreEvent(VideoCounter event) {
        if (event == null || null == tagAdapter) {
            return;
        }
        List<FlashingVideoBean> data = tagAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FlashingVideoBean item = data.get(i);
            if (item == null) {
                continue;
            }
            if (event.getVideoId().equals(item.getVideoId())) {
                // The event carries the full count, so it is set rather than added, and no redraw
                // follows.
                item.setSc(event.getCount());
                break;
            }
        }
    }

    /**
     * 评论数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentCountEvent(VideoCount commentCount) {
        if (commentCount == null || tagAdapter == null) {
            return;
        }

        List<FlashingVideoBean> all = tagAdapter.getData();
        if (all == null) {
            return;
        }

        for (FlashingVideoBean bean : all) {
            // Items without a video id are skipped so that equals is never called on null.
            if (bean == null || bean.getVideoId() == null) {
                continue;
            }
            // No break: every bean with this video id gets the new comment count, and no redraw
            // follows.
            if (bean.getVideoId().equals(commentCount.getVideoId())) {
                bean.setCommentCount(commentCount.getCount());
            }
        }
    }
}
