/*
 * Shows one user's videos in a three-column grid and keeps the loaded items in step with like,
 * subscribe, share and comment events. The user comes from the arguments written by newInstance,
 * unless setUser supplied one earlier. loadData asks the presenter for a page of 24 filtered by
 * user id, last id and selected tags, and showFilteredVideos hands the list and the next last id
 * to the base refresh fragment. EventBus registration follows the view: registered in bindView,
 * removed in onDestroyView.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshFragment;
import com.syritra.jgdc.business.flashing.adapter.GridVideoAdapter;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.model.VideoCount;
import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCounter;
import flashing.contract.VideoFilterContract;
import app.flashing.presenter.SearchPresenter;
import app.common2.FlashingNavigator;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户主页的视频
 */
public class PersonalVideoListFragment extends BusinessRefreshFragment<VideoFilterContract.VideoFilterPresenter>
        implements VideoFilterContract.VideoFilterView {
    public static final String USER = "User";
    public static final int PAGE_SIZE = 24;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public UserBean user;
    public GridVideoAdapter videoAdapter;
    public static final int spanCount = 3;
    /**
     * Tag filter passed to the presenter and to the player screen; setTags sets it, clearTags sets
     * it to an empty string, and it is null until either runs.
     */
    public String selectedTags;

    public static PersonalVideoListFragment newInstance(UserBean user){
        PersonalVideoListFragment fragment = new PersonalVideoListFragment();
        Bundle args = new Bundle();
        args.putSerializable(USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getEmptyMarginTop() {
        // Negative top margin for the empty view: 300 dp converted to pixels.
        return -DensityUtil.dp2px(300.0F);
    }

    public void clearTags(){
        // Only resets the field; unlike setTags, it does not start a reload.
        selectedTags = "";
    }

    /**
     * @return 获取user,视频归属用户
     */
    public UserBean getUser() {
        return user;
    }

    @Override
    public int getRefreshLayoutId() {
        return 0;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return createGridLayoutManager(spanCount, LinearLayoutManager.VERTICAL);
    }

    @Override
    public BaseQuickAdapter createAdapter() {
        videoAdapter = new GridVideoAdapter(R.layout.item_grid_video,null);
        videoAdapter.setOnItemClickListener(this);
        return videoAdapter;
    }

    @Override
    public int getConfiguredPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public void loadData() {
        // Skips the request until both the presenter and the user exist; paging continues from
        // getLastId rather than from a page number.
        if (getPresenter() != null && user != null) {
            getPresenter().requestFilter(user.getId(), getLastId(), getPageSize(), getTags());
        }
    }

    @Override
    public void showFilteredVideos(VideoListBean results) {
        // A null result is ignored and leaves the load-more state unchanged; otherwise the
        // load-more listener is enabled again and the items and next last id go to setNonPageData.
        if(results == null){
            return;
        }
        setLoadMoreListenerEnabled(true);
        setNonPageData(results.getList(), results.getLastId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_video_list_recycle;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration; EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public void initialize() {
        super.initialize();
        addGridDecoration();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (user == null && getArguments() != null) {
            user = (UserBean) getArguments().getSerializable(USER);
        }
        super.onCreate(savedInstanceState);
        // Pull-to-refresh and the header are turned off, while the load-more listener is switched
        // on after each result.
        setEnableRefresh(false);
        setHeaderEnable(false);
        setHasFixedSize(true);
    }

    @Override
    public VideoFilterContract.VideoFilterPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Visibility can change before the view is bound, so a null list is ignored.
        if(mRecyclerView == null){
            return;
        }

        if(hidden){
            mRecyclerView.setVisibility(View.GONE);
        }else{
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (videoAdapter != null && user != null) {
            // Passes the loaded items and the clicked position, together with the paging state
            // this fragment uses for its own requests: current page, user id, last id, tags and
            // page size.
            FlashingNavigator.openFollowFlashingDefaultTitle(
                    getContext(),
                    videoAdapter.getData(),
                    3,
                    currentPage,
                    user.getId(),
                    getLastId(),
                    position,
                    getTags(),
                    false,
                    getPageSize());
        }
    }

    public void setTags(String tags) {
        selectedTags = tags;
        // The filter is stored first because loadData reads it through getTags; the empty view is
        // shown before onRefresh runs.
        showEmptyView();
        onRefresh();
    }

    public String getTags() {
        return selectedTags;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(UserVideoLike event) {
        if (event == null) {
            return;
        }
        if (videoAdapter == null) {
            return;
        }
        List<FlashingVideoBean> dataSource = videoAdapter.getData();
        for (int i = 0; i < dataSource.size(); i++) {
            FlashingVideoBean item = dataSource.get(i);
            // Updates only the first item with the event's video id: a like raises lc by one and
            // an unlike lowers it, so 10 becomes 11 or 9, and only that row is redrawn.
            if (item != null && event.getVideoId().equals(item.getVideoId())) {
                item.setLike(event.isLike());
                if(event.isLike())
                    item.setLc(item.getLc() + 1);
                else
                    item.setLc(item.getLc() - 1);
                videoAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(UserPinState event) {
        if(event == null){
            return;
        }

        if(videoAdapter == null){
            return;
        }

        List<FlashingVideoBean> items = videoAdapter.getData();
        if(items == null){
            return;
        }

        // Sets the pinned state on every loaded item without matching ids, and no row is redrawn
        // here.
        for(FlashingVideoBean i : items){
            i.setSubscribe(event.isPinned());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCountEvent(VideoCounter event) {
        if (event == null) {
            return;
        }
        if (videoAdapter == null) {
            return;
        }
        List<FlashingVideoBean> dataSource = videoAdapter.getData();
        for (int i = 0; i < dataSource.size(); i++) {
            FlashingVideoBean item = dataSource.get(i);
            // Stores the share count on the first matching item only; no row is redrawn here.
            if (item != null && event.getVideoId().equals(item.getVideoId())) {
                item.setSc(event.getCount());
                break;
            }
        }
    }

    /**
     * 视频评论数量
     *
     * @param event {@link VideoCount}
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestFinished(VideoCount event) {
        if(event == null){
            return;
        }

        if(videoAdapter == null){
            return;
        }

        List<FlashingVideoBean> items = videoAdapter.getData();
        if(items == null){
            return;
        }

        // Sets the comment count on every item whose id matches, skipping null items and null ids;
        // unlike the like handler, the loop does not stop at the first match.
        for(FlashingVideoBean i : items){
            if(i != null){
                if(i.getVideoId() != null && i.getVideoId().equals(event.getVideoId())){
                    i.setCommentCount(event.getCount());
                }
            }
        }
    }
}
