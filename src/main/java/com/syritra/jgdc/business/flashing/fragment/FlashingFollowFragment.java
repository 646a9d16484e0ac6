/*
 * Shows a paged list of videos with a header holding the user's avatar, name, follow count and
 * like count, and plays the video nearest the middle of the list inline. A scroll listener is
 * registered in bindView, and the first and last visible layout positions are stored through
 * public setters. onResume, onPause and setUserVisibleHint flip the paused and visibleToUser flags
 * and call schedulePlayback. That passes through a network check to playCenterVideo, which
 * attaches the shared FlashingPlayerManager and controllerView to the chosen item's container. The
 * presenter fills the list through showVideoList and the header through showUser, and EventBus
 * events keep header counts and item beans in step.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.ActivityFeedback;
import app.common.NumberFormatUtil;
import app.common2.FlashingNavigator;
import app.common2.ImageLoader;
import app.dialog2.CommonDialog;
import app.flashing.follow.FlashingCommentListener;
import app.flashing.follow.FlashingFollowStateListener;
import app.flashing.follow.FlashingPlayerManager;
import app.flashing.follow.FollowLoadingListener;
import app.flashing.follow.FollowPlayStartListener;
import app.flashing.follow.FollowScrollListener;
import app.flashing.presenter.VideoDetailPresenter;
import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCount;
import app.model.VideoCounter;
import app.network.NetworkMonitor;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import flashing.contract.FlashingVideoContract;
import share.ShareDialogHelper;
import vocabulary.LearningManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BusinessRefreshFragment;
import com.syritra.jgdc.business.flashing.activity.FollowActivity;
import com.syritra.jgdc.business.flashing.activity.LikeActivity;
import com.syritra.jgdc.business.flashing.adapter.FlashingFollowAdapter;
import com.syritra.jgdc.business.flashing.dialog.SendCommentDialog;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashingFollowFragment extends BusinessRefreshFragment<FlashingVideoContract.FlashingVideoPresenter>
        implements FlashingVideoContract.FlashingVideoView, View.OnClickListener {

    /**
     * Page size returned by getConfiguredPageSize; loadData and the full-screen intent send it
     * along with getLastId.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Request code for the screen opened by tapping a video container; on its result the play
     * button is selected again, so a same-source video may resume.
     */
    public static final int REQUEST_CODE_VIDEO = 12343;
    public FlashingFollowAdapter adapter;
    public CircleImageView headImage;
    public TextView tvName;
    public TextView tvFollow;
    public TextView likeCountView;

    /**
     * Adapter layout position, header rows included; findCenterPosition and releaseOffscreenVideo
     * compare it against header-adjusted indices.
     */
    public int firstVisiblePos;

    public int lastVisiblePos;

    /**
     * Selected means playback is wanted; playCenterVideo will not restart the same source while
     * this is unselected.
     */
    public View playButton;

    public View progressBar;

    /**
     * Last video handed to play; onRefresh clears it, and releaseOffscreenVideo uses it to find
     * the playing row.
     */
    public FlashingVideoBean currentVideo;

    public SendCommentDialog commentDialog;

    public CommentFragment commentFragment;

    /**
     * Shared singleton fetched in onCreate and released in onDestroy, so state can outlive a
     * single list item.
     */
    public FlashingPlayerManager videoPlayer;

    /**
     * Single overlay inflated once in bindView and reattached with the player to whichever
     * container is playing.
     */
    public View controllerView;

    /**
     * Starts true, so nothing plays until onResume clears it.
     */
    public boolean paused = true;

    public boolean visibleToUser = false;

    public CommonDialog nonWifiDialog;

    /**
     * The first scheduled playback waits 500 ms and later ones run at once; showVideoList only
     * autoplays after a refresh once this is false.
     */
    public boolean firstPlay = true;

    /**
     * Index into adapter data, header excluded, of the item chosen for play.
     */
    public int currentPos;

    public static FlashingFollowFragment newInstance() {
        FlashingFollowFragment fragment = new FlashingFollowFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_flashing_follow;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.recycler_view;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.smart_refresh_layout;
    }

    /**
     * Negative top margin of header height plus 100dp when a header exists, for example a 300px
     * header and 100dp at density 3 give -600; otherwise 0.
     */
    @Override
    public int getEmptyMarginTop() {
        if (getAdapter() != null && getAdapter().getHeaderLayout() != null) {
            return -(getAdapter().getHeaderLayout().getMeasuredHeight() + ConvertUtils.dp2px(100.0F));
        }
        return 0;
    }

    @Override
    public int getConfiguredPageSize() {
        return PAGE_SIZE;
    }

    /**
     * The header is added here and setHeaderFooterEmpty(true, false) keeps it visible while the
     * empty view shows.
     */
    @Override
    public BaseQuickAdapter createAdapter() {
        adapter = new FlashingFollowAdapter(R.layout.item_flashing_follow, null);
        adapter.setOnItemChildClickListener(this);
        adapter.addHeaderView(getHead());
        adapter.setHeaderFooterEmpty(true, false);
        return adapter;
    }

    private View getHead() {
        View view = View.inflate(getContext(), R.layout.item_flashing_follow_head, null);
        headImage = view.findViewById(R.id.civ_head);
        tvName = view.findViewById(R.id.tv_name);
        tvFollow = view.findViewById(R.id.tv_follow);
        likeCountView = view.findViewById(R.id.tv_like);
        return view;
    }

    /**
     * Requests the next page from the last id and also asks for a refresh; does nothing before a
     * presenter exists.
     */
    @Override
    public void loadData() {
        if ( getPresenter() == null )
            return;
        getPresenter().loadVideos(getLastId(), getPageSize());
        getPresenter().refreshVideos();
    }

    /**
     * Registration here is paired with unregister in onDestroyView.
     */
    @Override
    public void bindView(View view) {
        super.bindView(view);
        EventBus.getDefault().register(this);
        controllerView = View.inflate(getContext(), R.layout.layout_follow_flashing_controller, null);
        playButton = controllerView.findViewById(R.id.btn_play);
        progressBar = controllerView.findViewById(R.id.progress_bar);
        playButton.setOnClickListener(this);
        addScrollListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_VIDEO == requestCode) {
            playButton.setSelected(true);
        }
    }

    /**
     * Play toggling only acts while the player reports playing; tv_follow and tv_like reach here
     * from the header, since fillUser sets this fragment as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_play:
                if ( videoPlayer != null && videoPlayer.isPlaying() ) {
                    if (videoPlayer.isPaused()) {
                        videoPlayer.resume();
                        playButton.setSelected(true);
                    }
                    else {
                        videoPlayer.pause();
                        playButton.setSelected(false);
                    }
                }
                break;
            case R.id.tv_follow:
                startActivity(new Intent(getActivity(), FollowActivity.class));
                break;
            case R.id.tv_like:
                startActivity(new Intent(getActivity(), LikeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Builds the non-Wi-Fi dialog once, which cannot be dismissed by cancel and offers "continue
     * playing" and "pause playing"; FlashingFollowStateListener handles the choice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setEnableItemSpan(false);
        videoPlayer = FlashingPlayerManager.getInstance();
        super.onCreate(savedInstanceState);
        nonWifiDialog = new CommonDialog(getContext())
                .setStyle(1)
                .setCancelable2(false)
                .setTitleText(R.string.tip_video_paused_cause_non_wifi)
                .setExtraText(R.string.video_ignore_mobile_net)
                .setPositiveText("继续播放")
                .setNegativeText("暂停播放")
                .setListener(new FlashingFollowStateListener(FlashingFollowFragment.this));
    }

    /**
     * Releases the whole shared player when the fragment is destroyed, not just this fragment's
     * video.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        videoPlayer.releaseAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * position is a data index; out-of-range or null items are ignored, and the index is stored on
     * the bean so later callbacks can find its row.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if ( this.adapter == null )
            return;
        List<FlashingVideoBean> list = this.adapter.getData();
        if (list.size() <= position || list.get(position) == null ) {
            return;
        }
        FlashingVideoBean flashingVideoBean = list.get(position);
        if ( flashingVideoBean != null )
            flashingVideoBean.setPosition(position);
        switch (view.getId()) {
            case R.id.iv_share:
            case R.id.tv_share:
                if ( flashingVideoBean == null )
                    return;
                shareVideo(flashingVideoBean);
                break;
            case R.id.iv_comment:
            case R.id.tv_comment:
            case R.id.tv_comment_load_more:
                // The comment sheet is built from the video id alone and loads its own comments.
                commentFragment = CommentFragment.newInstance(flashingVideoBean.getVideoId());
                commentFragment.show(getFragmentManager(), "commentFragment");
                break;
            case R.id.iv_like:
            case R.id.tv_like:
                if ( flashingVideoBean == null || getPresenter() == null )
                    return;
                if (!flashingVideoBean.isLike()) {
                    getPresenter().likeVideo(flashingVideoBean);
                }
                else {
                    getPresenter().unlikeVideo(flashingVideoBean);
                }
                break;
            case R.id.tv_add_comment:
                flashingVideoBean.setPosition(position);
                // FlashingCommentListener gets the bean so the posted comment can be routed back
                // through onCommentAdded.
                commentDialog = new SendCommentDialog(new FlashingCommentListener(this, flashingVideoBean), getString(R.string.comment_hint));
                commentDialog.show(getFragmentManager(), "SendCommentDialog");
                break;
            case R.id.tv_name:
            case R.id.civ_head:
                if ( flashingVideoBean == null )
                    return;
                FlashingVideoBean.UserBean user = flashingVideoBean.getUser();
                UserBean userBean = new UserBean();
                userBean.setPhoto(user.getPhoto());
                userBean.setSubscribe(flashingVideoBean.isSubscribe());
                userBean.setId(user.getId());
                userBean.setDescribe(user.getDescribe());
                userBean.setNickName(user.getNickName());
                userBean.setRemind(user.getRemind());
                FlashingNavigator.openPersonal(getActivity(), userBean);
                break;
            case R.id.fl_video_container:
                if ( ActivityFeedback.isFastClick() )
                    return;
                // Swallows every touch on the list while the full-screen screen opens; onResume
                // clears this listener.
                getRecyclerView().setOnTouchListener((v, event) -> true);
                // Passes the whole loaded list, current page, last id, tapped position and page
                // size so the opened screen can continue from the same place.
                Intent intent = FlashingNavigator.buildFollowFlashingIntent(getActivity(), this.adapter.getData(), 4, currentPage, 0, getLastId(), position, "", false, getPageSize(), false);
                if ( intent != null ) {
                    startActivityForResult(intent, REQUEST_CODE_VIDEO);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Setting paused before schedulePlayback makes it pause the player; clearing listeners stops
     * loading and state callbacks from reaching this fragment.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        schedulePlayback();
        videoPlayer.clearListeners();
    }

    /**
     * Drops the current video and pauses before reloading; showVideoList decides whether to
     * restart playback.
     */
    @Override
    public void onRefresh() {
        currentVideo = null;
        if ( videoPlayer != null )
            videoPlayer.pause();
        super.onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ( getRecyclerView() != null )
            getRecyclerView().setOnTouchListener(null); // 恢复滑动事件
        paused = false;
        schedulePlayback();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Visibility changes in a pager feed the same playback decision as resume and pause.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        schedulePlayback();
    }

    /**
     * FollowPlayStartListener receives the bean so the share flow can act on this video.
     */
    private void shareVideo(FlashingVideoBean flashingVideoBean) {
        ShareDialogHelper.showShareDialog(getActivity(), flashingVideoBean.getTitle(),
                flashingVideoBean.getDescribe(), flashingVideoBean.getCover(),
                flashingVideoBean.getShareUrl(), flashingVideoBean.getShareVideo().getSource(),
                new FollowPlayStartListener(this, flashingVideoBean));
    }

    private void addScrollListener() {
        getRecyclerView().addOnScrollListener(new FollowScrollListener(this));
    }

    /**
     * Picks the centered row, converts it to a data index, and plays it in that row's container,
     * then preloads its neighbours.
     */
    private void playCenterVideo() {
        if ( paused || !visibleToUser )
            return;
        if ( getRecyclerView() == null )
            return;
        if ( videoPlayer == null )
            return;
        currentPos = findCenterPosition();
        if (currentPos < 0)
            return;
        // Example: with one header, findCenterPosition returning 1 gives data index 0; a negative
        // result is clamped to 0.
        currentPos -= adapter.getHeaderLayoutCount();
        if ( currentPos < 0 ) {
            currentPos = 0;
        }
        if ( adapter == null || adapter.getData() == null )
            return;
        if ( currentPos >= adapter.getData().size() ) {
            return;
        }
        // Looks up the holder by layout position again, so header rows must be added back; an
        // unbound row ends the call.
        BaseViewHolder holder = (BaseViewHolder)getRecyclerView().findViewHolderForLayoutPosition(currentPos + adapter.getHeaderLayoutCount());
        if ( holder == null || holder.getConvertView() == null ) {
            return;
        }
        ViewGroup videoLayout =  holder.getConvertView().findViewById(R.id.fl_video_container);
        if ( videoLayout == null ) {
            return;
        }
        FlashingVideoBean video = adapter.getItem(currentPos);
        boolean sameSource = videoPlayer.isSameSource(video);
        // Same source with the button unselected means the user paused it, so it stays paused.
        if ( sameSource ) {
            if ( playButton.isSelected() == false )
                return;
        }
        videoPlayer.clearListeners();
        videoPlayer.setLoadingListener(new FollowLoadingListener(FlashingFollowFragment.this));
        // A video already loaded is attached at once; a new source attaches only when the player's
        // state listener fires.
        if ( sameSource ) {
            videoPlayer.attachPlayerView(videoLayout, controllerView, false);
        }
        else {
            videoPlayer.setStateListener(() -> videoPlayer.attachPlayerView(videoLayout, controllerView, false));
        }
        videoPlayer.play(video);
        currentVideo = video;
        // Neighbour videos are set as data sources, when they exist, so scrolling one row can
        // start quickly.
        if (currentPos - 1 >= 0) {
            FlashingVideoBean preVideo = adapter.getItem(currentPos - 1);
            videoPlayer.setDataSource(preVideo);
        }
        if (currentPos + 1 < adapter.getData().size()) {
            FlashingVideoBean nextVideo = adapter.getItem(currentPos + 1);
            videoPlayer.setDataSource(nextVideo);
        }
    }

    /**
     * Returns a layout position, or -1 when only header rows are visible. Three or more rows
     * visible returns the second one. A header partly in view returns the first item after it.
     */
    private int findCenterPosition() {
        if ( getRecyclerView() == null || adapter == null )
            return -1;
        int headerIndex = adapter.getHeaderLayoutCount() - 1;
        if (firstVisiblePos <= headerIndex && lastVisiblePos <= headerIndex) {
            return -1;
        } else if (firstVisiblePos <= headerIndex && lastVisiblePos > headerIndex) {
            return headerIndex + 1;
        } else if (firstVisiblePos == lastVisiblePos) {
            return firstVisiblePos;
        } else if (lastVisiblePos - firstVisiblePos >= 2) {
            return firstVisiblePos + 1;
        } else  {
            if (getRecyclerView().getChildCount() > 0) {
                View view = getRecyclerView().getChildAt(0);
                Rect visibleRect = new Rect();
                view.getLocalVisibleRect(visibleRect);
                int itemHeight = view.getHeight();
                if ((visibleRect.top >= 0 ? visibleRect.bottom - visibleRect.top : visibleRect.bottom) >= itemHeight / 2) {
                    return firstVisiblePos;
                } else {
                    return lastVisiblePos;
                }
            }
        }
        return firstVisiblePos;
    }

    /**
     * Pauses when hidden or paused; otherwise posts a play attempt.
     */
    private void schedulePlayback() {
        if ( paused || !visibleToUser ) {
            if ( videoPlayer != null )
                videoPlayer.pause();
        }
        else {
            if ( getRecyclerView() == null )
                return ;
            getRecyclerView().postDelayed(() -> {
                // Flags are checked again inside the runnable because the fragment may be paused
                // or hidden during the delay.
                if ( ! paused && visibleToUser )
                    checkNetworkAndPlay();
            }, firstPlay? 500L : 0);
            firstPlay = false;
        }
    }

    /**
     * Plays directly in trial mode or on Wi-Fi; otherwise shows the dialog and leaves playback to
     * its listener.
     */
    private void checkNetworkAndPlay() {
        if ( LearningManager.getInstance().isTrial() ||  NetworkMonitor.isWifiConnected() ) {
            playCenterVideo();
        }
        else {
            nonWifiDialog.show();
        }
    }

    /**
     * Public setters and wrappers below let the helper listener classes reach this fragment's
     * private state and methods.
     */
    public void setLastVisiblePos(int lastVisiblePos) {
        this.lastVisiblePos = lastVisiblePos;
    }

    public void setFirstVisiblePos(int firstVisiblePos) {
        this.firstVisiblePos = firstVisiblePos;
    }

    public void startCenterVideo() {
        playCenterVideo();
    }

    public void requestPlayback() {
        checkNetworkAndPlay();
    }

    public void releaseVideoIfOffscreen() {
        releaseOffscreenVideo();
    }

    public View getProgressBar() {
        return progressBar;
    }

    public View getPlayButton() {
        return playButton;
    }

    /**
     * Stops the current video once its row scrolls outside the visible range, and only while the
     * player is not already paused.
     */
    private void releaseOffscreenVideo() {
        if (paused || !visibleToUser || currentVideo == null
                || adapter == null || adapter.getData() == null)
            return;
        int i = adapter.getData().indexOf(currentVideo);
        if (i < 0)
            return;
        // Example: data index 2 with one header is layout position 3, and it is stopped when the
        // visible range is 5 to 8.
        i += adapter.getHeaderLayoutCount();
        if ( (i < firstVisiblePos || i > lastVisiblePos) &&
                videoPlayer != null && !videoPlayer.isPaused()) {
            videoPlayer.pause();
            playButton.setSelected(false);
            videoPlayer.stop();
        }
    }

    /**
     * Avatar and nickname come from the "userInfo" preferences and the counts come from the item;
     * the raw counts are kept as view tags for later updates.
     */
    private void fillUser(UserBean item) {
        if (item == null )
            return;
        String headUrl = SPUtils.getInstance("userInfo").getString("avatarUrl");
        String userName = SPUtils.getInstance("userInfo").getString("nickName");
        ImageLoader.loadImage(headImage, headUrl);
        tvName.setText(userName);
        tvFollow.setTag(item.getSc());
        tvFollow.setText(NumberFormatUtil.formatNumber(getString(R.string.follow) + " ", item.getSc(), ""));
        likeCountView.setTag(item.getLc());
        likeCountView.setText(NumberFormatUtil.formatNumber(getString(R.string.click_praise) + " ", item.getLc(), ""));
        tvFollow.setOnClickListener(this);
        likeCountView.setOnClickListener(this);
    }

    /**
     * Adjusts the tagged count by one, never going below zero, and redraws the label.
     */
    private void updateLikeCount(boolean isLike) {
        if (likeCountView == null)
            return;
        int count = (int) likeCountView.getTag();
        if (isLike)
            ++count;
        else if (count > 0)
            --count;
        likeCountView.setTag(count);
        likeCountView.setText(NumberFormatUtil.formatNumber(getString(R.string.click_praise) + " ", count, ""));
    }

    private void updateFollowCount(boolean isFollow) {
        if (tvFollow == null)
            return;
        int count = (int) tvFollow.getTag();
        if (isFollow)
            ++count;
        else if (count > 0)
            --count;
        tvFollow.setTag(count);
        tvFollow.setText(NumberFormatUtil.formatNumber(getString(R.string.follow) + " ", count, ""));
    }

    @Override
    public FlashingVideoContract.FlashingVideoPresenter createPresenter() {
        return new VideoDetailPresenter();
    }

    /**
     * The loaded list replaces the data along with its last id; playback restarts only for a
     * refresh while visible and after the first play.
     */
    @Override
    public void showVideoList(VideoListBean result) {
        if (result == null)
            return;
        setNonPageData(result.getList(), result.getLastId());
        if ( isRefreshing() && ! paused && visibleToUser && ! firstPlay ) {
            if ( getRecyclerView() == null )
                return;
            playButton.setSelected(true);
            checkNetworkAndPlay();
        }
    }

    @Override
    public void showUser(UserBean item) {
        fillUser(item);
    }

    /**
     * Follow changes only move the header's follow count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(UserPinState state) {
        if ( state == null )
            return;
        if ( adapter == null )
            return;
        updateFollowCount(state.isPinned());
    }

    /**
     * Updates the header like count, then the first bean with the matching id gets its like flag
     * and count changed by one, and its row is redrawn with the header offset.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(UserVideoLike like) {
        if ( like == null || adapter == null )
            return;
        updateLikeCount(like.isLike());
        List<FlashingVideoBean> list = adapter.getData();
        for (int i = 0; i < list.size(); ++i) {
            FlashingVideoBean flashingVideoBean = list.get(i);
            if (flashingVideoBean == null
                    || !like.getVideoId().equals(flashingVideoBean.getVideoId()))
                continue;
            flashingVideoBean.setLike(like.isLike());
            if (like.isLike())
                flashingVideoBean.setLc(flashingVideoBean.getLc() + 1);
            else
                flashingVideoBean.setLc(flashingVideoBean.getLc() - 1);
            adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
            break;
        }
    }

    /**
     * Adds the new comment at the head of the bean's list, creating the list if needed; the nested
     * comment view is refreshed only if its row is bound.
     */
    @Override
    public void onCommentAdded(FlashingVideoBean bean, CommentItemBean item) {
        if ( adapter == null )
            return;
        List<CommentItemBean> comments = bean.getCommentList();
        if ( comments == null )
            bean.setCommentList(comments = new ArrayList<CommentItemBean>());
        comments.add(0, item);

        int index = adapter.getData().indexOf(bean);
        if ( index < 0 )
            return;
        RecyclerView.ViewHolder holder
                = getRecyclerView().findViewHolderForAdapterPosition(index + adapter.getHeaderLayoutCount());
        if ( holder == null )
            return;
        View view = holder.itemView;
        if ( view == null )
            return;
        RecyclerView rcvComment = view.findViewById(R.id.rcv_comment);
        if ( rcvComment == null )
            return;
        rcvComment.getAdapter().notifyDataSetChanged();
    }

    /**
     * Sets the share count on the first bean whose id matches; no row redraw is requested here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCountEvent(VideoCounter videoCounter) {
        if (videoCounter == null) {
            return;
        }
        if (adapter == null) {
            return;
        }
        List<FlashingVideoBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            FlashingVideoBean item = data.get(i);
            if (item == null) {
                continue;
            }
            if (videoCounter.getVideoId().equals(item.getVideoId())) {
                item.setSc(videoCounter.getCount());
                break;
            }
        }
    }

    /**
     * Updates the comment count on every bean with the matching id, since the loop has no break.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(VideoCount count) {
        if (count == null)
            return;
        if (adapter == null)
            return;
        List<FlashingVideoBean> list = adapter.getData();
        if (list == null)
            return;
        for (FlashingVideoBean flashingVideoBean : list) {
            if (flashingVideoBean == null || flashingVideoBean.getVideoId() == null)
                continue;
            if (flashingVideoBean.getVideoId().equals(count.getVideoId())) {
                flashingVideoBean.setCommentCount(count.getCount());
            }
        }
    }
}
