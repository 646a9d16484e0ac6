/*
 * Shows the user's liked videos in a three-column grid with pull-to-refresh paging of 12 per page.
 * EventBus events keep each cell in step with likes, follows, collect counts and comment counts.
 * requestData passes the last id, currentPage and page size to the presenter, whose reply arrives
 * in showVideoList; the count header is written only on refresh. Tapping a video with status 6
 * opens the follow-flashing screen with the loaded list. Tapping any other video offers a delete
 * dialog, whose answer goes to DeleteVideoCallback. The activity is subscribed from onCreate until
 * onDestroy.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshActivity;
import com.syritra.jgdc.business.flashing.adapter.LikeAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.dialog2.CommonDialog;
import app.common2.FlashingNavigator;
import app.flashing.presenter.FlashingPresenter;
import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCount;
import app.model.VideoCounter;
import flashing.contract.VideoListContract;
import flashing.listener.DeleteVideoCallback;

import com.blankj.utilcode.util.BarUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：点赞视频列表页面
 */
public class LikeActivity extends BusinessRefreshActivity<VideoListContract.VideoListPresenter> implements VideoListContract.VideoListView {
    /**
     * Column count for the grid built in createLayoutManager.
     */
    public static final int spanCount = 3;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    public LikeAdapter likeAdapter;
    /**
     * Holds the total from the last refresh response. It keeps its starting value until a refresh
     * arrives while tvAccount is bound.
     */
    public int accountCount = -11;

    // 返回页面的适配器
    public static LikeAdapter getLikeAdapter(LikeActivity activity) {
        return activity.likeAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_follow;
    }

    @Override
    public VideoListContract.VideoListPresenter createPresenter() {
        return new FlashingPresenter();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return createGridLayoutManager(spanCount, RecyclerView.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        likeAdapter = new LikeAdapter(R.layout.item_like, null);
        // Whole-item clicks, not child clicks, are routed to onItemClick.
        likeAdapter.setOnItemClickListener(this);
        return likeAdapter;
    }

    @Override
    public int getEmptyImageRes() {
        return R.drawable.ic_no_video;
    }

    @Override
    public String getEmptyText() {
        return getString(R.string.empty_no_like_video);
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
    public int loadPageSize() {
        return 12;
    }

    @Override
    public void requestData() {
        VideoListContract.VideoListPresenter presenter = getPresenter();
        if (presenter == null) return;
        // Unlike the follow list, this request sends the base class's currentPage alongside the
        // last-id cursor.
        presenter.loadVideos(getLastId(), currentPage, getPageSize());
    }

    @Override
    @Nullable
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.app_name);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Grid spacing is added only after the base setup has run.
        addGridOffsetDecoration();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setPageType(true);
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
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
        if (likeAdapter == null) return;
        List<FlashingVideoBean> flashingVideoBeans = likeAdapter.getData();
        // Positions at or beyond the list size are ignored. With 12 items loaded, position 12
        // returns here.
        if (flashingVideoBeans == null || flashingVideoBeans.size() <= position) return;
        FlashingVideoBean videoBean = flashingVideoBeans.get(position);
        if (videoBean.getStatus() == 6) {
            // Hands over the whole loaded list, the tapped position and the paging state
            // (currentPage, last id, page size), so the opened screen starts from the same data.
            FlashingNavigator.openFollowFlashingDefaultTitle(getContext(), likeAdapter.getData(), 2, currentPage,
                    0, getLastId(), position, "", false, getPageSize());
        } else {
            showDeleteDialog(flashingVideoBeans.get(position));
        }
    }

    private void showDeleteDialog(FlashingVideoBean videoBean) {
        // Style 1 dialog. Its listener is a DeleteVideoCallback built from this view and the
        // chosen video.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setStyle(1)
                .setTitleText(R.string.if_delete)
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setListener(new DeleteVideoCallback(this, videoBean))
                .show();
    }

    @Override
    public void showVideoList(VideoListBean videoListBean) {
        if (videoListBean == null) return;
        if (isRefreshing()) {
            if (tvAccount != null) {
                // The total is stored in accountCount and shown through the like_account format. A
                // later page never changes it.
                accountCount = videoListBean.getAl();
                tvAccount.setText(String.format(getString(R.string.like_account), accountCount));
            }
        }
        // Either replaces or appends through the base class, and saves lastId for the next
        // requestData.
        setDataWithLastId(videoListBean.getList(), videoListBean.getLastId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(UserVideoLike videoLike) {
        // Matches by video id and stops at the first match. The like count moves by one rather
        // than being reloaded: an lc of 10 becomes 11 on a like and 9 on an unlike.
        if (videoLike == null || likeAdapter == null) return;
        List<FlashingVideoBean> videoList = likeAdapter.getData();
        for (int i = 0; i < videoList.size(); i++) {
            FlashingVideoBean videoBean = videoList.get(i);
            if (videoBean == null) continue;
            if (videoLike.getVideoId().equals(videoBean.getVideoId())) {
                videoBean.setLike(videoLike.isLike());
                if (videoLike.isLike()) {
                    videoBean.setLc(videoBean.getLc() + 1);
                } else {
                    videoBean.setLc(videoBean.getLc() - 1);
                }
                likeAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(UserPinState event) {
        if (event == null || likeAdapter == null) return;
        List<FlashingVideoBean> videoList = likeAdapter.getData();
        if (videoList == null) return;
        for (int i = 0; i < videoList.size(); i++) {
            FlashingVideoBean videoBean = videoList.get(i);
            if (videoBean == null || videoBean.getUser() == null) continue;
            // Every video by the pinned user is updated, not just the first. The adapter is not
            // notified, so cells show the change when they are next bound.
            if (event.getUserId() == videoBean.getUser().getId()) {
                videoBean.setSubscribe(event.isPinned());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectEvent(VideoCounter videoCounter) {
        if (videoCounter == null || likeAdapter == null) return;
        List<FlashingVideoBean> videoList = likeAdapter.getData();
        for (int i = 0; i < videoList.size(); i++) {
            FlashingVideoBean videoBean = videoList.get(i);
            if (videoBean == null) continue;
            if (!videoCounter.getVideoId().equals(videoBean.getVideoId())) continue;
            // The collect count is replaced with the event's absolute count on the first matching
            // video, without redrawing the cell.
            videoBean.setSc(videoCounter.getCount());
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestFinished(VideoCount videoCount) {
        if (videoCount == null || likeAdapter == null) return;
        List<FlashingVideoBean> videoList = likeAdapter.getData();
        if (videoList == null) return;
        for (FlashingVideoBean videoBean : videoList) {
            if (videoBean == null
                    || videoBean.getVideoId() == null) continue;
            // The item's id is the receiver of equals, so an event without a video id simply
            // matches nothing. Every matching entry gets the new comment count.
            if (videoBean.getVideoId().equals(videoCount.getVideoId())) {
                videoBean.setCommentCount(videoCount.getCount());
            }
        }
    }
}
