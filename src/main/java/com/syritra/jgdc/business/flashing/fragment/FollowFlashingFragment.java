/*
 * Drives a full-screen, one-video-per-page feed with a player that is moved from page to page,
 * loading its list from one of four sources chosen by the FlashingData stored in the app cache.
 * loadFlashingData resets paging and playback flags, then either requests a page through
 * requestData or replays a list passed in. Playback moves through playAt, startPlayback and pause,
 * gated by the paused, userPaused and pendingPlay flags and by a WiFi check that may pause and
 * show a mobile-data dialog. EventBus handlers patch follow, like and comment state into the
 * adapter's beans. Listener classes in another package reach the private state and methods through
 * the static accessors at the end.
 */
package com.syritra.jgdc.business.flashing.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alivc.player.AliyunErrorCode;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter.FlashingHolder;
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

import app.model.UserPinState;
import app.model.UserVideoLike;
import app.model.VideoCount;
import app.network.NetworkMonitor;
import app.player.source.StoragePaths;
import app.flashing.follow.CloseClickListener;
import app.flashing.follow.DownloadCallback;
import app.flashing.follow.FlashingPlayerManager;
import app.flashing.follow.FollowActionCallback;
import app.flashing.follow.FollowFragmentCallback;
import app.flashing.follow.FollowRefreshCallback;
import app.flashing.follow.FollowStartListener;
import app.flashing.follow.ItemActionListener;
import app.flashing.follow.ListLoadCallback;
import app.flashing.follow.LoadingListener;
import app.flashing.follow.PageScrollListener;
import app.flashing.follow.PlayerStateListener2;
import app.flashing.follow.RefreshLoadListener;
import app.flashing.follow.StoragePermissionCallback;
import app.flashing.follow.ToastErrorCallback;
import app.flashing.follow.VideoGestureListener;
import app.flashing.view.LoadingDialog;
import vocabulary.LearningManager;
import share.ShareDialogHelper;
import app.dialog2.CommonDialog;
import app.common2.AliLogManager;
import app.common2.JsonUtils;
import app.core.AppStore;
import e.d.a.http.SimpleCallback;
import app.common.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFlashingFragment extends BaseFragment {
    public static final int PRELOAD_AHEAD = 5;
    /**
     * Seeds preloadDistance, which getPreloadCount returns; nothing in this class assigns
     * preloadDistance again.
     */
    public static final int PRELOAD_BEHIND = 3;
    @BindView(R.id.can_content_view)
    RecyclerView mRvContent;
    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefresh;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.loading)
    public LoadingView mLoading;
    Unbinder butterKnifeUnbinder;
    LoadingDialog loadingDialog;
    SPUtils sharedPrefs;
    /* repository */
    private final FlashingRepo flashingRepo = new FlashingRepo();
    private final UserRepo userRepo = new UserRepo();
    /* views */
    private View mRootView;
    private ImageView doubleTapView;
    private float rotations[] = new float[]{-30, -15, 0, 15, 30};
    private PagerLayoutManager mLayoutManager;
    /* list */
    private FlashingAdapter mAdapter;
    /* dialogs */
    private CommonDialog mobileDataDialog;
    /* flags */
    private int preloadDistance = PRELOAD_BEHIND;
    /**
     * Set to -1 here and in loadFlashingData. This class reads and writes it only through
     * getLastPlayedPosition and setLastPlayedPosition.
     */
    private int pendingPosition = -1;
    /**
     * Index into the adapter data of the page on screen. getHolder, attachControllerView, the
     * words timer and the event handlers all key on it, so it must be updated before playAt is
     * called for a new page.
     */
    private int mCurrentPosition;
    /* timers  */
    private Disposable retryTimer;
    private Disposable wordsTimer;
    /**
     * Set when a play request arrives while paused, or when the error retry fires while hidden.
     * onResume and setUserVisibleHint(true) consume it by calling playAt instead of just resuming.
     */
    private boolean pendingPlay;
    /* parameters */
    private boolean paused = true;
    private boolean loadingMore;
    /**
     * True for a first-page load (onRefresh, loadFlashingData) and false after loadMore;
     * isFirstPage reports it.
     */
    private boolean refreshing = true;
    /**
     * Set by every pause() call, whether the user tapped, the lifecycle paused or the network
     * check stopped playback; cleared when startPlayback resumes or playAt starts.
     */
    private boolean userPaused;
    private boolean noMoreData;
    /**
     * Limits the mobile-network toast to once; only loadFlashingData resets it.
     */
    private boolean nonWifiTipShown;
    /* video player */
    private CommentFragment commentFragment;
    private FlashingPlayerManager playerManager;
    private View controllerView;
    private FlashingShareDialog shareDialog;
    /**
     * One sheet reused for every video; showWords refills its arguments before each show.
     */
    private WordsSheet wordsSheet = WordsSheet.newInstance("", null, 0);
    private GestureDetector mGestureDetector;
    private ImageView mBtnPlay;
    private NetworkMonitor networkMonitor;
    private SparseArray<FlashingVideoBean> mCache = new SparseArray<>();
    /* 数据入口，作为缓存 */
    private FlashingData flashingData;
    private Disposable usageTimer;
    /**
     * Volatile because the usage timer writes it from RxJava's computation scheduler, the default
     * for interval, while setUserVisibleHint reads it on the main thread.
     */
    private volatile int usageSeconds;


    /* 数据分页 */
    private int pageIndex = 0;
    /**
     * Restored from flashingData when a list is passed in; read only through isPageType.
     */
    private boolean pageType = false;

    private String lastId = ValidationUtil.emptyValue();
    private int pageSize = 10;

    /**
     * Shared by every loader in requestData, so refresh and load-more results of every list type
     * arrive at this one callback.
     */
    private SimpleCallback<VideoListBean> videoListCallback = new ListLoadCallback(this);

    /* 是否需要重新添加播放器，由于关注或喜欢视频时，会刷新视频列表，导致播放器和VH被回收，需要重新设置播放器 */
    private boolean needReattach = false;

    /**
     * The data travels through an app-wide cache key rather than fragment arguments.
     * loadFlashingData reads the same key when the view is created, so whatever is stored under it
     * at that moment is used, not necessarily this call's data.
     */
    public static FollowFlashingFragment newInstance(FlashingData data) {
        FollowFlashingFragment fragment = new FollowFlashingFragment();
        AppStore.getInstance().getCache().put("Flashing_Video_list", data);
        return fragment;
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> baseRepos = new ArrayList<>();
        baseRepos.add(flashingRepo);
        baseRepos.add(userRepo);
        return baseRepos;
    }

    @Override
    public String getPageName() {
        return "千词闪";
    }

    /**
     * 加载千词闪视频数据
     */
    public void loadFlashingData() {
        // With no cached entry, the block below falls back to type 1, the recommendation feed.
        flashingData = (FlashingData) AppStore.getInstance().getCache().get("Flashing_Video_list", null);

        // Flags and paging are reset because this runs on every onCreateView, including for a
        // reused root view.
        nonWifiTipShown = false;
        pendingPlay = false;
        paused = true;
        loadingMore = false;
        userPaused = false;
        noMoreData = false;
        pendingPosition = -1;
        refreshing = true;

        lastId = ValidationUtil.emptyValue();
        pageSize = 10;
        pageIndex = 0;
        if (null == flashingData) {
            flashingData = new FlashingData();
            flashingData.setType(1);
        }

        // The page size from the data replaces the 10 set just above.
        pageSize = flashingData.getPageSize();
        // Type 1 is always fetched fresh. Types other than 1 to 4 start no request and leave the
        // list empty; only the back button visibility is set for them.
        if (1 == flashingData.getType()) {
            onRefresh();
        }

        if (2 == flashingData.getType()
                || 3 == flashingData.getType()
                || 4 == flashingData.getType()) {
            VideoListBean videoListBean = flashingData.getVideoListBean();
            // A list passed in for types 2 to 4 is shown directly; an empty or missing one falls
            // back to a fresh request.
            if (null != videoListBean && null != videoListBean.getList() && videoListBean.getList().size() > 0) {
                // The position is set before the list is delivered so that code reading
                // mCurrentPosition during delivery, such as filterVideoList's re-locating, starts
                // from the caller's page.
                mCurrentPosition = flashingData.getPosition();
                videoListCallback.onSuccess(videoListBean);
                mRvContent.scrollToPosition(mCurrentPosition);

                //回传分页数据
                pageIndex = flashingData.getPage();
                // Paging values are restored after the list is delivered, so the next loadMore
                // continues after the caller's page instead of starting from page 0.
                lastId = videoListBean.getLastId();
                pageType = flashingData.isPageType();
            } else {
                onRefresh();
            }
        }
        if (flashingData.isHaveBack()) {
            mIvBack.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mIvBack.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events also arrive while the view is
        // destroyed. The handlers therefore check mAdapter and its data for null.
        EventBus.getDefault().register(this);
        // This preferences file holds the ignore-mobile-network flag read by the WiFi checks and
        // the usage-time keys written by the usage timer.
        sharedPrefs = SPUtils.getInstance("userInfo");
        loadingDialog = new LoadingDialog(getContext()).setText("正在保存本地");
        shareDialog = new FlashingShareDialog();
        networkMonitor = new NetworkMonitor(getActivity());

        // startPlayback and playAt read the state of this dialog's extra checkbox through
        // isExtraChecked to choose their toast; uncheckExtra clears it before each show.
        mobileDataDialog = new CommonDialog(getContext())
                .setStyle(1)
                .setCancelable2(false)
                .setTitleText(R.string.tip_video_paused_cause_non_wifi)
                .setExtraText(R.string.video_ignore_mobile_net)
                .setPositiveText("继续播放")
                .setNegativeText("暂停播放")
                .setListener(new PlayerStateListener2(this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view outlives view destruction. On reuse it is detached from its old parent
        // first, because a View can have only one parent and adding it again would throw.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_flashing, container, false);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        // Binding and setup run again even for a reused root, so each time a new adapter, layout
        // manager, controller view and set of listeners is built and the data is reloaded.
        this.butterKnifeUnbinder = ButterKnife.bind(this, mRootView);
        initView();
        bindListeners();

        loadFlashingData();
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the usage timer in case the fragment is destroyed while still visible.
        if (null != usageTimer) {
            usageTimer.dispose();
        }
        // With playerManager null, setUserVisibleHint and togglePlayPause return early for the
        // rest of the fragment's life.
        playerManager = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife nulls the bound views here, which is why getHolder checks mRvContent for
        // null.
        butterKnifeUnbinder.unbind();

        if (wordsTimer != null && !wordsTimer.isDisposed()) {
            wordsTimer.dispose();
        }
        // Balances the register in initPlayer, which runs on each onCreateView.
        networkMonitor.unregister();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before pause() so that any later playAt queues pendingPlay instead of
        // starting the player.
        paused = true;
        pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("=====>可见性", "onResume");
        // Acts only for the visible page; in a pager, hidden pages are resumed too.
        if (getUserVisibleHint()) {
            paused = false;
            mBtnPlay.setVisibility(View.GONE);
            if (pendingPlay) {
                pendingPlay = false;
                // needReattach is set by the event handlers when the current item was rebound
                // while not playing; the controller goes onto the new holder before playAt starts
                // it.
                if (needReattach) {
                    needReattach = false;
                    attachControllerView();
                }
                playAt(mCurrentPosition);
            } else {
                startPlayback();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May run before onCreateView, when mAdapter is still null and this check is skipped. An
        // empty recommendation list triggers a refresh on both showing and hiding, and returns
        // before playback and the usage timer.
        if (isRecommendType() && (mAdapter != null && (mAdapter.getData() == null || mAdapter.getData().size() == 0))) {
            onRefresh();
            return;
        }

        // Null before initPlayer has run and after onDestroy.
        if (playerManager == null) {
            return;
        }

        if (isVisibleToUser) {
            paused = false;
            if (pendingPlay) {
                pendingPlay = false;
                playAt(mCurrentPosition);
                LogUtils.dTag("=====>可见性", "setUserVisibleHint:true", "startPlay");
            } else {
                startPlayback();
                LogUtils.d("=====>可见性", "setUserVisibleHint:true", "resumePlay");
            }

            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(TraceModel.TraceEventEnum.START_QSC, System.currentTimeMillis(), null)));
            // Clears the saved usage from the previous session before a new count starts.
            sharedPrefs.remove("flashingLastUsingTime");
            if (null != usageTimer) {
                usageTimer.dispose();
            }
            // Ticks 0, 1, 2, ... once a second starting at once, so usageSeconds holds the seconds
            // elapsed; for example, after about 45 s visible it holds 45.
            usageTimer = Observable.interval(0, 1, TimeUnit.SECONDS).subscribe((Consumer<Long>) second -> {
                usageSeconds = second.intValue();
                // Saves progress at ticks 0, 20, 40 and so on, together with the wall-clock time,
                // so at most about 20 seconds of usage are lost if the process dies while visible.
                if (0 == (second % 20)) {
                    sharedPrefs.put("flashingLastUsingTime", second.intValue());
                    sharedPrefs.put("flashingAbnormallyExitTime", System.currentTimeMillis());
                }
            }, (Consumer<Throwable>) e -> LogUtils.d("=====>使用时长埋点计时器", e));
        } else {
            paused = true;
            pause();
            LogUtils.d("=====>可见性", "setUserVisibleHint:false", "pausePlay");
            mLoading.stop();
            if (null != usageTimer) {
                usageTimer.dispose();
            }
            // Reports the length of the last visible session; a session whose timer never passed
            // tick 0 reports nothing.
            if (usageSeconds > 0) {
                FlashingTrace flashingTrace = new FlashingTrace(usageSeconds, System.currentTimeMillis(), 1);
                AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(TraceModel.TraceEventEnum.QCS_USE_TIME, System.currentTimeMillis(), flashingTrace)));
                sharedPrefs.remove("flashingLastUsingTime");
            }
        }
    }

    private void initView() {
        mIvBack.setOnClickListener(new CloseClickListener(this));

        // Adds the status bar height to the top padding so the title sits below the status bar.
        mTvTitle.setPadding(mTvTitle.getPaddingLeft(), mTvTitle.getPaddingTop() + BarUtils.getStatusBarHeight(),
                mTvTitle.getPaddingRight(), mTvTitle.getPaddingBottom());
        // The loading animation runs until the player's state lambda, pause() or hiding stops it.
        mLoading.start();
        setupRefresh();
        // The adapter starts with no data; the list callback fills it.
        mAdapter = new FlashingAdapter(getContext(), null, flashingRepo);
        mLayoutManager = new PagerLayoutManager(getContext());
        mRvContent.setLayoutManager(mLayoutManager);
        mRvContent.setAdapter(mAdapter);
        mRvContent.setHasFixedSize(true);

        initPlayer();
    }

    private void initPlayer() {
        networkMonitor.register();

        // The player manager is a shared instance; bindListeners re-initialises it and replaces
        // its listeners each time the view is created.
        playerManager = FlashingPlayerManager.getInstance();
        // Inflated without a parent. attachControllerView later places it on the current holder's
        // root, and mBtnPlay lives inside it.
        controllerView = View.inflate(getContext(), R.layout.layout_flashing_controller, null);
        doubleTapView = controllerView.findViewById(R.id.iv_double_tap_anim);

        mBtnPlay = controllerView.findViewById(R.id.btn_play);
        // Fed by touches on the controller view and on the word bubbles, so taps anywhere on the
        // page reach the same gesture listener.
        mGestureDetector = new GestureDetector(getContext(), new VideoGestureListener(this));
    }

    public void setupRefresh() {
        mRefresh.setEnableRefresh(true);
        mRefresh.setEnableLoadMore(true);
        mRefresh.setEnableAutoLoadMore(true);
        mRefresh.setEnableOverScrollBounce(false);
        mRefresh.setEnableScrollContentWhenLoaded(false);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindListeners() {
        // Reacts to WiFi changes only while this page is visible.
        Disposable disWifiState = networkMonitor.observeWifiState().subscribe((Consumer<Boolean>) connected -> {
            if (!getUserVisibleHint()) {
                return;
            }

            if (connected) {
                // userPaused is set by every pause(), so this resumes after a mobile-data pause
                // and after a tap pause alike.
                if (userPaused) {
                    togglePlayPause();
                    if (mobileDataDialog != null && mobileDataDialog.isShowing()) {
                        mobileDataDialog.dismiss();
                    }
                    ToastUtils.showShort("WiFi已连接，可放心播放");
                }
            } else if (!userPaused && playerManager.isPlaying()) {
                if (NetworkUtils.isConnected()) {
                    if (sharedPrefs.getBoolean("videoIgnoringMobileNet", false) || LearningManager.getInstance().isTrial()) {
                        ToastUtils.showShort(R.string.tip_non_wifi_attention);
                        nonWifiTipShown = true;
                    } else {
                        pause();
                        mobileDataDialog.uncheckExtra().show();
                    }
                } else {
                    ToastUtils.showShort(R.string.please_check_network);
                }
            }
        });
        // Handed to the repository, which keeps it with its own disposables.
        flashingRepo.addDisposable(disWifiState);
        mRefresh.setOnRefreshLoadMoreListener(new RefreshLoadListener(this));

        // Returns the detector's result, so the controller consumes a touch only when the detector
        // handles it.
        controllerView.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));

        playerManager.init();
        // The lambda hides the cover image of the page at mCurrentPosition and stops the loading
        // animation.
        playerManager.clearStateListener(() -> {
            FlashingHolder holder = getHolder(mCurrentPosition);
            if (holder != null) {
                holder.getCoverView().setVisibility(View.GONE);
            }
            mLoading.stop();
        });
        playerManager.setOnInfoListener((infoId, extra) -> {

        });
        playerManager.setLoadingListener(new LoadingListener(this));
        playerManager.setPlayerEventListener((alivcErrorId, playerErrorId, playerWarningId) -> {
            // Only the invalid-input-file error is handled; every other error and warning is
            // ignored here.
            if (alivcErrorId == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
                ToastUtils.showShort("网络不给力");
                if (null != retryTimer && !retryTimer.isDisposed()) {
                    retryTimer.dispose();
                }
                // Any earlier retry is replaced, so a burst of errors yields a single retry 10
                // seconds after the last one.
                retryTimer = Single.timer(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) o -> {
                            if (playerManager.isPlaying()) {
                                return;
                            }
                            // Set before the visibility check, so a hidden page plays the video
                            // when it becomes visible again; when visible, playAt either plays now
                            // or, if paused, re-queues the play.
                            pendingPlay = true;
                            if (getUserVisibleHint()) {
                                playAt(mCurrentPosition);
                            }
                        }, (Consumer<Throwable>) e -> LogUtils.d("=====>", e));
                flashingRepo.addDisposable(retryTimer);
            }
        });
        mLayoutManager.setPageListener(new PageScrollListener(this));
        mAdapter.setItemActionListener(new ItemActionListener(this));
        mAdapter.setWordTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
    }

    //====================================== public  ======================================

    public FlashingHolder getHolder(int position) {
        // Returns null while the position is not laid out or after the view is unbound; the cast
        // assumes the adapter only creates FlashingHolder.
        FlashingHolder holder = null;
        if (null != mRvContent) {
            holder = (FlashingHolder) mRvContent.findViewHolderForLayoutPosition(position);
        }
        return holder;
    }

