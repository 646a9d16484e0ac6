/*
 * Plays one word-memory video full screen inside a gated flow: start() packs the word id, the
 * video and a free-chance flag into the intent, and onCreate binds views, builds the player and
 * network monitor, wires listeners, then binds the video and calls startPlayback. Every start or
 * resume passes through shouldPauseForNetwork, and startPlayback also passes through the
 * free-chance check, so playback can be held on a dialog instead of running. The lifecycle hooks,
 * the Wi-Fi observer, the player error listener and the callback classes share mPaused,
 * mNonWifiTipShown and mDelayDisposable, and the callback classes reach private logic through the
 * static call/get methods. Outcomes leave as RememberingAction values posted on the default
 * EventBus.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alivc.player.AliyunErrorCode;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.flashing.widget.LoadingView;
import com.syritra.jgdc.business.flashing.widget.like.LikeButton;
import com.syritra.jgdc.data.bean.ActivityControlBean;
import com.syritra.jgdc.data.bean.JGVideoBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common.CacheUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import app.dialog2.CommonDialog;
import app.network.NetworkMonitor;
import app.player.quick.QuickPlayerManager;
import app.learning.callback.RememberingVideoGestureListener;
import app.learning.callback.RememberingVideoSurfaceListener;
import app.learning.callback.RememberingVideoLoadingListener;
import app.learning.callback.RememberingVideoWelfareCallback;
import app.learning.callback.RememberingVideoDialogCallback;
import app.learning.callback.RememberingVideoPayCallback;
import app.learning.callback.RememberingVideoVipCallback;
import app.learning.callback.RememberingVideoLikeCallback;
import app.learning.callback.RememberingVideoErrorCallback;
import app.learning.JgVideoLimiter;
import vocabulary.LearningManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.belrotix.BelroTixHelper;

public class RememberingVideoActivity extends BaseActivity {

    public static final String KEY_REMEMBERING_VIDEO = "rememberingVideo";
    public static final String KEY_WORD_ID = "keyWordID";
    public static final String KEY_USE_FREE_CHANCE = "useFreeChance";

    public final UserRepo mUserRepo = new UserRepo();
    /**
     * Five tilt angles in degrees; playLikeAnimation picks one uniformly at random for each heart,
     * so the index always falls in 0 to 4.
     */
    public final float[] mRotations = new float[]{-30f, -15f, 0f, 15f, 30f};

    @BindView(R.id.player_view) public TextureView mPlayerView;
    @BindView(R.id.iv_cover) public ImageView mIvCover;
    @BindView(R.id.btn_play) public ImageView mBtnPlay;
    @BindView(R.id.btn_like) public LikeButton mBtnLike;
    @BindView(R.id.tv_like_count) public TextView mTvLikeCount;
    @BindView(R.id.iv_like_anim) public ImageView mIvLikeAnim;
    @BindView(R.id.loading) public LoadingView mLoading;
    @BindView(R.id.tv_tip_time_out) public TextView mTvTipTimeOut;
    @BindView(R.id.iv_limited_welfare) public ImageView mIvLimitedWelfare;

    public QuickPlayerManager mPlayer;
    public GestureDetector mGestureDetector;
    /**
     * The activity's own paused flag, kept apart from mPlayer.isPlaying(): pause() sets it,
     * resumePlayback and startPlayback clear it only once the network check passes, and onResume
     * and the Wi-Fi observer resume only when it is set.
     */
    public boolean mPaused = false;
    public JGVideoBean mVideoBean;

    public NetworkMonitor mPresenter;

    /**
     * Preferences file "userInfo"; its boolean "videoIgnoringMobileNet" (default false) decides
     * whether playback may continue on a non-Wi-Fi connection without the dialog.
     */
    public SPUtils sp = SPUtils.getInstance("userInfo");
    public CommonDialog mNonWifiDialog;
    /**
     * Set once a non-Wi-Fi toast has been shown, so shouldPauseForNetwork shows its toast at most
     * once per activity instance; nothing in this class sets it back to false.
     */
    public boolean mNonWifiTipShown = false;
    public CommonDialog mWelfareDialog, mContinueWatchDialog;
    /**
     * Holds the one pending 5-second retry; both the load-error path and shouldPauseForNetwork
     * dispose the previous one before scheduling, so at most one retry is pending at a time.
     */
    public Disposable mDelayDisposable;

    /**
     * The extras are read back by loadVideoFromIntent and startPlayback; the fade transition is
     * applied only when the caller is an Activity, since only an Activity has
     * overridePendingTransition.
     */
    public static void start(Context context, int keyWordID, JGVideoBean video, boolean useFreeChance) {
        Intent intent = new Intent(context, RememberingVideoActivity.class);
        intent.putExtra(KEY_WORD_ID, keyWordID);
        intent.putExtra(KEY_REMEMBERING_VIDEO, video);
        intent.putExtra(KEY_USE_FREE_CHANCE, useFreeChance);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        // Only mUserRepo is listed; the retry timers and the Wi-Fi subscription are added to its
        // disposables.
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(mUserRepo);
        return list;
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so closing uses the same fade as the opening in start().
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remembering_video);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Order matters: initView creates mPlayer, mGestureDetector and mPresenter, which
        // initListeners dereferences, and loadVideoFromIntent runs last because startPlayback
        // needs the player.
        initView();
        initListeners();
        loadVideoFromIntent();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @SuppressLint("SetTextI18n")
    private void bindVideo(JGVideoBean video) {
        // A missing video posts ACTION_REMEMBER_NO and closes the screen instead of playing, so
        // the flow still receives a result for the word.
        if (video == null) {
            ToastUtils.showShort("视频出了点问题");
            rememberNo();
            finish();
            return;
        }
        mTvLikeCount.setText(video.getCommendCount() + "");
        mBtnLike.setChecked(video.isCommend());
        // The cover stays visible until the player's frame listener hides it.
        mIvCover.setVisibility(View.VISIBLE);
        mTvTipTimeOut.setVisibility(View.GONE);
        startPlayback();
    }

    private void loadVideoFromIntent() {
        mVideoBean = (JGVideoBean) getIntent().getSerializableExtra(KEY_REMEMBERING_VIDEO);
        bindVideo(mVideoBean);
    }

    private void rememberYes() {
        EventBus.getDefault().post(RememberingAction.ACTION_REMEMBER_YES);
    }

    private void rememberNo() {
        EventBus.getDefault().post(RememberingAction.ACTION_REMEMBER_NO);
    }

    private void disableVideo() {
        EventBus.getDefault().post(RememberingAction.ACTION_DISABLE_VIDEO);
    }

    private void ignoreVideo() {
        EventBus.getDefault().post(RememberingAction.ACTION_IGNORE_VIDEO);
    }

    private void playLikeAnimation(float x, float y) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(400);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mIvLikeAnim.getLayoutParams();
        // Places the image so its bottom centre sits at the touch point; e.g. a tap at (300, 500)
        // with an 80×60 image gives leftMargin 260 and topMargin 440. If the view has not been
        // measured yet, both sizes are 0 and the top-left corner lands on the tap.
        params.leftMargin = (int) x - mIvLikeAnim.getMeasuredWidth() / 2;
        params.topMargin = (int) y - mIvLikeAnim.getMeasuredHeight();
        mIvLikeAnim.setLayoutParams(params);
        // Starts 256 px below its laid-out spot; transY then animates it to 256 px above after a
        // 200 ms delay.
        mIvLikeAnim.setTranslationY(16 * 16f);
        mIvLikeAnim.setRotation(mRotations[new Random().nextInt(mRotations.length)]);

        // Fades from opaque to invisible after a 200 ms delay while the scale pulses 1 → 1.2 → 1,
        // each child taking the set's 400 ms duration.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mIvLikeAnim, "alpha", 1f, 0f);
        alpha.setStartDelay(200);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(mIvLikeAnim, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(mIvLikeAnim, "scaleY", 1f, 1.2f, 1f);
        ObjectAnimator transY = ObjectAnimator.ofFloat(mIvLikeAnim, "translationY", -16 * 16f);
        transY.setStartDelay(200);
        set.playTogether(alpha, scaleX, scaleY);
        set.play(transY);
        set.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        mBtnLike.setOnCheckChangeListener(isLike -> {
            likeVideo(isLike);
        });
        // Both the cover and the video surface feed one gesture detector, and its return value
        // decides whether the touch is consumed.
        mIvCover.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
        mPlayerView.setOnTouchListener((v, event) -> mGestureDetector.onTouchEvent(event));
        mPlayerView.setSurfaceTextureListener(new RememberingVideoSurfaceListener(this));
        // The cover and the spinner stay up until the player reports a frame, so no blank surface
        // shows while loading.
        mPlayer.setFrameListener(() -> {
            mIvCover.setVisibility(View.GONE);
            mLoading.stop();
        });
        mPlayer.setOnInfoListener((i, i1) -> {
            LogUtils.d("=====>player info：", i, i1);
            if (i == 104) {
                ToastUtils.showShort("请检查网络是否连接");
            }
        });
        mPlayer.setLoadingListener(new RememberingVideoLoadingListener(this));
        mPlayer.setErrorListener((module, errorCode, desc) -> {
            // Only this error module triggers a retry: any pending retry is disposed, and after 5
            // seconds startPlayback runs again if the player is still not playing and the activity
            // is resumed; otherwise the timer result is dropped. Other errors are only logged.
            if (module == AliyunErrorCode.ALIVC_ERR_INVALID_INPUTFILE.getCode()) {
                ToastUtils.showShort("网络不给力");
                if (mDelayDisposable != null && !mDelayDisposable.isDisposed()) {
                    mDelayDisposable.dispose();
                }
                mDelayDisposable = io.reactivex.Single.timer(5, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(aLong -> !mPlayer.isPlaying() && isResumed())
                        .subscribe(aLong -> startPlayback(), throwable -> LogUtils.d("=====>", throwable));
                mUserRepo.addDisposable(mDelayDisposable);
            }
            LogUtils.d("=====>player error", module, errorCode, desc);
        });

        // Wi-Fi changes are ignored unless the activity is resumed. Gaining Wi-Fi while paused
        // restarts or resumes playback and closes the non-Wi-Fi dialog; losing it during playback
        // either shows a toast and marks the tip as shown (opted into mobile data, or trial mode)
        // or pauses and shows the dialog, and with no connection at all it only asks the user to
        // check the network.
        mUserRepo.addDisposable(mPresenter.observeWifiState()
                .filter(aBoolean -> isResumed())
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (mPaused) {
                            tryResumePlayback();
                            if (mNonWifiDialog != null && mNonWifiDialog.isShowing()) {
                                mNonWifiDialog.dismiss();
                            }
                            ToastUtils.showShort("WiFi已连接，可放心播放");
                        }
                    } else {
                        if (!mPaused && mPlayer.isPlaying()) {
                            if (NetworkUtils.isConnected()) {
                                if (sp.getBoolean("videoIgnoringMobileNet", false)
                                        || LearningManager.getInstance().isTrial()) {
                                    ToastUtils.showShort(R.string.tip_non_wifi_attention);
                                    mNonWifiTipShown = true;
                                } else {
                                    pause();
                                    showNonWifiDialog();
                                }
                            } else {
                                ToastUtils.showShort(R.string.please_check_network);
                            }
                        }
                    }
                }));
    }

    /**
     * Acts as a play/pause toggle: when paused, it starts the video afresh if the player is idle
     * or resumes it otherwise, and when not paused, it pauses.
     */
    private void tryResumePlayback() {
        if (mPlayer == null) return;
        if (mPaused) {
            if (!mPlayer.isPlaying()) {
                // start again
                startPlayback();
            } else {
                resumePlayback();
            }
        } else {
            pause();
        }
    }

    private void initView() {
        // Status bar colour 0 is fully transparent, and light mode off keeps light icons over the
        // video; the screen is kept on for the whole visit.
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        BarUtils.addMarginTopEqualStatusBarHeight(mTvTipTimeOut);

        mPlayer = new QuickPlayerManager(this);
        mPlayer.setMaxPlayers(1);

        ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
        // The limited-welfare icon shows only when JgVideoLimiter.isFreeJgVideo accepts the cached
        // activity-control bean, the same bean that showWelfareDialog reads.
        mIvLimitedWelfare.setVisibility(JgVideoLimiter.isFreeJgVideo(bean) ? View.VISIBLE : View.GONE);

        mGestureDetector = new GestureDetector(this, new RememberingVideoGestureListener(this));

        mPresenter = new NetworkMonitor(this);
        // The monitor is registered here and unregistered in onDestroy; initListeners subscribes
        // to its Wi-Fi stream, so it must exist first.
        mPresenter.register();
    }

    private void uploadLikeState(boolean like) {
        mUserRepo.setVideoIgnoringMobileNet(like, new RememberingVideoErrorCallback(this));
    }

    private void likeVideo(boolean like) {
        // Without a bound video there is no id to send, so the toggle is dropped;
        // RememberingVideoLikeCallback receives the requested state.
        if (mVideoBean == null) return;

        mUserRepo.setWordVideoLiked(like, mVideoBean.getId(), new RememberingVideoLikeCallback(this, like));
    }

    private void reportLikeAction(boolean like) {
        // Callback classes reach this through callReportLikeAction.
        EventBus.getDefault().post(like ? RememberingAction.ACTION_LIKE_VIDEO
                : RememberingAction.ACTION_DISLIKE_VIDEO);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player manager and the network monitor created in initView are released here, and
        // the EventBus registration from onCreate is removed.
        mPlayer.releaseAll();
        mPresenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Timing resumes on every return to the foreground, but playback resumes only if it was
        // paused, and even then the network check can keep it paused.
        EventBus.getDefault().post(RememberingAction.ACTION_RESUME_TIMING);
        if (mPaused) {
            resumePlayback();
        }
    }

    private void resumePlayback() {
        // A true result means shouldPauseForNetwork has already paused and scheduled a retry, so
        // mPaused stays set and the play button stays visible.
        if (shouldPauseForNetwork()) return;

        mPaused = false;
        mPlayer.resume();
        mBtnPlay.setVisibility(View.GONE);
    }

    /**
     * Returns true only when Wi-Fi is off, the user is not in trial mode and has not opted into
     * mobile data; then it pauses, schedules tryResumePlayback for 5 seconds later if the player
     * is still not playing while resumed, and shows the dialog, or a check-network toast when
     * offline. Trial and opted-in users get at most one toast per instance and playback continues;
     * e.g. a trial user on mobile data who ticked the dialog's extra box sees the see-config tip
     * once, and later calls return false silently.
     */
    private boolean shouldPauseForNetwork() {
        if (!NetworkMonitor.isWifiConnected()) {
            if (LearningManager.getInstance().isTrial()) {
                if (!mNonWifiTipShown) {
                    if (mNonWifiDialog != null && mNonWifiDialog.isExtraChecked()) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                    } else {
                        ToastUtils.showShort(R.string.tip_non_wifi_attention);
                    }
                    mNonWifiTipShown = true;
                }
            } else {
                if (sp.getBoolean("videoIgnoringMobileNet", false)) {
                    if (!mNonWifiTipShown) {
                        ToastUtils.showShort(R.string.tip_non_wifi_see_config);
                        mNonWifiTipShown = true;
                    }
                } else {
                    pause();
                    if (mDelayDisposable != null && !mDelayDisposable.isDisposed()) {
                        mDelayDisposable.dispose();
                    }
                    mDelayDisposable = io.reactivex.Single.timer(5, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(aLong -> !mPlayer.isPlaying() && isResumed())
                            .subscribe(aLong -> tryResumePlayback(), throwable -> LogUtils.d("=====>", throwable));
                    mUserRepo.addDisposable(mDelayDisposable);
                    if (NetworkUtils.isConnected()) {
                        showNonWifiDialog();
                    } else {
                        ToastUtils.showShort(R.string.please_check_network);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Timing and the video both pause whenever the screen stops being visible; onResume undoes
        // both.
        EventBus.getDefault().post(RememberingAction.ACTION_PAUSE_TIMING);
        pause();
    }

    private void pause() {
        // Records the pause in mPaused, which onResume and the Wi-Fi observer check before
        // resuming, and shows the play button as the visible cue.
        mPaused = true;
        mPlayer.pause();
        mBtnPlay.setVisibility(View.VISIBLE);
    }

    private void startPlayback() {
        // With the free-chance flag, each call records a watch under new Calendar().toString() and
        // the word id (0 if the extra is missing) and skips the limit check; without it, playback
        // goes on only if hasFreeChance allows. Either way, the network gate can still stop it.
        if (getIntent().getBooleanExtra(KEY_USE_FREE_CHANCE, false)) {
            // 使用免费机会，记录本次观看
            JgVideoLimiter.put(new Calendar().toString(), getIntent().getIntExtra(KEY_WORD_ID, 0));
        } else if (!hasFreeChance()) return;
        if (shouldPauseForNetwork()) return;

        mPaused = false;
        mPlayer.startPlay(mVideoBean);
        mBtnPlay.setVisibility(View.GONE);
    }

    private boolean hasFreeChance() {
        // When the word-video switch is off, the continue-watching dialog is shown and the player
        // paused, and the false result stops startPlayback.
        boolean jgWordVideoOn = JgVideoLimiter.isJgWordVideoOn();
        if (!jgWordVideoOn) {
            showContinueWatchDialog();
            pause();
        }
        return jgWordVideoOn;
    }

    private void showContinueWatchDialog() {
        // Built on first need and reused on later calls.
        if (mContinueWatchDialog == null) {
            mContinueWatchDialog = new CommonDialog(this)
                    .setStyle(1)
                    .setCancelable2(false)
                    .setTitleText("是否需要继续观看助记视频")
                    .setNegativeText("不再观看")
                    .setPositiveText("继续观看")
                    .setListenerAndFlags(2, new RememberingVideoDialogCallback(this));
        }
        mContinueWatchDialog.show();
    }

    private void showWelfareDialog() {
        // The built-in text is the fallback when no cached bean or no video section is present.
        String text = "为了丰富学习场景，帮助小伙伴们更快速高效的掌握单词，极光单词推出趣味视频记忆法，目前所拍视频已覆盖60%的单词。后续我们可能会收取一定的费用，以支持团队后期持续为大家提供更优质的内容。";
        ActivityControlBean bean = (ActivityControlBean) CacheUtil.get("activity_control_key_bean");
        if (bean != null && bean.getJgVideo() != null) {
            text = bean.getJgVideo().getDialogText();
        }
        // The content text is fixed when the dialog is first built, so later changes to the cached
        // text do not reach an existing dialog.
        if (mWelfareDialog == null) {
            mWelfareDialog = new CommonDialog(this)
                    .setStyle(1)
                    .setCancelable2(false)
                    .setTitleText("限时福利")
                    .setContentText(text)
                    .setPositiveText("非常期待")
                    .setNegativeText("暂不需要")
                    .setListener(new RememberingVideoWelfareCallback(this));
        }
        mWelfareDialog.show();
    }

    /**
     * The welfare icon opens the welfare dialog; the detail button posts ACTION_REMEMBER_NO and
     * closes the screen, which matters because the back key is ignored.
     */
    @OnClick({R.id.iv_limited_welfare, R.id.btn_go_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_limited_welfare:
                showWelfareDialog();
                break;
            case R.id.btn_go_detail:
                rememberNo();
                finish();
                break;
            default:
                break;
        }
    }

    private void showNonWifiDialog() {
        if (mNonWifiDialog == null) {
            mNonWifiDialog = new CommonDialog(this)
                    .setStyle(1)
                    .setCancelable2(false)
                    .setTitleText(R.string.tip_video_paused_cause_non_wifi)
                    .setExtraText(R.string.video_ignore_mobile_net)
                    .setPositiveText("继续播放")
                    .setNegativeText("暂停播放")
                    .setListener(new RememberingVideoVipCallback(this));
        }
        // The extra option is cleared before every show, so each appearance starts unticked;
        // shouldPauseForNetwork reads its state through isExtraChecked.
        mNonWifiDialog.uncheckExtra()
                .show();
    }

    private void requestPermissions() {
        BelroTixHelper.startPayWithCallback(this, 6666666, new RememberingVideoPayCallback(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(RememberingAction action) {
        if (action == RememberingAction.ACTION_OUT_OF_TIME) {
            mTvTipTimeOut.setVisibility(View.VISIBLE);
        }
    }

    // 供外部回调类访问页面内部逻辑的入口
    public static void callTryResumePlayback(RememberingVideoActivity activity) {
        activity.tryResumePlayback();
    }

    public static JGVideoBean getVideoBean(RememberingVideoActivity activity) {
        return activity.mVideoBean;
    }

    public static QuickPlayerManager getPlayer(RememberingVideoActivity activity) {
        return activity.mPlayer;
    }

    public static void callRequestPermissions(RememberingVideoActivity activity) {
        activity.requestPermissions();
    }

    public static void callDisableVideo(RememberingVideoActivity activity) {
        activity.disableVideo();
    }

    public static SPUtils getSp(RememberingVideoActivity activity) {
        return activity.sp;
    }

    /**
     * Null until showContinueWatchDialog has run once.
     */
    public static CommonDialog getContinueWatchDialog(RememberingVideoActivity activity) {
        return activity.mContinueWatchDialog;
    }

    public static void callStartPlayback(RememberingVideoActivity activity) {
        activity.startPlayback();
    }

    public static void callResumePlayback(RememberingVideoActivity activity) {
        activity.resumePlayback();
    }

    public static void callPlayLikeAnimation(RememberingVideoActivity activity, float x, float y) {
        activity.playLikeAnimation(x, y);
    }

    public static void callUploadLikeState(RememberingVideoActivity activity, boolean like) {
        activity.uploadLikeState(like);
    }

    public static void callReportLikeAction(RememberingVideoActivity activity, boolean like) {
        activity.reportLikeAction(like);
    }

    public enum RememberingAction {
        ACTION_LIKE_VIDEO,
        ACTION_DISLIKE_VIDEO,
        ACTION_DISABLE_VIDEO,
        ACTION_IGNORE_VIDEO,
        ACTION_REMEMBER_NO,
        ACTION_REMEMBER_YES,
        ACTION_OUT_OF_TIME,
        ACTION_PAUSE_TIMING,
        ACTION_RESUME_TIMING
    }
}
