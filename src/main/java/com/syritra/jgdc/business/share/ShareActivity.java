/*
 * Shows the share screen that follows a study session. onCreate binds the views and reads the
 * user's stored stats from the "userInfo" preferences to fill in the days, game status, today's
 * time and word counts, nickname and avatar. It then starts three repository requests, and their
 * callbacks supply the share text, the market control and the reading banner. The share button
 * builds a share image and opens ShareDialog with the loaded share content; a RESULT_OK reply to
 * REQUEST_SHARE repeats that click. A SoundPool plays one sound as soon as it has loaded, and it
 * follows the activity's pause, resume and destroy.
 */
package com.syritra.jgdc.business.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.learning.AchievementCardActivity;
import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.business.reading.adapter.ShareReadingBannerAdapter;
import com.syritra.jgdc.data.bean.ShareTextBean;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.http.response.ShareLotteryResponse;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EncodeUtils;
import app.share.ui.ShareTextCallback;
import app.share.ui.MarketControlCallback;
import app.share.ui.LessonCallback;
import app.share.ui.ShareLotteryInitCallback;
import app.share.ui.WechatShareCallback;
import game.GameStatus;
import vocabulary.LearningManager;
import app.client.main.util.ShareImageGenerator;
import app.analytics.EventTracker;
import app.velterel.route.imageload.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 分享界面
 */