//====================================== Request start  ======================================

    private void requestData() {
        // Picks the loader by list type. The recommendation loader takes no paging values, while
        // types 2 to 4 pass lastId and pageSize, and type 2 also passes pageIndex.
        if (isRecommendType()) {
            flashingRepo.loadVideoList(videoListCallback);
        }

        if (2 == flashingData.getType()) {
            flashingRepo.loadLikeVideoList(lastId, pageIndex, pageSize, videoListCallback);
        }

        //其它类型判断
        if (3 == flashingData.getType()) {
            // Owner lists are filtered by tags only when tags are present.
            if (TextUtils.isEmpty(flashingData.getTags())) {
                flashingRepo.loadOwnerVideoList(flashingData.getOwnerId(), lastId, pageSize, videoListCallback);
            } else {
                flashingRepo.loadOwnerVideoListByTags(flashingData.getOwnerId(), lastId, pageSize, flashingData.getTags(), videoListCallback);
            }
        }

        if (4 == flashingData.getType()) {
            flashingRepo.loadFeeds(lastId, pageSize, videoListCallback);
        }
    }

    private boolean isRecommendType() {
        return null == flashingData || 1 == flashingData.getType();
    }

    /**
     * Sends the ignore-mobile-network flag to the user repository; failures go to the toast
     * callback.
     */
    private void requestFollowList(boolean extract) {
        // 刷新关注和粉丝数量
        userRepo.setVideoIgnoringMobileNet(extract, new ToastErrorCallback(this));
    }

    private void saveVideo(FlashingVideoBean videoBean) {
        // Reports the video id through the repository's share call, with a callback that refreshes
        // from the given bean.
        flashingRepo.shareVideo(videoBean.getVideoId(), new FollowRefreshCallback(this, videoBean));
    }

    private void shareVideo(FlashingVideoBean videoBean) {
        ShareDialogHelper.showShareDialog(getActivity(),
                videoBean.getTitle(), videoBean.getDescribe(), videoBean.getCover(),
                "https://www.baidu.com/", videoBean.getShareVideo().getSource(), new FollowStartListener(this)
        );
    }
