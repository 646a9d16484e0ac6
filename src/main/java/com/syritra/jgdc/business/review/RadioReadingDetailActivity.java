/*
 * Shows one lesson taken from LearningManager's secondary lesson list at index position, which
 * comes from the launching intent. The lesson's content is loaded through ReadingRepo into a
 * ReadingOriginFragment. Previous and next URIs from the fragment move the index. At the end of
 * the list it posts NEED_LOAD so the list screen fetches another page, and a later LOAD_FINISHED
 * event moves forward if the list grew. The detail callback takes and releases the wake and Wi-Fi
 * locks through static accessors, and both are released again in onDestroy.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.reading.fragment.ReadingOriginFragment;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import vocabulary.LearningManager;
import app.review.listeners.RadioReadingDetailCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RadioReadingDetailActivity extends BaseActivity {

  public static final String EXTRA_POSITION = "position";

  @BindView(R.id.toolbar) public Toolbar mToolbar;
  public ReadingOriginFragment mFragment;
  public final ReadingRepo readingRepo = new ReadingRepo();
  public int position = 0;

  /**
   * Shows a toast and loads nothing when the shared list is empty, or when the entry at position
   * is null or has no lesson id. Otherwise it starts loading that lesson's content.
   */
  private void playCurrentLesson() {
    List<LessonBean> lessons = LearningManager.getInstance().getSecondaryLessons();
    if (lessons.isEmpty()) {
      ToastUtils.showShort("暂无内容");
      return;
    }
    LessonBean lesson = lessons.get(position);
    if (lesson == null || TextUtils.isEmpty(lesson.getLessonId())) {
      ToastUtils.showShort("暂无内容");
      return;
    }
    loadLesson(lesson.getLessonId());
  }

  private void bindListeners() {
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());
  }

  /**
   * Created lazily once, so initView and fragmentOf always get the same fragment instance.
   */
  private ReadingOriginFragment getFragment() {
    if (mFragment == null) {
      mFragment = ReadingOriginFragment.newInstance(true);
    }
    return mFragment;
  }

  public static Intent createIntent(Context context,int position) {
    Intent intent = new Intent(context, RadioReadingDetailActivity.class);
    intent.putExtra(EXTRA_POSITION,position);
    return intent;
  }

  public PowerManager.WakeLock mWakeLock;

  /**
   * A partial wake lock keeps the CPU running with the screen off, with no timeout. Because it is
   * not reference counted, a single release frees it however many times acquire ran.
   */
  @SuppressLint("WakelockTimeout")
  private void getWakeLock() {
    PowerManager power = (PowerManager) getSystemService(Context.POWER_SERVICE);
    if (power != null) {
      mWakeLock = power.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, RadioReadingDetailActivity.class.getSimpleName());
      mWakeLock.setReferenceCounted(false);
      mWakeLock.acquire();
    }
  }

  public WifiManager.WifiLock wifiLock;

  /**
   * A high-performance Wi-Fi lock, not reference counted, so one release fully drops it.
   */
  private void getWifiLock() {
    WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
    if (wifi != null) {
      wifiLock = wifi.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, RadioReadingDetailActivity.class.getSimpleName());
      wifiLock.setReferenceCounted(false);
      wifiLock.acquire();
    }
  }

  private void initView() {
    getSupportFragmentManager().beginTransaction()
            .add(R.id.fl_container, getFragment())
            .commit();
  }

  private void loadLesson(String id) {
    showLoading();
    readingRepo.loadLessonContent(id, new RadioReadingDetailCallback(this));
  }

  /**
   * Releases only a lock that is still held, then clears the field.
   */
  private void releaseWakeLock() {
    if (mWakeLock != null && mWakeLock.isHeld()) {
      mWakeLock.release();
      mWakeLock = null;
    }
  }

  private void releaseWifiLock() {
    if (wifiLock != null && wifiLock.isHeld()) {
      wifiLock.release();
      wifiLock = null;
    }
  }

  /**
   * Static accessors for RadioReadingDetailCallback.
   */
  public static void acquireWakeLockFor(RadioReadingDetailActivity activity) {
    activity.getWakeLock();
  }

  public static void releaseWakeLockFor(RadioReadingDetailActivity activity) {
    activity.releaseWakeLock();
  }

  public static void acquireWifiLockFor(RadioReadingDetailActivity activity) {
    activity.getWifiLock();
  }

  public static void releaseWifiLockFor(RadioReadingDetailActivity activity) {
    activity.releaseWifiLock();
  }

  public static ReadingOriginFragment fragmentOf(RadioReadingDetailActivity activity) {
    return activity.getFragment();
  }

  @Override
  public List<BaseRepo> getRepositories() {
    List<BaseRepo> repos = new ArrayList<>();
    repos.add(readingRepo);
    return repos;
  }

  @Override
  public void onUriSelected(Uri uri) {
    super.onUriSelected(uri);
    // Previous stops at index 0 with a toast. Otherwise position 3, for example, becomes 2 and
    // that lesson is loaded.
    if (ReadingOriginFragment.PREVIOUS_URI.equals(uri)) {
      //上一篇
      if (position == 0) {
        ToastUtils.showShort("当前文章为最新文章");
      } else {
        position--;
        playCurrentLesson();
      }
    } else if (ReadingOriginFragment.NEXT_URI.equals(uri)) {
      //下一篇
      List<LessonBean> lessons = LearningManager.getInstance().getSecondaryLessons();
      // Next on the last index, for example position 9 in a list of 10, leaves position unchanged
      // and asks the list screen to load more. Otherwise position 4 becomes 5.
      if (position == lessons.size() - 1) {
        //最后一篇
        EventBus.getDefault().post(LoadStatus.NEED_LOAD);
      } else {
        position++;
        playCurrentLesson();
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BarUtils.setStatusBarColor(this, 0);
    BarUtils.setStatusBarLightMode(this,true);
    setContentView(R.layout.activity_radio_reading_detail);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initView();
    bindListeners();
    // The index is read after the fragment is added, and defaults to 0 when the extra is absent.
    position = getIntent().getIntExtra(EXTRA_POSITION,0);
    playCurrentLesson();
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    // the locks are held for the lesson being read only, not after the screen is left
    releaseWakeLock();
    releaseWifiLock();
    super.onDestroy();
  }

  /**
   * Handles the end of a load the list screen ran for NEED_LOAD. If the list did not grow, for
   * example 10 lessons at position 9, it shows LOAD_FINISHED's message. If it grew to 20, position
   * becomes 10 and that lesson plays.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLoadEvent(LoadStatus status){
    if (LoadStatus.LOAD_FINISHED == status) {
      List<LessonBean> lessons = LearningManager.getInstance().getSecondaryLessons();
      if (position == lessons.size() - 1) {
        ToastUtils.showShort(LoadStatus.getMessage(status));
      } else {
        position++;
        playCurrentLesson();
      }
    }
  }

  /**
   * Event type shared with RadioReadingActivity. NEED_LOAD carries an empty message, and
   * LOAD_FINISHED carries the toast text shown at the end of the list.
   */
  public enum LoadStatus{
    NEED_LOAD(""),LOAD_FINISHED("当前文章为最后一篇文章");

    public String msg;

    LoadStatus(String msg) {
      this.msg = msg;
    }

    public static String getMessage(LoadStatus status){
      return status.msg;
    }
  }
}