public class ShareActivity extends BaseActivity {
  /**
   * Request code checked in onActivityResult; a RESULT_OK reply with this code clicks the share
   * button again.
   */
  public static final int REQUEST_SHARE = 1008;
  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.iv_avatar)
  public ImageView mIvAvatar;
  @BindView(R.id.tv_nickname)
  public TextView mTvNickname;
  @BindView(R.id.tv_time)
  public TextView mTvTime;
  @BindView(R.id.tv_new_word)
  public TextView mTvNewWord;
  @BindView(R.id.tv_review_word)
  public TextView mTvReviewWord;
  @BindView(R.id.tv_days)
  public TextView mTvDays;
  @BindView(R.id.btn_share)
  public Button mBtnShare;
  @BindView(R.id.tv_game)
  public TextView mTvGame;
  @BindView(R.id.btn_more_15_min)
  public TextView mBtnMore15Min;
  @BindView(R.id.btn_more_5_min)
  public TextView mBtnMore5Min;
  @BindView(R.id.btn_achievement)
  public Button mBtnAchievement;
  @BindView(R.id.rv_reading_banner)
  public RecyclerView mRvReadingBanner;

  /**
   * Both repositories are also returned by getRepositories, the user repository first.
   */
  public final UserRepo userRepo = new UserRepo();
  public final ReadingRepo readingRepo = new ReadingRepo();

  /**
   * Share text from the server; it is null until assigned (setShareContent assigns it), and the
   * title, URL, icon and share-click paths below each check for null before using it.
   */
  public ShareTextBean mShareContent;
  public SoundPool soundPool;
  /**
   * Id returned by the load in initView; the load-complete listener plays this id, not the
   * sampleId it is passed.
   */
  public int soundId;
  @Deprecated
  public boolean lotteryPending;
  public SPUtils userPrefs;

  public ShareReadingBannerAdapter mAdapter;

  public ShareDialog shareDialog;

  public boolean shareReady;

  @Deprecated
  public ShareLotteryResponse lotteryResponse;

  /**
   * Static accessors that take the instance as a parameter; each setter returns the value it has
   * just stored.
   */
  public static SPUtils getPreferences(ShareActivity activity) {
    return activity.userPrefs;
  }

  public static ShareTextBean setShareContent(ShareActivity activity, ShareTextBean mShareContent) {
    activity.mShareContent = mShareContent;
    return mShareContent;
  }

  public static UserRepo getUserRepo(ShareActivity activity) {
    return activity.userRepo;
  }

  public static ShareDialog getShareDialog(ShareActivity activity) {
    return activity.shareDialog;
  }

  public static boolean isShareReady(ShareActivity activity) {
    return activity.shareReady;
  }

  public static boolean setShareReady(ShareActivity activity, boolean shareReady) {
    activity.shareReady = shareReady;
    return shareReady;
  }

  public static boolean setLotteryPending(ShareActivity activity, boolean lotteryPending) {
    activity.lotteryPending = lotteryPending;
    return lotteryPending;
  }

  /**
   * Forwards to showReadingBanner, which ignores a null response.
   */
  public static void onLessonsLoaded(ShareActivity activity, LessonResponse lessonResponse) {
    activity.showReadingBanner(lessonResponse);
  }

  /**
   * Forwards to shareLottery, which does nothing while lotteryResponse is null.
   */
  public static void requestShareLottery(ShareActivity activity, SHARE_MEDIA platform) {
    activity.shareLottery(platform);
  }

  @Deprecated
  private String getIconPath() {
    return mShareContent == null ? "" : mShareContent.getIconPath();
  }

  @Deprecated
  private String getShareTitle() {
    // Fills the three placeholders from preferences, for example a title "{{learnDays}} days" with
    // learnedDays 12 becomes "12 days"; the counts default to 0.
    return mShareContent == null ? ""
        : mShareContent.getTitle()
            .replace("{{learnDays}}", "" + userPrefs.getInt("learnedDays", 0))
            .replace("{{learntNumber}}", "" + userPrefs.getInt("totalWords", 0))
            .replace("{{activeBookName}}", userPrefs.getString("currentVocabularyName"));
  }

  @Deprecated
  @SuppressLint("DefaultLocale")
  private String getShareUrl() {
    // Returns "" until mShareContent is set. The avatar, cover and QR path go through EncodeUtils.urlEncode, while
    // the other values are inserted as they are. The "#/public/day-share" fragment must stay after
    // the query string.
    return mShareContent == null ? "" :
        "https://words.example" + String.format("/?name=%s", userPrefs.getString("nickName"))
            + String.format("&profile=%s",
            EncodeUtils.urlEncode(userPrefs.getString(
                "avatarUrl")))
            + "&public=true"
            + String.format("&days=%d", userPrefs.getInt("learnedDays", 0))
            + String.format("&words=%d", userPrefs.getInt("totalWords", 0))
            + String.format("&shareId=%s", mShareContent.getId())
            + String.format("&cover=%s", EncodeUtils.urlEncode(mShareContent.getCover()))
            + String.format("&word=%s", mShareContent.getWord())
            + String.format("&phoneticSymbol=%s", mShareContent.getPhoneticSymbol())
            + String.format("&definition=%s", mShareContent.getDefinition())
            + String.format("&codeSrc=%s", EncodeUtils.urlEncode(mShareContent.getQrPath()))
            + "#/public/day-share";
  }

  @Override
  public List<BaseRepo> getRepositories() {
    // Both repositories are returned, userRepo first and then readingRepo.
    ArrayList<BaseRepo> subscribers = new ArrayList<>();
    subscribers.add(userRepo);
    subscribers.add(readingRepo);
    return subscribers;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    ButterKnife.bind(this);
    BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
    BarUtils.setStatusBarLightMode(this, true);
    BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
    // Order matters here: userPrefs must be set before initView reads it, and initView creates
    // soundPool, which setupListeners needs for its load listener.
    userPrefs = SPUtils.getInstance("userInfo");
    initView();
    setupListeners();
    loadData();
  }

  private void setupListeners() {
    mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    // Plays the sound once, at full volume on both channels, with no loop and at normal rate, as
    // soon as the load started in initView completes.
    soundPool.setOnLoadCompleteListener(
        (soundPool, sampleId, status) -> soundPool
            .play(soundId, 1, 1, 0, 0, 1));
    // Whichever of initView and setupListeners runs first creates the adapter; since onCreate
    // calls initView first, this check keeps that instance.
    if (null == mAdapter) {
      mAdapter = new ShareReadingBannerAdapter(this);
    }
    mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
      // 点击了推荐阅读的某一篇具体文章
      if (baseQuickAdapter.getItemViewType(position) == 3) {
        // Only items of view type 3 are lessons; the data entry at that position is cast to
        // LessonBean, and its id opens the reading screen and is logged as article_id.
        String lessonId = ((LessonBean) mAdapter.getData().get(position)).getLessonId();
        ActivityUtils.startActivity(ReadingLearningActivity.createIntent(this, lessonId));
        HashMap<String, Object> eventProperties = new HashMap<>();
        eventProperties.put("article_id", lessonId);
        EventTracker.getInstance()
            .trackEventWithMap("learn_finish_page_reading_enter", eventProperties);
      }
    });
  }

  @Override
  public void onPause() {
    super.onPause();
    if (soundPool != null) {
      soundPool.autoPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (soundPool != null) {
      soundPool.autoResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (soundPool != null) {
      soundPool.release();
    }
    // Releases the share library's hold on this activity along with the sound pool.
    UMShareAPI.get(this).release();
  }

  @SuppressLint("SetTextI18n")
  private void initView() {
    // The pool allows up to two streams; load is asynchronous, and the listener set in
    // setupListeners plays the sound when the load finishes.
    soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
    soundId = soundPool.load(this, R.raw.daka, 1);
    // 学习天数
    String[] splitDays = getString(R.string.tip_learning_days).split("#split#");
    int learnedDays = userPrefs.getInt("learnedDays", 0);
    // With zero learned days a fixed message is shown; otherwise the count is set in bold between
    // the two halves of the resource string, so 5 gives splitDays[0] + "5" + splitDays[1]. The
    // resource must contain the #split# marker so that index 1 exists.
    if (learnedDays == 0) {
      mTvDays.setText(R.string.tip_game_start_tomorrow);
    } else {
      mTvDays.setText(new SpanUtils()
          .append(splitDays[0])
          .append(learnedDays + "")
          .setBold()
          .setForegroundColor(getResources().getColor(R.color.color43C6AC))
          .append(splitDays[1])
          .create());
    }
    // Status 0 shows the progress message when userStatusIgnoringExp is 2 and the experience text
    // otherwise, status 2 shows the progress message, and status 3 shows the ended text; any other
    // status leaves mTvGame as it is in the layout.
    switch (userPrefs.getInt("userStatus")) {
      case 0:
        // 看是否是忽略了体验期
        if (userPrefs.getInt("userStatusIgnoringExp") == 2) {
          // 忽略体验期了
          mTvGame.setText(GameStatus.getProcessingMessageRes(userPrefs));
        } else {
          // 没忽略体验期
          mTvGame.setText(R.string.tip_in_exp_2);
          // 体验期剩余天数
          String[] splitDays2 = getString(R.string.tip_exp_days_remain).split("#split#");
          // This branch overwrites the learned-days text set above with the remaining experience
          // days: 0 shows the last-day message, while for example 2 is shown bold at size 16.
          int days = userPrefs.getInt("exp3daysRemain");
          if (days == 0) {
            mTvDays.setText(R.string.tip_exp_last_day);
          } else {
            mTvDays.setText(new SpanUtils()
                .append(splitDays2[0])
                .append(days + "")
                .setBold()
                .setFontSize(16, true)
                .setForegroundColor(getResources().getColor(R.color.color43C6AC))
                .append(splitDays2[1])
                .create());
          }
        }
        break;
      case 2:
        mTvGame.setText(GameStatus.getProcessingMessageRes(userPrefs));
        break;
      case 3:
        //游戏结束
        mTvGame.setText(R.string.game_ended);
        break;
      default:
        break;
    }

    // 今日学习时长，新词，复习单词
    mTvTime.setText(userPrefs.getInt("todayLearningDuration", 0) + "");
    mTvNewWord.setText(userPrefs.getInt("todayNewWords", 0) + "");
    mTvReviewWord.setText(userPrefs.getInt("todayReviewWords", 0) + "");
    mTvNickname.setText(userPrefs.getString("nickName"));

    // The launcher icon is shown while loading and on failure, and the avatar is cropped to a
    // circle.
    ImageLoader.with(this).load(userPrefs.getString("avatarUrl"))
        .placeholder(R.mipmap.ic_launcher)
        .error(R.mipmap.ic_launcher).circleCrop().into(mIvAvatar);

    // Created once here and reused by every share click.
    shareDialog = new ShareDialog(this);

    if (null == mAdapter) {
      mAdapter = new ShareReadingBannerAdapter(this);
    }
    mRvReadingBanner.setAdapter(mAdapter);
    mRvReadingBanner.setItemAnimator(new DefaultItemAnimator());
    mRvReadingBanner.addItemDecoration(new ShareReadingBannerAdapter.Decoration());
  }

  private void loadData() {
    // The three requests are started together without waiting on each other; each callback
    // receives this activity to deliver its result.
    showLoading();
    userRepo.getShareParams(new ShareTextCallback(this));
    userRepo.getEvaluateControl(new MarketControlCallback(this));
    readingRepo.loadRecommendedLessons(new LessonCallback(this));
  }

  @Deprecated
  private void openLotteryUrl() {
    // Needs lotteryResponse to be non-null, as set by updateLotteryButton.
    H5Activity.start(this, lotteryResponse.getLotteryUrl());
  }

  @Deprecated
  private void updateLotteryButton(ShareLotteryResponse response) {
    lotteryResponse = response;
    // The lottery label is shown only when the id is positive and the URL is non-empty; otherwise
    // the plain share label is shown.
    if (response.getLotteryId() > 0 && !TextUtils.isEmpty(response.getLotteryUrl())) {
      mBtnShare.setText(R.string.share_to_lottery);
    } else {
      mBtnShare.setText(R.string.tip_share_sign_no_arrow);
    }
  }

  @Deprecated
  private void shareLottery(SHARE_MEDIA platform) {
    if (lotteryResponse != null) {
      userRepo.addLotteryRunCount(
          lotteryResponse.getLotteryId(),
          lotteryResponse.getPlatformType(platform),
          new ShareLotteryInitCallback(this));
    }
  }

  private void showReadingBanner(LessonResponse lessonResponse) {
    if (lessonResponse == null) {
      return;
    }
    // Replaces the adapter's whole list with the banner items from the response.
    mAdapter.setNewData(lessonResponse.getShareReadingBanner());
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The share library sees every result first; only after that is REQUEST_SHARE checked.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SHARE) {
      mBtnShare.performClick();
    }
  }

  @OnClick({R.id.btn_share, R.id.btn_achievement, R.id.btn_learn_more, R.id.btn_more_15_min,
      R.id.btn_more_5_min})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_share:
        EventTracker.getInstance().track("click_learn_end_page_share_link_v1");
        showLoading();
        // Loading is dismissed in the callback whether or not the image succeeded. If it failed,
        // the dialog still opens, without a new image. If mShareContent is not set by then, the
        // dialog does not open.
        ShareImageGenerator.prepareShareImage(this, userRepo, (success, bitmap) -> {
          dismissLoading();
          if (mShareContent == null) {
            return;
          }
          if (success && bitmap != null) {
            shareDialog.setImage(bitmap);
          }
          // Uses the short share URL, title and icon from mShareContent, the default platforms and
          // style 0; WechatShareCallback receives this activity.
          shareDialog.setWebContentDefaultSlogan(
              mShareContent.getShortShareUrl(),
              mShareContent.getTitle(),
              mShareContent.getIconPath())
              .setPlatforms(ShareDialog.getDefaultPlatforms())
              .setStyle(0)
              .setListener(new WechatShareCallback(this))
              .show(getSupportFragmentManager(), "shareDialog");
        });
        break;
      case R.id.btn_achievement:
        EventTracker.getInstance().track("click_learn_end_page_share_card_v1");
        ActivityUtils.startActivity(AchievementCardActivity.class);
        break;
      case R.id.btn_learn_more:
        // Has LearningManager check the user's status through userRepo, then closes this screen.
        LearningManager.getInstance().checkUserStatus(userRepo);
        finish();
        break;
      // btn_more_15_min and btn_more_5_min are bound to this method but reach this default case
      // and do nothing here.
      default:
        break;
    }
  }
}