//====================================== Request end ======================================


    private void showDoubleTapAnim(float x, float y) {
        // Four animators on the heart view: a fade and an upward move from 200 to 600 ms, and a 1
        // to 1.2 to 1 scale pulse over the first 400 ms.
        int duration = 400;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);

        // 以点击位置定位动画视图
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) doubleTapView.getLayoutParams();
        // Puts the view's bottom centre at the tap. For example, a tap at (540, 960) on a 200 by
        // 200 view gives a left margin of 440 and a top margin of 760.
        lp.leftMargin = (int) x - (doubleTapView.getMeasuredWidth() / 2);
        lp.topMargin = (int) y - doubleTapView.getMeasuredHeight();
        doubleTapView.setLayoutParams(lp);
        doubleTapView.setTranslationY(256f);

        // Tilts each heart by one of the five angles, picked at random.
        int index = new Random().nextInt(rotations.length);
        doubleTapView.setRotation(rotations[index]);

        ObjectAnimator anim0 = createAnimator("alpha", 200, duration, 1f, 0f);
        ObjectAnimator anim1 = createAnimator("scaleX", 0, duration, 1f, 1.2f, 1f);
        ObjectAnimator anim2 = createAnimator("scaleY", 0, duration, 1f, 1.2f, 1f);
        ObjectAnimator anim3 = createAnimator("translationY", 200, duration, -256);
        // play(anim3) without a with or after call also starts anim3 when the set starts, so all
        // four run together. The set's 400 ms duration is applied to every child.
        animatorSet.playTogether(anim0, anim1, anim2);
        animatorSet.play(anim3);
        animatorSet.start();
    }

    //====================================== private  ======================================

    private ObjectAnimator createAnimator(String propertyName, long delay, long duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(doubleTapView, propertyName, values);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        return animator;
    }

    private void showShareDialog(FlashingVideoBean videoBean) {
        // Every channel choice is logged before it is acted on.
        shareDialog.setListener(channel -> {
            // 分享打点
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                    TraceModel.TraceEventEnum.SHARE_QCS_VIDEO, System.currentTimeMillis(),
                    new FlashingTrace(videoBean.getVideoId(), channel.getTraceName(), true))));
            // 分享及下载
            if (channel.getIndex() < FlashingShareDialog.ShareChannel.SAVE.getIndex()) {
                FlashingShareDialog.shareTo(getContext(), videoBean, channel);
                saveVideo(videoBean);
                return;
            }

            // Downloading writes to shared storage, so the write permission must be granted first.
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveAndShare(videoBean, channel);
            } else {
                // Asks for the storage group; the rationale always asks again. The result callback
                // receives the bean and channel.
                PermissionUtils.permission("android.permission-group.STORAGE")
                        .callback(new StoragePermissionCallback(this, videoBean, channel))
                        .rationale((PermissionUtils.OnRationaleListener) shouldRequest -> shouldRequest.again(true))
                        .request();
            }
        }).show(getFragmentManager(), "shareFlashing");
    }

    private void saveAndShare(FlashingVideoBean videoBean, FlashingShareDialog.ShareChannel channel) {
        // Downloads the share source into the camera directory; the callback receives the channel
        // to finish the share.
        String destDir = StoragePaths.cameraDir;
        flashingRepo.downloadVideo(videoBean.getShareVideo().getSource(), destDir,
                new DownloadCallback(this, channel, videoBean));
    }

    private void showWords(FlashingVideoBean videoBean) {
        // The sheet opens at the word the current page shows, or at 0 when that page is not laid
        // out.
        FlashingHolder holder = getHolder(mCurrentPosition);
        int position = 0;
        if (null != holder) {
            position = holder.getCurrentWordPosition();
        }
        wordsSheet.updateArguments(videoBean.getTags(), videoBean.getWordDetailList(), position);
        wordsSheet.showDialog(getFragmentManager(), videoBean.getTags());
        //打点  点击单词气泡
        AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                TraceModel.TraceEventEnum.CLICK_QCS_WORD, System.currentTimeMillis(),
                new FlashingTrace(videoBean.getVideoId()))));
    }

    private void toggleLike(FlashingVideoBean videoBean) {
        // The bean's like flag is read as the desired state: true sends a like and false an
        // unlike, each logged.
        if (videoBean.isLike()) {
            flashingRepo.likeVideo(videoBean.getUser().getId(), videoBean.getVideoId(),
                    new FollowFragmentCallback(this, videoBean));
            //点赞打点
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                    TraceModel.TraceEventEnum.LIKE_QCS_VIDEO, System.currentTimeMillis(),
                    new FlashingTrace(videoBean.getVideoId()))));
        } else {
            flashingRepo.unlikeVideo(videoBean.getUser().getId(), videoBean.getVideoId(),
                    new FollowActionCallback(this, videoBean));

            //取消点赞打点
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                    TraceModel.TraceEventEnum.UNLIKE_QCS_VIDEO, System.currentTimeMillis(),
                    new FlashingTrace(videoBean.getVideoId()))));
        }
    }

    private void startPlayback() {
        // Non-WiFi playback has three cases: trial users get a one-time toast, whose text depends
        // on the dialog checkbox; users who opted to ignore mobile data get a one-time toast;
        // others are paused and shown the dialog, or a no-network toast.
        if (!NetworkMonitor.isWifiConnected()) {
            if (LearningManager.getInstance().isTrial()) {
                if (!nonWifiTipShown) {
                    if (mobileDataDialog != null && mobileDataDialog.isExtraChecked()) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                    } else {
                        ToastUtils.showShort(R.string.tip_non_wifi_attention);
                    }
                    nonWifiTipShown = true;
                }
            } else if (sharedPrefs.getBoolean("videoIgnoringMobileNet", false)) {
                if (!nonWifiTipShown) {
                    ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                    nonWifiTipShown = true;
                }
            } else {
                pause();
                if (NetworkUtils.isConnected()) {
                    mobileDataDialog.uncheckExtra().show();
                } else {
                    ToastUtils.showShort(R.string.please_check_network);
                }
                return;
            }
        }

        // Only resumes the player already prepared; when paused is true, the network check above
        // still runs but nothing starts.
        if (!paused) {
            userPaused = false;
            mBtnPlay.setVisibility(View.GONE);
            playerManager.resume();
        }
    }

    private void pause() {
        // userPaused is set here for every caller, and togglePlayPause and the WiFi observer read
        // it.
        userPaused = true;
        playerManager.pause();
        mLoading.stop();
    }

    private void onRefresh() {
        // A refresh restarts paging: page 0 and an empty lastId.
        refreshing = true;
        noMoreData = false;
        pageIndex = 0;
        lastId = ValidationUtil.emptyValue();
        requestData();
    }

    private void loadMore() {
        // Each load-more advances the page; for example, a refresh and two loads end at pageIndex
        // 2. The recommendation loader ignores it.
        loadingMore = true;
        refreshing = false;
        pageIndex += 1;
        requestData();
    }

    private void playAt(int position) {
        // Out-of-range or missing data is ignored, with no player change.
        if (position < 0 || mAdapter.getData() == null || position >= mAdapter.getData().size()) {
            return;
        }
        FlashingVideoBean videoBean = mAdapter.getData().get(position);
        mBtnPlay.setVisibility(View.GONE);
        userPaused = false;
        // Attaches to the holder at mCurrentPosition, not at position, so callers must have
        // updated mCurrentPosition first.
        attachControllerView();
        // While paused the play is only queued, but the view is still recorded and the words timer
        // started below.
        if (paused) {
            pendingPlay = true;
        } else {
            // Same network check as startPlayback; its return also skips markViewed and the words
            // timer.
            if (!NetworkMonitor.isWifiConnected()) {
                if (LearningManager.getInstance().isTrial()) {
                    // 试用模式
                    if (!nonWifiTipShown) {
                        if (mobileDataDialog != null && mobileDataDialog.isExtraChecked()) {
                            ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                        } else {
                            ToastUtils.showShort(R.string.tip_non_wifi_attention);
                        }
                        nonWifiTipShown = true;
                    }
                } else if (sharedPrefs.getBoolean("videoIgnoringMobileNet", false)) {
                    // 已设置忽略非WiFi环境
                    if (!nonWifiTipShown) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                        nonWifiTipShown = true;
                    }
                } else {
                    pause();
                    if (NetworkUtils.isConnected()) {
                        mobileDataDialog.uncheckExtra().show();
                    } else {
                        ToastUtils.showShort(R.string.please_check_network);
                    }
                    return;
                }
            }
            playerManager.play(videoBean);
            AliLogManager.getInstance().logDataPoint(JsonUtils.objectToHashMap(TraceModel.getOne(
                    TraceModel.TraceEventEnum.PLAY_QCS_VIDEO, System.currentTimeMillis(),
                    new FlashingTrace(mAdapter.getData().get(position).getVideoId()))));
        }
        // Records a play for the video at position; the bounds check above keeps the index valid.
        markViewed(position);
        startWordsTimer();
    }

    private void togglePlayPause() {
        if (playerManager == null) {
            return;
        }

        // After a pause, a player that is not playing is restarted from the current page through
        // playAt; otherwise startPlayback resumes it.
        if (userPaused) {
            if (!playerManager.isPlaying()) {
                playAt(mCurrentPosition);
            } else {
                startPlayback();
            }
        } else {
            // Pausing shows the play button.
            if (mBtnPlay != null) {
                mBtnPlay.setVisibility(View.VISIBLE);
            }
            pause();
        }
    }

    private void startWordsTimer() {
        if (wordsTimer != null) {
            wordsTimer.dispose();
        }
        // Restarted on every playAt, so the first word change comes 7 seconds into each video and
        // then every 7 seconds, on the main thread.
        wordsTimer = Observable.interval(7, 7, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    FlashingHolder holder = getHolder(mCurrentPosition);
                    if (holder != null) {
                        holder.showNextWord();
                    }
                }, (Consumer<Throwable>) throwable -> LogUtils.d("=====>7 秒计时", throwable));
    }

    private void markViewed(int position) {
        flashingRepo.recordVideoPlay(mAdapter.getData().get(position).getVideoId());
    }

    private void setDataSourceAt(int position) {
        // Prepares the player's source for a neighbouring page without playing; out-of-range
        // positions are ignored.
        if (position >= 0 && position < mAdapter.getData().size()) {
            FlashingVideoBean videoBean = mAdapter.getData().get(position);
            playerManager.setDataSource(videoBean);
        }
    }

    private void detachPlayer() {
        playerManager.detachPlayerView();
    }

    private void attachControllerView() {
        // Does nothing when the current page is not laid out.
        FlashingHolder holder = getHolder(mCurrentPosition);
        if (holder != null) {
            playerManager.attachBackupView(holder.getRootView(), controllerView, true);
        }
    }

    /**
     * 过滤非正常状态的视频
     *
     * @param bean
     */
    private void filterVideoList(VideoListBean bean) {
        if (null == bean || null == bean.getList()) {
            return;
        }

        // The current bean is remembered only when the position is nonzero and inside the new
        // list; at position 0 the position stays 0.
        FlashingVideoBean currentBean = null;
        List<FlashingVideoBean> list = bean.getList();
        if (0 != mCurrentPosition && list.size() > mCurrentPosition) {
            currentBean = list.get(mCurrentPosition);
        }

        //添加将不显示的数据
        List<FlashingVideoBean> list_remove = new ArrayList();
        // Abnormal beans are gathered first and removed afterwards, because removing while
        // iterating would throw ConcurrentModificationException.
        for (FlashingVideoBean videoBean : list) {
            if (!videoBean.isNormalState()) {
                list_remove.add(videoBean);
            }
        }
        list.removeAll(list_remove);

        if (null != currentBean) {
            //移除数据后重新定位当前位置
            mCurrentPosition = list.indexOf(currentBean);
        }

        //到此可能出现为负的情况
        if (0 > mCurrentPosition) {
            // When the current bean itself was removed, indexOf gives -1 and the position falls
            // back to the first page.
            mCurrentPosition = 0;
        }
    }

