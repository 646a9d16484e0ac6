/*
 * Shows a vertically paged feed of short videos and plays the current page's video in one shared
 * TextureView with a controller overlay, which are moved into that page's holder whenever playback
 * starts. The list comes from one of several repository queries chosen by the FlashingData type
 * read from AppStore. Each query reports to the shared mVideoListCallback, while mPage, mLastId
 * and mPageSize carry the paging state between requests. Playback is gated on Wi-Fi, the stored
 * "videoIgnoringMobileNet" flag and trial status, and is deferred through mPendingPlay while the
 * fragment is not visible. The static accessors at the end give the listener classes in
 * app.flashing.follow access to private state, and EventBus handlers keep follow, like and comment
 * data in adapter items in step.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.support.annotation.NonNull;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alivc.player.AliyunErrorCode;
import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.widget.LoadingView;
import com.syritra.jgdc.business.flashing.widget.PagerLayoutManager;
import com.syritra.jgdc.business.flashing.widget.WordsSheet;
import com.syritra.jgdc.data.bean.FlashingData;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.FlashingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.FlashingTrace;
import com.syritra.jgdc.util.trace.TraceModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.ValidationUtil;
import app.common2.AliLogManager;
import app.common2.JsonUtils;
import app.core.AppStore;
import app.dialog2.CommonDialog;
import app.flashing.follow.FlashingErrorCallback;
import app.flashing.follow.FlashingGestureListener;
import app.flashing.follow.FlashingItemListener;
import app.flashing.follow.FlashingLoadingListener;
import app.flashing.follow.FlashingPageListener;
import app.flashing.follow.FlashingRefreshListener;
import app.flashing.follow.FollowListCallback;
import app.flashing.follow.DownloadStatusCallback;
import app.flashing.follow.LikeRefreshCallback;
import app.flashing.follow.PlayerStateListener;
import app.flashing.follow.StoragePermissionListener;
import app.flashing.follow.SurfaceTextureHandler;
import app.flashing.follow.UnfollowListCallback;
import app.flashing.follow.VideoListCallback;
import app.flashing.view.LoadingDialog;
import e.d.a.http.SimpleCallback;
import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCount;
import app.network.NetworkMonitor;
import app.player.quick.QuickPlayerManager;
import app.player.source.StoragePaths;
import app.player.source.VideoSource;
import vocabulary.LearningManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashingFragment extends BaseFragment {
    public static final int LOAD_MORE_THRESHOLD = 5;
    public static final int PRELOAD_COUNT = 3;
    @BindView(R.id.iv_back)
    public ImageView mIvBack;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.can_content_view)
    public RecyclerView mRvContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.loading)
    public LoadingView mLoading;
    public Unbinder mUnbinder;
    public View mRootView;
    public GestureDetector mGestureDetector;
    public boolean mPaused;
    public boolean mRefreshing;
    public boolean mLoadingMore;
    public PagerLayoutManager mLayoutManager;
    public FlashingAdapter mAdapter;
    public TextureView mPlayerView;
    public ImageView mDoubleTapAnim;
    public QuickPlayerManager mPlayer;
    public Disposable mProgressTimer;
    public View mControllerView;
    public ImageView mBtnPlay;
    public LoadingDialog mLoadingDialog;
    public Disposable mRetryTimer;
    public final FlashingRepo mFlashingRepo = new FlashingRepo();
    public final UserRepo mUserRepo = new UserRepo();
    public SPUtils mSharedPrefs;
    public CommonDialog mMobileNetDialog;
    public FlashingShareDialog mShareDialog;
    /**
     * Tilt angles in degrees; showLikeAnimation picks one at random for each double-tap heart.
     */
    public final float[] mRotations = new float[]{
            -30F, -15F, 0F, 15F, 30F
    };
    public CommentFragment mCommentFragment;
    public int mUsageSeconds;
    public Disposable mUsageTimer;
    public FlashingData mFlashingData;
    public int mPreloadCount = 3;
    /**
     * Adapter position of the page that hosts the player; startPlay, attachPlayerView, the word
     * timer and the frame listener all resolve their holder from it.
     */
    public int mCurrentPosition = 0;
    /**
     * -1 means nothing has played yet; loadFlashingData resets it, and listener classes read and
     * write it through the accessors.
     */
    public int mLastPlayedPosition = -1;
    /**
     * Starts true, so a startPlay before the first onResume or setUserVisibleHint(true) is
     * deferred through mPendingPlay instead of playing.
     */
    public boolean mUserInvisible = true;
    public boolean mIsFirstPage = true;
    public WordsSheet mWordsSheet;
    public SparseArray<FlashingVideoBean> mCache;
    /**
     * Set when playback had to wait (invisible fragment or error retry); onResume and
     * setUserVisibleHint(true) consume it by calling startPlay instead of resumePlay.
     */
    public boolean mPendingPlay;
    public NetworkMonitor mNetworkWatcher;
    /**
     * Keeps the non-Wi-Fi toast to one showing per data load; loadFlashingData clears it.
     */
    public boolean mNonWifiTipShown;

    /**
     * Page index, raised by loadMore and reset by onRefresh; of the loaders only loadLikeVideoList
     * (type 2) receives it.
     */
    public int mPage = 0;
    public boolean mIsPageType = false;

    /**
     * Cursor passed to the type 2 to 5 loaders; reset to ValidationUtil.emptyValue() whenever a
     * refresh starts from the first page.
     */
    public String mLastId = ValidationUtil.emptyValue();

    public int mPageSize = 10;


    /**
     * The words sheet and the cache are built here so they exist before any lifecycle callback
     * touches them.
     */
    public FlashingFragment() {
        mWordsSheet = WordsSheet.newInstance("", null, 0);
        mCache = new SparseArray<>();
    }

    /**
     * One callback instance serves every loader in loadVideoList and the replay of a prefetched
     * list in loadFlashingData.
     */
    public SimpleCallback<VideoListBean> mVideoListCallback =
            new VideoListCallback(this);
    /**
     * Set by the follow and like handlers when the current item's data changed while the page was
     * not visible.
     */
    public boolean mNeedRefreshCurrent = false;

    /**
     * The data is parked in the app-wide AppStore under a fixed key, not in fragment arguments;
     * loadFlashingData reads whatever is stored at that key when the view is created.
     */
    public static FlashingFragment newInstance(FlashingData flashingData) {
        FlashingFragment fragment = new FlashingFragment();
        AppStore.getInstance().getStore().put("Flashing_Video_list", flashingData);
        return fragment;
    }


    /**
     * Detaches the player and controller views from their FrameLayout parents and stops playback;
     * before initPlayer has run there is nothing to detach, so it returns at once.
     */
    private void removePlayerViews() {
        if (mPlayerView == null) {
            return;
        }
        final ViewParent parent = mPlayerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mPlayerView);
        }
        final ViewParent anchorParent = mControllerView.getParent();
        if (anchorParent instanceof FrameLayout) {
            ((FrameLayout) anchorParent).removeView(mControllerView);
        }
        mPlayer.stopPlay();
    }

    /**
     * Does no bounds check; startPlay, its only caller here, validates the position first.
     */
    private void reportVideoPlay(int position) {
        List<FlashingVideoBean> datas = mAdapter.getData();
        FlashingVideoBean flashingVideoBean = datas.get(position);
        mFlashingRepo.recordVideoPlay(flashingVideoBean.getVideoId());
    }

    /**
     * Hands the bean, as a VideoSource, to the player without starting it; a position outside the
     * list is ignored.
     */
    private void prepareVideo(int position) {
        LogUtils.d("=====>" + FlashingFragment.class.getSimpleName(), "prepareVideo" + position);

        boolean positionAvailable = position >= 0 && position < mAdapter.getData().size();
        if (positionAvailable) {
            FlashingVideoBean bean = mAdapter.getData().get(position);
            VideoSource source = bean;
            mPlayer.playSource(source);
        }
    }

    /**
     * Order matters: views are attached to the target page first, so even a play blocked by the
     * mobile-network dialog leaves the cover and play button in the right page.
     */
    private void startPlay(int position) {
        if (position < 0 // 非预期的值
                || mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        FlashingVideoBean bean = mAdapter.getData().get(position);
        LogUtils.d("=====>" + FlashingFragment.class.getSimpleName(), "startPlay" + position);
        // Clears the paused state up front; the blocked branch below calls pause(), which sets it
        // back and shows the button again.
        mBtnPlay.setVisibility(View.GONE);
        mPaused = false;
        attachPlayerView();
        // When visible: on Wi-Fi it plays; in trial mode it plays with a one-time toast; otherwise
        // it plays only if "videoIgnoringMobileNet" is stored true, and if not it pauses and shows
        // the dialog (or a no-network toast) and returns.
        if (!mUserInvisible) {
            if (!NetworkMonitor.isWifiConnected()) {
                if (LearningManager.getInstance().isTrial()) {
                    if (!mNonWifiTipShown) {
                        // The toast text depends on whether the dialog's extra checkbox was ticked
                        // earlier.
                        if (mMobileNetDialog != null && mMobileNetDialog.isExtraChecked()) {
                            ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                        } else {
                            ToastUtils.showShort(R.string.tip_non_wifi_attention);
                        }
                        mNonWifiTipShown = true;
                    }
                } else {
                    boolean canContinue = mSharedPrefs
                            .getBoolean("videoIgnoringMobileNet", false);
                    if (!canContinue) {
                        pause();
                        if (NetworkUtils.isConnected()) {
                            // uncheckExtra clears the "ignore mobile network" box so every showing
                            // asks afresh; PlayerStateListener handles the buttons.
                            mMobileNetDialog.uncheckExtra().show();
                        } else {
                            ToastUtils.showShort(R.string.please_check_network);
                        }
                        return;
                    } else {
                        if (!mNonWifiTipShown) {
                            ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                            mNonWifiTipShown = true;
                        }
                    }
                }
            }
            // Only this branch starts the player and logs the PLAY_QCS_VIDEO trace.
            mPlayer.startPlay(bean);
            //记录播放 qcs 视频的用户跟踪
            FlashingTrace flashingTrace = new FlashingTrace(
                    mAdapter.getData().get(position).getVideoId());
            TraceModel.TraceEventEnum traceEventEnum = TraceModel.TraceEventEnum.PLAY_QCS_VIDEO;
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                    TraceModel.getOne(traceEventEnum, System.currentTimeMillis(), flashingTrace)));
        } else {
            // pending action, execute right after the UI becomes visible
            mPendingPlay = true;
        }
        // The play report and word timer run in both the played and the deferred branch, but not
        // when the mobile-network check returned early.
        reportVideoPlay(position);
        startProgressTimer();
    }

    /**
     * When paused with the player stopped, this takes the full startPlay path (re-attach and
     * network checks); when paused but still playing it only resumes; otherwise it pauses.
     */
    private void togglePlayPause() {
        if (mPlayer == null) {
            return;
        }
        if (mPaused) {
            if (!mPlayer.isPlaying()) {
                startPlay(mCurrentPosition);
            } else {
                resumePlay();
            }
        } else {
            pause();
        }
    }

    /**
     * Advances the current page's word every 7 seconds, the first time 7 seconds after start, on
     * the main thread; any earlier timer is disposed first so only one runs, and the holder is
     * looked up on each tick so the timer follows page changes.
     */
    private void startProgressTimer() {
        if (mProgressTimer != null) {
            mProgressTimer.dispose();
        }
        long seconds = 7L;
        mProgressTimer = Observable.interval(seconds, seconds, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    final FlashingAdapter.FlashingHolder holder = getViewHolder(mCurrentPosition);
                    if (holder != null) {
                        holder.showNextWord();
                    }
                }, error -> LogUtils.d("=====>7 秒计时", error));
    }

    /**
     * Builds the list and player objects; bindListeners and loadFlashingData, called after it in
     * onCreateView, rely on everything created here.
     */
    private void initView() {
        // Adds the status bar height to the title's existing top padding so the title sits below
        // the status bar.
        mTvTitle.setPadding(mTvTitle.getPaddingLeft(),
                BarUtils.getStatusBarHeight() + mTvTitle.getPaddingTop(),
                mTvTitle.getPaddingRight(), mTvTitle.getPaddingBottom());
        mLoading.start();
        setupRefreshLayout();
        // The adapter starts with no data; the list arrives later through mVideoListCallback.
        mAdapter = new FlashingAdapter(getContext(), null, mFlashingRepo);
        mLayoutManager = new PagerLayoutManager(getContext());
        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setHasFixedSize(true);
        initPlayer();
    }

    /**
     * Registers the network watcher, which onDestroyView unregisters, and swaps in a new player,
     * releasing any previous one so a recreated view does not keep old players alive.
     */
    private void initPlayer() {
        mNetworkWatcher.register();
        if (mPlayer != null) {
            mPlayer.releaseAll();
        }
        mPlayer = new QuickPlayerManager(getContext());
        mPlayer.setMaxPlayers(3);
        mPlayerView = (TextureView) View
                .inflate(getContext(), R.layout.layout_flashing_player, null);
        // Until a frame comes (none does from a player that decodes nothing), the page's dark
        // background shows through the player, not a blank opaque area.
        mPlayerView.setOpaque(false);
        mControllerView = View
                .inflate(getContext(), R.layout.layout_flashing_controller, null);
        // Both controls live in the controller layout, so they move with it between pages.
        mDoubleTapAnim = (ImageView) mControllerView.findViewById(R.id.iv_double_tap_anim);
        mBtnPlay = (ImageView) mControllerView.findViewById(R.id.btn_play);
        // One gesture detector serves both controller touches and word touches, which
        // bindListeners routes to it.
        mGestureDetector = new GestureDetector(getContext(), new FlashingGestureListener(this));
    }

    /**
     * Null data counts as the default type 1; this matters when setUserVisibleHint arrives before
     * loadFlashingData has filled mFlashingData.
     */
    private boolean isDefaultType() {
        return mFlashingData == null
                || 1 == mFlashingData.getType();
    }

    /**
     * A View can have only one parent, so each view is removed from its old page before it is
     * added to the new one; if the current holder is not laid out, both views end up detached.
     */
    private void attachPlayerView() {
        final FlashingAdapter.FlashingHolder container = getViewHolder(mCurrentPosition);
        // remove from parent
        final ViewParent parent = mPlayerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(mPlayerView);
        }
        // add to cover container
        if (container != null) {
            // Index 0 puts the video beneath the page's other children so the cover can overlay it
            // until the first frame.
            container.getRootView().addView(mPlayerView, 0);
        }
        // remove from parent
        final ViewParent anchorParent = mControllerView.getParent();
        if (anchorParent instanceof FrameLayout) {
            ((FrameLayout) anchorParent).removeView(mControllerView);
        }
        // add to cover container
        if (container != null) {
            // Index 2 places the controller above the video and the page's lower layers so it
            // receives the taps.
            container.getRootView().addView(mControllerView, 2);
        }
    }

    /**
     * Must run after initView, since it dereferences the player, both shared views, the adapter
     * and the layout manager created there.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {

        mIvBack.setOnClickListener(v ->
        {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        // Wi-Fi changes are acted on only while the fragment is resumed; the subscription is
        // handed to mFlashingRepo's disposables.
        mFlashingRepo.addDisposable(
                mNetworkWatcher.observeWifiState()
                        .filter((Predicate<Boolean>) onWifi -> isResumed())
                        .subscribe(onWifi ->
                        {
                            // Regaining Wi-Fi while paused restarts or resumes playback and closes
                            // a showing mobile-network dialog.
                            if (onWifi) {
                                if (mPaused) {
                                    // 重连 wifi 立刻重试播放
                                    togglePlayPause();
                                    if (mMobileNetDialog != null && mMobileNetDialog.isShowing()) {
                                        mMobileNetDialog.dismiss();
                                    }
                                    ToastUtils.showShort("WiFi已连接，可放心播放");
                                }
                            } else if (!mPaused) {
                                // 离开 WIFI 时检查是否可继续播放
                                if (mPlayer.isPlaying()) {
                                    if (NetworkUtils.isConnected()) {
                                        //  离开WIFI，网络存在时
                                        boolean canContinue = mSharedPrefs
                                                .getBoolean("videoIgnoringMobileNet", false)
                                                || LearningManager.getInstance().isTrial();
                                        if (canContinue) {
                                            ToastUtils.showShort(R.string.tip_non_wifi_attention);
                                            mNonWifiTipShown = true;
                                        } else {
                                            pause();
                                            mMobileNetDialog
                                                    .uncheckExtra()
                                                    .show();
                                        }
                                    } else {
                                        ToastUtils.showShort(R.string.please_check_network);
                                    }
                                }

                            }
                        })
        );

        mRefresh.setOnRefreshLoadMoreListener(new FlashingRefreshListener(this));
        // The gesture detector's return value decides whether the controller consumes the touch.
        mControllerView.setOnTouchListener((v, event) ->
                mGestureDetector.onTouchEvent(event));
        mPlayerView.setSurfaceTextureListener(new SurfaceTextureHandler(this));
        // The cover image and the loading view stay up until the player reports a rendered frame
        // for the current page.
        mPlayer.setFrameListener(
                () -> {
                    FlashingAdapter.FlashingHolder holder = getViewHolder(mCurrentPosition);
                    if (holder != null) {
                        holder.getCoverView().setVisibility(View.GONE);
                    }
                    // close loading
                    mLoading.stop();
                });
        mPlayer.setOnInfoListener((eventId, eventValue) ->
                LogUtils.d("=====>player info", eventId, eventValue));
        mPlayer.setLoadingListener(new FlashingLoadingListener(this));
        // Only the invalid-input error code schedules a retry; any earlier retry timer is disposed
        // so at most one is pending.
        mPlayer.setErrorListener((code, extra, source) ->
        {
            if (code == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
                ToastUtils.showShort("网络不给力");
                if (mRetryTimer != null && !mRetryTimer.isDisposed()) {
                    mRetryTimer.dispose();
                }
                mRetryTimer = io.reactivex.Single.timer(10L,
                        TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(tick ->
                        {
                            // 10 seconds later nothing happens if playback has recovered on its
                            // own.
                            if (mPlayer.isPlaying()) {
                                return;
                            }
                            // mPendingPlay is set before the visibility check, so an invisible
                            // fragment starts this video once it becomes visible again.
                            mPendingPlay = true;
                            if (getUserVisibleHint()) {
                                startPlay(mCurrentPosition);
                            }
                        }, error ->
                                LogUtils.d("=====>", error));
                mFlashingRepo.addDisposable(mRetryTimer);
            }
            LogUtils.d("=====>player error", code, extra, source);
        });
        mLayoutManager.setPageListener(new FlashingPageListener(this));
        mAdapter.setItemActionListener(new FlashingItemListener(this));
        mAdapter.setWordTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    /**
     * mIsFirstPage false and the raised mPage let the shared callback tell a next page from a
     * refresh; mLoadingMore stays true until a listener clears it through setLoadingMore.
     */
    private void loadMore() {
        mLoadingMore = true;
        mIsFirstPage = false;
        mPage++;
        loadVideoList();
    }

    /**
     * Example: after pages 0, 1 and 2, mPage is 2; this sets it back to 0 and empties mLastId so
     * the first page is requested again.
     */
    private void onRefresh() {
        mIsFirstPage = true;
        mRefreshing = false;
        mPage = 0;
        mLastId = ValidationUtil.emptyValue();
        loadVideoList();
    }

    /**
     * Dispatches on the data type; the values are distinct, so at most one request is issued and
     * all results reach mVideoListCallback.
     */
    private void loadVideoList() {
        if (isDefaultType()) {
            mFlashingRepo.loadVideoList(mVideoListCallback);
        }
        // Types 2 to 5 page by mLastId and mPageSize; type 1 takes no paging arguments.
        if (5 == mFlashingData.getType()) {

            mFlashingRepo.loadVideoByTag(mLastId, mPageSize, mFlashingData
                    .getTags(), mVideoListCallback);
        }


        if (2 == mFlashingData.getType()) {

            mFlashingRepo.loadLikeVideoList(mLastId, mPage, mPageSize, mVideoListCallback);
        }
        if (3 == mFlashingData.getType()) {
            // Type 3 lists one owner's videos, narrowed by tags only when tags are present.
            if (TextUtils.isEmpty(mFlashingData.getTags())) {
                mFlashingRepo.loadOwnerVideoList(mFlashingData.getOwnerId(), mLastId, mPageSize, mVideoListCallback);
            } else {
                mFlashingRepo.loadOwnerVideoListByTags(mFlashingData.getOwnerId(), mLastId, mPageSize, mFlashingData.getTags(), mVideoListCallback);
            }
        }
        if (4 == mFlashingData.getType()) {
            mFlashingRepo.loadFeeds(mLastId, mPageSize, mVideoListCallback);
        }
    }

    /**
     * Besides pausing the player, shows the play button and stops the loading view so a paused
     * page shows no spinner.
     */
    private void pause() {
        mPaused = true;
        mPlayer.pause();
        mLoading.stop();
        mBtnPlay.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the flag to UserRepo; FlashingErrorCallback receives the outcome.
     */
    private void loadUserState(boolean hitNetwork) {
        mUserRepo.setVideoIgnoringMobileNet(hitNetwork, new FlashingErrorCallback(this));
    }

    /**
     * Applies the same network gate as startPlay but neither re-attaches views nor defers; when
     * the fragment is not visible it only runs the checks and leaves the player paused.
     */
    private void resumePlay() {
        if (!NetworkMonitor.isWifiConnected()) {
            if (LearningManager.getInstance().isTrial()) {
                if (!mNonWifiTipShown) {
                    if (mMobileNetDialog != null && mMobileNetDialog.isExtraChecked()) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                    } else {
                        ToastUtils.showShort(R.string.tip_non_wifi_attention);
                    }
                    mNonWifiTipShown = true;
                }
            } else {
                boolean canContinue = mSharedPrefs
                        .getBoolean("videoIgnoringMobileNet", false);
                if (!canContinue) {
                    pause();
                    if (NetworkUtils.isConnected()) {
                        mMobileNetDialog.uncheckExtra().show();
                    } else {
                        ToastUtils.showShort(R.string.please_check_network);
                    }
                    return;
                } else {
                    if (!mNonWifiTipShown) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                        mNonWifiTipShown = true;
                    }
                }
            }
        }
        if (!mUserInvisible) {
            mPaused = false;
            mBtnPlay.setVisibility(View.GONE);
            mPlayer.resume();
        }
    }


    /**
     * The EventBus registration lasts until onDestroy, so events can arrive while the view is
     * gone; the handlers check mAdapter for null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mSharedPrefs = SPUtils.getInstance("userInfo");
        mLoadingDialog = new LoadingDialog(getContext())
                .setText("正在保存本地");
        mShareDialog = new FlashingShareDialog();
        mNetworkWatcher = new NetworkMonitor(getActivity());
        // The dialog cannot be cancelled, so the user must choose continue or pause.
        mMobileNetDialog = new CommonDialog(getContext())
                .setStyle(1)
                .setCancelable2(false)
                .setTitleText(R.string.tip_video_paused_cause_non_wifi)
                .setExtraText(R.string.video_ignore_mobile_net)
                .setPositiveText("继续播放")
                .setNegativeText("暂停播放")
                .setListener(new PlayerStateListener(this));
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused; a reused root is removed from its old parent
        // first, because the framework attaches the returned view again.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_flashing, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Every view creation rebinds the views, rebuilds the player, rewires listeners and
        // reloads data from AppStore.
        mUnbinder = ButterKnife.bind(FlashingFragment.this, mRootView);

        initView();

        bindListeners();

        loadFlashingData();

        return mRootView;
    }

    @Override
    public String getPageName() {
        return "千词闪";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player created by the manager.
        mPlayer.releaseAll();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the word timer and unregisters the watcher registered in initPlayer, so each
        // created view registers and unregisters once.
        mUnbinder.unbind();
        if (mProgressTimer != null && !mProgressTimer.isDisposed()) {
            mProgressTimer.dispose();
        }
        mNetworkWatcher.unregister();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Stops the usage timer but, unlike setUserVisibleHint(false), logs no usage duration.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("=====>可见性", "onPause");
        mUserInvisible = true;
        pause();
        if (mUsageTimer != null) {
            mUsageTimer.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before onCreateView has built the player there is nothing to resume.
        if (mPlayer == null) {
            return;
        }
        mUserInvisible = false;
        // mUserInvisible is cleared before the hidden check, so a later startPlay counts as
        // visible even while the fragment is hidden.
        if (isHidden()) {
            return;
        }
        if (mPendingPlay) {
            mPendingPlay = false;
            startPlay(mCurrentPosition);
            LogUtils.dTag("=====>可见性", "setUserVisibleHint:true", "startPlay");
        } else {
            resumePlay();
            LogUtils.d("=====>可见性", "setUserVisibleHint:true", "resumePlay");
        }

        // Logs START_QSC and clears the saved usage count before a new usage timer starts.
        AliLogManager.getInstance().logDataPoint(
                JsonUtils.objectToHashMap(TraceModel.getOne(TraceModel.TraceEventEnum.START_QSC,
                        System.currentTimeMillis(), null)));
        mSharedPrefs.remove("flashingLastUsingTime");
        if (mUsageTimer != null) {
            mUsageTimer.dispose();
        }
        // Ticks start at 0 at once, then once a second on RxJava's computation scheduler; ticks 0,
        // 20, 40 and so on save the count and time, so after 45 seconds the stored count is 40.
        mUsageTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribe(tick ->
                {
                    mUsageSeconds = tick.intValue();
                    // 20 秒保存一次，如果出现异常退出，减少数据累计丢失
                    if (tick % 20 == 0) {
                        mSharedPrefs.put("flashingLastUsingTime", tick.intValue());
                        mSharedPrefs.put("flashingAbnormallyExitTime",
                                System.currentTimeMillis());
                    }
                }, error -> LogUtils.d("=====>使用时长埋点计时器", error));
    }

    /**
     * Callable before onCreateView, hence the checks on mAdapter and mPlayer below.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A default-type feed with an empty adapter only triggers a refresh and returns, without
        // any playback or usage-timer changes.
        if (isDefaultType()) {
            if (mAdapter != null
                    && (mAdapter.getData() == null || mAdapter.getData().size() == 0)) {
                onRefresh();
                return;
            }
        }
        if (mPlayer == null) {
            return;
        }
        // Visible: same path as onResume; deferred plays start, others resume, and the usage timer
        // restarts.
        if (isVisibleToUser) {
            mUserInvisible = false;
            if (mPendingPlay) {
                mPendingPlay = false;
                startPlay(mCurrentPosition);
                LogUtils.dTag("=====>可见性",
                        "setUserVisibleHint:true", "startPlay");
            } else {
                resumePlay();
                LogUtils.d("=====>可见性",
                        "setUserVisibleHint:true", "resumePlay");
            }

            mSharedPrefs.remove("flashingLastUsingTime");
            if (mUsageTimer != null) {
                mUsageTimer.dispose();
            }
            mUsageTimer = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .subscribe(tick -> {
                        mUsageSeconds = tick.intValue();
                        // 20 秒保存一次，如果出现异常退出，减少数据累计丢失
                        if (tick % 20 == 0) {
                            mSharedPrefs.put("flashingLastUsingTime",
                                    tick.intValue());
                            mSharedPrefs.put("flashingAbnormallyExitTime",
                                    System.currentTimeMillis());
                        }
                    }, error ->
                            LogUtils.d("=====>使用时长埋点计时器", error));

        } else {
            // Hidden: pause, stop the timer and log the seconds counted so far.
            mUserInvisible = true;
            pause();
            LogUtils.d("=====>可见性", "setUserVisibleHint:false",
                    "pausePlay");
            mLoading.stop();
            if (mUsageTimer != null) {
                mUsageTimer.dispose();
            }
            // The QCS_USE_TIME trace is sent only when time was counted, then the saved count is
            // removed since it has just been logged.
            if (mUsageSeconds > 0) {
                FlashingTrace flashingTrace = new FlashingTrace(mUsageSeconds,
                        System.currentTimeMillis(), 1);
                AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                        TraceModel.getOne(
                                TraceModel.TraceEventEnum.QCS_USE_TIME, System.currentTimeMillis(),
                                flashingTrace)));
                mSharedPrefs.remove("flashingLastUsingTime");
            }
        }
    }

    /**
     * Enables pull-to-refresh and automatic load-more; bindListeners attaches the listener that
     * reacts to them.
     */
    public void setupRefreshLayout() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableAutoLoadMore(true);
        mRefresh.setEnableOverScrollBounce(false);
        mRefresh.setEnableScrollContentWhenLoaded(false);
    }

    /**
     * Both repositories are handed to the base class.
     */
    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repos = new ArrayList<>();
        repos.add(mFlashingRepo);
        repos.add(mUserRepo);
        return repos;
    }

    /**
     * Returns null when the RecyclerView is gone or the position is not laid out; every caller
     * here checks for null. The cast relies on the adapter producing only FlashingHolder.
     */
    public FlashingAdapter.FlashingHolder getViewHolder(int position) {
        return mRvContent != null ? (FlashingAdapter.FlashingHolder) mRvContent
                .findViewHolderForLayoutPosition(position) : null;
    }

    /**
     * Reads the data stored by newInstance and resets all playback and paging state before
     * loading.
     */
    public void loadFlashingData() {
        mFlashingData = (FlashingData) AppStore.getInstance()
                .getStore().get("Flashing_Video_list", (Object) null);
        // reset state
        mNonWifiTipShown = false;
        mPendingPlay = false;
        mUserInvisible = true;
        mLoadingMore = false;
        mPaused = false;
        mRefreshing = false;
        mLastPlayedPosition = -1;
        mIsFirstPage = true;
        mLastId = ValidationUtil.emptyValue();
        mPageSize = 10;
        mPage = 0;
        // Without stored data the screen falls back to the default type 1 feed.
        if (mFlashingData == null) {
            mFlashingData = new FlashingData();
            mFlashingData.setType(1);
        }
        // The stored page size replaces the default of 10 set just above.
        mPageSize = mFlashingData.getPageSize();
        // Type 1 always fetches its first page fresh.
        if (1 == mFlashingData.getType())
            onRefresh();

        if (2 == mFlashingData.getType() ||
                3 == mFlashingData.getType() ||
                4 == mFlashingData.getType() ||
                5 == mFlashingData.getType()) {
            VideoListBean videoListBean = mFlashingData.getVideoListBean();
            // Types 2 to 5 may carry a prefetched list; it counts only when non-null and
            // non-empty.
            boolean isListValid = (videoListBean != null &&
                    videoListBean.getList() != null && videoListBean.getList().size() > 0);
            if (isListValid) {
                // The saved position is set before the callback runs, so anything that reads the
                // current position during it already sees this value.
                mCurrentPosition = mFlashingData.getPosition();
                mVideoListCallback.onSuccess(videoListBean);
                // After the list is replayed, the view scrolls to the saved item and the paging
                // state is restored so the next load continues where the caller left off.
                mRvContent.scrollToPosition(mCurrentPosition);
                mPage = mFlashingData.getPage();
                mLastId = videoListBean.getLastId();
                mIsPageType = mFlashingData.isPageType();
            } else {
                onRefresh();
            }
        }
        mTvTitle.setText(mFlashingData.getTitle());


        // The title and back button show only when the data asks for a back control.
        if (mFlashingData.isHaveBack()) {
            mTvTitle.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
            mIvBack.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the words sheet at the word the current page is showing, or at the first word when
     * that page is not laid out, then logs the click.
     */
    private void showWords(FlashingVideoBean videoInfo) {
        final int index;
        FlashingAdapter.FlashingHolder holder = getViewHolder(mCurrentPosition);
        if (holder != null) {
            index = holder.getCurrentWordPosition();
        } else {
            index = 0;
        }
        mWordsSheet.updateArguments(videoInfo.getTags(),
                videoInfo.getWordDetailList(), index);
        mWordsSheet.showDialog(getFragmentManager(), videoInfo.getTags());
        FlashingTrace flashingTrace = new FlashingTrace(videoInfo.getVideoId());
        AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                TraceModel.TraceEventEnum.CLICK_QCS_WORD, System.currentTimeMillis(), flashingTrace)));
    }

    /**
     * Logs the chosen channel, then splits by index: channels ordered before SAVE share externally
     * and report the share, while SAVE and later ones download the file to the camera folder.
     */
    private void showShareDialog(final FlashingVideoBean flashingVideoBean) {
        mShareDialog.setListener((channel -> {
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                    TraceModel.getOne(TraceModel.TraceEventEnum.SHARE_QCS_VIDEO,
                            System.currentTimeMillis(), new FlashingTrace(
                                    flashingVideoBean.getVideoId(), channel.getTraceName(), true))));
            if (channel.getIndex() < FlashingShareDialog.ShareChannel.SAVE.getIndex()) {
                FlashingShareDialog.shareTo(getContext(), flashingVideoBean, channel);
                downloadVideo(flashingVideoBean);
            } else {
                boolean hasPermission = PermissionUtils.isGranted(
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                // Without write permission it asks for the storage group; the rationale handler
                // always asks again, and StoragePermissionListener continues with this bean and
                // channel.
                if (hasPermission) {
                    downloadShareVideo(flashingVideoBean, channel);
                } else {
                    PermissionUtils.permission("android.permission-group.STORAGE")
                            .callback(new StoragePermissionListener(this,
                                    flashingVideoBean, channel))
                            .rationale((PermissionUtils.OnRationaleListener) shouldRequest ->
                                    shouldRequest.again(true))
                            .request();
                }
            }
        })).show(getFragmentManager(), "shareFlashing");
    }

    /**
     * Calls the repository's shareVideo with LikeRefreshCallback, which gets this bean.
     */
    private void downloadVideo(final FlashingVideoBean flashingVideoBean) {
        mFlashingRepo.shareVideo(flashingVideoBean.getVideoId(),
                new LikeRefreshCallback(this, flashingVideoBean));
    }

    /**
     * All child animations last 400 ms, as set on the whole set.
     */
    private void showLikeAnimation(float x, float y) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mDoubleTapAnim
                .getLayoutParams();
        // Puts the heart's bottom centre at the tap; for a 120x120 image tapped at (300, 800),
        // left is 240 and top is 680.
        lp.leftMargin = (int) x - mDoubleTapAnim.getMeasuredWidth() / 2;
        lp.topMargin = (int) y - mDoubleTapAnim.getMeasuredHeight();
        mDoubleTapAnim.setLayoutParams(lp);
        // Starts 256 px lower; the translation animator below, given only an end value, moves it
        // from 256 to -256.
        mDoubleTapAnim.setTranslationY(256);
        float rotation = mRotations[new Random().nextInt(mRotations.length)];
        mDoubleTapAnim.setRotation(rotation);

        //出现
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mDoubleTapAnim, "alpha", 1, 0);
        alpha.setStartDelay(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mDoubleTapAnim, "scaleX", 1, 1.2F, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mDoubleTapAnim, "scaleY", 1, 1.2F, 1);
        //上移
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mDoubleTapAnim, "translationY", -256);
        translationY.setStartDelay(200);
        // play() without with/after starts the translation at the set's start; with its 200 ms
        // delay it runs with the fade, while the scale pulse runs from 0 ms.
        animatorSet.playTogether(alpha, scaleX, scaleY);
        animatorSet.play(translationY);
        animatorSet.start();
    }

    private ObjectAnimator createAnimator(String filed, long delay, long duration,
                                          float... values) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(mDoubleTapAnim, filed, values);
        anim.setDuration(duration);
        anim.setStartDelay(delay);
        return anim;
    }

    /**
     * The request follows the bean's isLike value when called: true sends likeVideo, false sends
     * unlikeVideo, each with a matching trace and callback.
     */
    private void toggleLike(FlashingVideoBean bean) {

        if (bean.isLike()) {
            mFlashingRepo.likeVideo(bean.getUser().getId(),
                    bean.getVideoId(), new FollowListCallback(this, bean));
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                    TraceModel.getOne(TraceModel.TraceEventEnum.LIKE_QCS_VIDEO,
                            System.currentTimeMillis(),
                            new FlashingTrace(bean.getVideoId()))));

        } else {
            mFlashingRepo.unlikeVideo(bean.getUser().getId(), bean.getVideoId(),
                    new UnfollowListCallback(this, bean));
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(
                    TraceModel.getOne(TraceModel.TraceEventEnum.UNLIKE_QCS_VIDEO,
                            System.currentTimeMillis(),
                            new FlashingTrace(bean.getVideoId()))));
        }
    }

    /**
     * Downloads the bean's share-video source into the camera directory; DownloadStatusCallback
     * gets the channel so it can continue the share afterward.
     */
    private void downloadShareVideo(FlashingVideoBean bean, FlashingShareDialog.ShareChannel channel) {
        mFlashingRepo.downloadVideo(bean.getShareVideo().getSource(),
                StoragePaths.cameraDir, new DownloadStatusCallback(this, channel, bean));
    }

    /**
     * Removes every item not in normal state from the list in place while keeping mCurrentPosition
     * on the same bean.
     */
    private void filterNormalVideos(VideoListBean videoListBean) {
        if (videoListBean == null || videoListBean.getList() == null) {
            return;
        }
        List<FlashingVideoBean> flashingList = videoListBean.getList();
        FlashingVideoBean selectedOne = null;
        // Position 0 is not tracked and stays 0 after filtering.
        if (mCurrentPosition != 0
                && flashingList.size() > mCurrentPosition) {
            selectedOne = flashingList.get(mCurrentPosition);
        }
        List<FlashingVideoBean> abnormalList = new ArrayList<>();
        for (FlashingVideoBean flashingVideoBean : flashingList) {
            if (!flashingVideoBean.isNormalState()) {
                abnormalList.add(flashingVideoBean);
            }
        }
        // Example: [A, B(not normal), C, D] with position 2 (C) becomes [A, C, D] and indexOf(C)
        // gives 1.
        flashingList.removeAll(abnormalList);
        if (selectedOne != null) {
            mCurrentPosition = flashingList.indexOf(selectedOne);
        }
        // If the selected bean was itself removed, indexOf returns -1 and the position falls back
        // to the first item.
        if (mCurrentPosition < 0) {
            mCurrentPosition = 0;
        }
    }

    /**
     * Updates the follow flag on every item by that user, since one user can own several videos in
     * the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(UserPinState event) {
        if (event == null || mAdapter == null) {
            return;
        }
        List<FlashingVideoBean> flashingVideoBeans = mAdapter.getData();
        if (flashingVideoBeans == null) {
            return;
        }
        for (int i = 0; i < flashingVideoBeans.size(); i++) {
            FlashingVideoBean flashingVideoBean = flashingVideoBeans.get(i);
            if (flashingVideoBean == null) {
                continue;
            }
            FlashingVideoBean.UserBean user = flashingVideoBean.getUser();
            if (user == null) {
                continue;
            }
            if (event.getUserId() == user.getId()) {
                flashingVideoBean.setSubscribe(event.isPinned());
                // The current page, while on screen, gets the new flag in its data but no rebind;
                // off screen, it is rebound and flagged for refresh.
                if (i == mCurrentPosition) {
                    // 当前可见的视频不在此处刷新
                    if (!mUserInvisible && getUserVisibleHint()) {
                        continue;
                    }
                    mNeedRefreshCurrent = true;
                }
                // The "follow" payload lets the adapter do a partial rebind of the item.
                mAdapter.notifyItemChanged(i, "follow");
            }
        }
    }

    /**
     * Same rules as the follow handler, matched by video id, with the "like" payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(UserVideoLike event) {
        if (event == null || mAdapter == null) {
            return;
        }
        List<FlashingVideoBean> flashingVideoBeans = mAdapter.getData();
        if (flashingVideoBeans == null) {
            return;
        }
        for (int i = 0; i < flashingVideoBeans.size(); i++) {
            FlashingVideoBean flashingVideoBean = flashingVideoBeans.get(i);
            if (flashingVideoBean == null) {
                continue;
            }
            String videoId = event.getVideoId();
            if (videoId.equals(flashingVideoBean.getVideoId())) {
                flashingVideoBean.setLike(event.isLike());
                if (i == mCurrentPosition) {
                    // 当前可见的视频不在此处刷新
                    if (!mUserInvisible && getUserVisibleHint()) {
                        continue;
                    }
                    mNeedRefreshCurrent = true;
                }
                mAdapter.notifyItemChanged(i, "like");
            }
        }
    }

    /**
     * Updates the comment count on every bean with that video id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(VideoCount event) {
        if (event == null || mAdapter == null) {
            return;
        }
        List<FlashingVideoBean> flashingVideoBeans = mAdapter.getData();
        if (flashingVideoBeans == null) {
            return;
        }
        for (FlashingVideoBean flashingVideoBean : flashingVideoBeans) {
            if (flashingVideoBean == null) {
                continue;
            }
            if (flashingVideoBean.getVideoId() == null) {
                continue;
            }
            if (flashingVideoBean.getVideoId().equals(event.getVideoId())) {
                flashingVideoBean.setCommentCount(event.getCount());
            }
        }
        // Only the current page's count is redrawn; no change notice is sent for other positions.
        FlashingAdapter.FlashingHolder holder = getViewHolder(mCurrentPosition);
        if (holder != null) {
            holder.refreshCommentCount();
        }
    }

    // Accessors for the listeners and callbacks in app.flashing.follow.

    public static FlashingAdapter getAdapter(FlashingFragment fragment) {
        return fragment.mAdapter;
    }

    public static PagerLayoutManager getLayoutManager(FlashingFragment fragment) {
        return fragment.mLayoutManager;
    }

    public static QuickPlayerManager getPlayer(FlashingFragment fragment) {
        return fragment.mPlayer;
    }

    public static LoadingDialog getSaveDialog(FlashingFragment fragment) {
        return fragment.mLoadingDialog;
    }

    public static SparseArray<FlashingVideoBean> getCache(FlashingFragment fragment) {
        return fragment.mCache;
    }

    public static CommentFragment getCommentFragment(FlashingFragment fragment) {
        return fragment.mCommentFragment;
    }

    public static void setCommentFragment(FlashingFragment fragment, CommentFragment commentFragment) {
        fragment.mCommentFragment = commentFragment;
    }

    public static int getCurrentPosition(FlashingFragment fragment) {
        return fragment.mCurrentPosition;
    }

    public static void setCurrentPosition(FlashingFragment fragment, int position) {
        fragment.mCurrentPosition = position;
    }

    public static int getLastPlayedPosition(FlashingFragment fragment) {
        return fragment.mLastPlayedPosition;
    }

    public static void setLastPlayedPosition(FlashingFragment fragment, int position) {
        fragment.mLastPlayedPosition = position;
    }

    public static int getPreloadCount(FlashingFragment fragment) {
        return fragment.mPreloadCount;
    }

    public static int getPageSize(FlashingFragment fragment) {
        return fragment.mPageSize;
    }

    public static String getLastId(FlashingFragment fragment) {
        return fragment.mLastId;
    }

    public static void setLastId(FlashingFragment fragment, String lastId) {
        fragment.mLastId = lastId;
    }

    public static boolean isRefreshing(FlashingFragment fragment) {
        return fragment.mRefreshing;
    }

    public static void setRefreshing(FlashingFragment fragment, boolean refreshing) {
        fragment.mRefreshing = refreshing;
    }

    public static boolean isLoadingMore(FlashingFragment fragment) {
        return fragment.mLoadingMore;
    }

    public static void setLoadingMore(FlashingFragment fragment, boolean loadingMore) {
        fragment.mLoadingMore = loadingMore;
    }

    public static boolean isFirstPage(FlashingFragment fragment) {
        return fragment.mIsFirstPage;
    }

    public static boolean isPageType(FlashingFragment fragment) {
        return fragment.mIsPageType;
    }

    /**
     * Lets listeners use the same null-counts-as-type-1 rule as loadVideoList.
     */
    public static boolean isDefaultTypeOf(FlashingFragment fragment) {
        return fragment.isDefaultType();
    }

    /**
     * Filters out non-normal items and corrects mCurrentPosition in the given list.
     */
    public static void handleVideoList(FlashingFragment fragment, VideoListBean videoListBean) {
        fragment.filterNormalVideos(videoListBean);
    }

    public static void onRemovePlayerViews(FlashingFragment fragment) {
        fragment.removePlayerViews();
    }

    /**
     * Prepares a video without starting it; out-of-range positions are ignored.
     */
    public static void prepareVideoAt(FlashingFragment fragment, int position) {
        fragment.prepareVideo(position);
    }

    public static void startPlayAt(FlashingFragment fragment, int position) {
        fragment.startPlay(position);
    }

    /**
     * Runs the same network checks as resumePlay, which can pause playback and show the dialog
     * even when the fragment is not visible.
     */
    public static void resumePlayIfVisible(FlashingFragment fragment) {
        fragment.resumePlay();
    }

    public static void onPlayToggle(FlashingFragment fragment) {
        fragment.togglePlayPause();
    }

    /**
     * Raises mPage and loads with the current cursor; the caller is expected to have updated
     * mLastId.
     */
    public static void loadNextPage(FlashingFragment fragment) {
        fragment.loadMore();
    }

    /**
     * Restarts paging from the first page.
     */
    public static void triggerRefresh(FlashingFragment fragment) {
        fragment.onRefresh();
    }

    /**
     * Passes the flag to loadUserState, which forwards it to UserRepo.
     */
    public static void setUserState(FlashingFragment fragment, boolean ignoreMobileNet) {
        fragment.loadUserState(ignoreMobileNet);
    }

    public static void showWordsOf(FlashingFragment fragment, FlashingVideoBean bean) {
        fragment.showWords(bean);
    }

    public static void shareVideo(FlashingFragment fragment, FlashingVideoBean bean) {
        fragment.showShareDialog(bean);
    }

    public static void shareVideoTo(FlashingFragment fragment, FlashingVideoBean bean, FlashingShareDialog.ShareChannel channel) {
        fragment.downloadShareVideo(bean, channel);
    }

    public static void downloadVideoOf(FlashingFragment fragment, FlashingVideoBean bean) {
        fragment.downloadVideo(bean);
    }

    public static void showLikeAnimationAt(FlashingFragment fragment, float x, float y) {
        fragment.showLikeAnimation(x, y);
    }

    /**
     * Sends like or unlike depending on the bean's isLike value at call time.
     */
    public static void toggleLikeOf(FlashingFragment fragment, FlashingVideoBean bean) {
        fragment.toggleLike(bean);
    }
}