//====================================== EventBus  ======================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPinStateChanged(UserPinState event) {
        if (event == null || mAdapter == null) {
            return;
        }

        List<FlashingVideoBean> dataList = mAdapter.getData();
        if (dataList == null) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            FlashingVideoBean item = dataList.get(i);
            if (item == null) {
                continue;
            }

            FlashingVideoBean.UserBean user = item.getUser();
            if (user == null) {
                continue;
            }

            // Updates every video by the author named in the event, not only the current one.
            if (event.getUserId() != user.getId()) {
                continue;
            }

            item.setSubscribe(event.isPinned());
            // The playing, visible page is left unrefreshed so its holder and attached player are
            // not rebound; its bean still gets the new flag. Otherwise needReattach makes onResume
            // put the controller back.
            if (i == mCurrentPosition) {
                if (!paused && getUserVisibleHint()) {
                    continue;
                }
                needReattach = true;
            }
            mAdapter.notifyItemChanged(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoLikeChanged(UserVideoLike event) {
        if (event == null || mAdapter == null) {
            return;
        }

        List<FlashingVideoBean> dataList = mAdapter.getData();
        if (dataList == null) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            FlashingVideoBean item = dataList.get(i);
            if (item == null) {
                continue;
            }

            // Matches on video id; the event's id is the receiver of equals.
            if (!event.getVideoId().equals(item.getVideoId())) {
                continue;
            }

            item.setLike(event.isLike());
            // For the playing, visible page, only the flag changes, with no count change and no
            // refresh; otherwise the count moves by one, for example 10 becoming 11 on a like.
            if (i == mCurrentPosition) {
                if (!paused && getUserVisibleHint()) {
                    continue;
                }
                if (event.isLike()) {
                    item.setLc(item.getLc() + 1);
                } else {
                    item.setLc(item.getLc() - 1);
                }
                needReattach = true;
            } else {
                if (event.isLike()) {
                    item.setLc(item.getLc() + 1);
                } else {
                    item.setLc(item.getLc() - 1);
                }
            }

            mAdapter.notifyItemChanged(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCountChanged(VideoCount event) {
        if (event == null || mAdapter == null) {
            return;
        }

        List<FlashingVideoBean> dataList = mAdapter.getData();
        if (dataList == null) {
            return;
        }
        // Sets the count on every matching bean; this loop does not refresh any row.
        for (FlashingVideoBean item : dataList) {
            if (item != null && item.getVideoId() != null && item.getVideoId().equals(event.getVideoId())) {
                item.setCommentCount(event.getCount());
            }
        }

        // Only the current page's counter is redrawn in place, which avoids rebinding its holder.
        FlashingHolder holder = getHolder(mCurrentPosition);
        if (holder != null) {
            holder.refreshCommentCount();
        }
    }

    // Accessors for the listeners and callbacks in app.flashing.follow.

    public static FlashingAdapter getAdapter(FollowFlashingFragment fragment) {
        return fragment.mAdapter;
    }

    public static PagerLayoutManager getLayoutManager(FollowFlashingFragment fragment) {
        return fragment.mLayoutManager;
    }

    public static FlashingPlayerManager getPlayer(FollowFlashingFragment fragment) {
        return fragment.playerManager;
    }

    public static LoadingDialog getProgressDialog(FollowFlashingFragment fragment) {
        return fragment.loadingDialog;
    }

    public static SparseArray<FlashingVideoBean> getCache(FollowFlashingFragment fragment) {
        return fragment.mCache;
    }

    public static CommentFragment getCommentFragment(FollowFlashingFragment fragment) {
        return fragment.commentFragment;
    }

    public static void setCommentFragment(FollowFlashingFragment fragment, CommentFragment commentFragment) {
        fragment.commentFragment = commentFragment;
    }

    public static int getCurrentPosition(FollowFlashingFragment fragment) {
        return fragment.mCurrentPosition;
    }

    public static void setCurrentPosition(FollowFlashingFragment fragment, int position) {
        fragment.mCurrentPosition = position;
    }

    /**
     * Returns pendingPosition, -1 after each loadFlashingData until a listener sets it.
     */
    public static int getLastPlayedPosition(FollowFlashingFragment fragment) {
        return fragment.pendingPosition;
    }

    public static void setLastPlayedPosition(FollowFlashingFragment fragment, int position) {
        fragment.pendingPosition = position;
    }

    /**
     * Always PRELOAD_BEHIND, 3, since preloadDistance is never reassigned.
     */
    public static int getPreloadCount(FollowFlashingFragment fragment) {
        return fragment.preloadDistance;
    }

    public static int getPageSize(FollowFlashingFragment fragment) {
        return fragment.pageSize;
    }

    public static String getLastId(FollowFlashingFragment fragment) {
        return fragment.lastId;
    }

    public static void setLastId(FollowFlashingFragment fragment, String lastId) {
        fragment.lastId = lastId;
    }

    /**
     * Returns refreshing, true from onRefresh or loadFlashingData until the next loadMore.
     */
    public static boolean isFirstPage(FollowFlashingFragment fragment) {
        return fragment.refreshing;
    }

    public static boolean isLoadingMore(FollowFlashingFragment fragment) {
        return fragment.loadingMore;
    }

    public static void setLoadingMore(FollowFlashingFragment fragment, boolean loadingMore) {
        fragment.loadingMore = loadingMore;
    }

    public static boolean isNoMoreData(FollowFlashingFragment fragment) {
        return fragment.noMoreData;
    }

    public static void setNoMoreData(FollowFlashingFragment fragment, boolean noMoreData) {
        fragment.noMoreData = noMoreData;
    }

    public static boolean isPageType(FollowFlashingFragment fragment) {
        return fragment.pageType;
    }

    public static boolean isDefaultTypeOf(FollowFlashingFragment fragment) {
        return fragment.isRecommendType();
    }

    public static void handleVideoList(FollowFlashingFragment fragment, VideoListBean bean) {
        fragment.filterVideoList(bean);
    }

    public static void onRemovePlayerViews(FollowFlashingFragment fragment) {
        fragment.detachPlayer();
    }

    public static void prepareVideoAt(FollowFlashingFragment fragment, int position) {
        fragment.setDataSourceAt(position);
    }

    public static void startPlayAt(FollowFlashingFragment fragment, int position) {
        fragment.playAt(position);
    }

    public static void resumePlayIfVisible(FollowFlashingFragment fragment) {
        fragment.startPlayback();
    }

    public static void onPlayToggle(FollowFlashingFragment fragment) {
        fragment.togglePlayPause();
    }

    public static void loadNextPage(FollowFlashingFragment fragment) {
        fragment.loadMore();
    }

    public static void triggerRefresh(FollowFlashingFragment fragment) {
        fragment.onRefresh();
    }

    /**
     * Forwards the flag to requestFollowList, which stores the ignore-mobile-network preference
     * through the user repository.
     */
    public static void setUserState(FollowFlashingFragment fragment, boolean ignoreMobileNet) {
        fragment.requestFollowList(ignoreMobileNet);
    }

    public static void showWordsOf(FollowFlashingFragment fragment, FlashingVideoBean bean) {
        fragment.showWords(bean);
    }

    public static void shareVideo(FollowFlashingFragment fragment, FlashingVideoBean bean) {
        fragment.showShareDialog(bean);
    }

    public static void shareVideoTo(FollowFlashingFragment fragment, FlashingVideoBean bean, FlashingShareDialog.ShareChannel channel) {
        fragment.saveAndShare(bean, channel);
    }

    /**
     * Runs saveVideo, which reports the share through the repository rather than downloading;
     * downloads go through shareVideoTo.
     */
    public static void downloadVideoOf(FollowFlashingFragment fragment, FlashingVideoBean bean) {
        fragment.saveVideo(bean);
    }

    public static void showLikeAnimationAt(FollowFlashingFragment fragment, float x, float y) {
        fragment.showDoubleTapAnim(x, y);
    }

    public static void toggleLikeOf(FollowFlashingFragment fragment, FlashingVideoBean bean) {
        fragment.toggleLike(bean);
    }
}
