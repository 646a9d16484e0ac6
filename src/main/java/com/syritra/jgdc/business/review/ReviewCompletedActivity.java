/*
 * Shows the result of a finished word review: the word count and time in seconds from the intent.
 * The share button builds a public web link and title for ShareDialog, and "again" restarts the
 * word game for the same book and closes this screen. Share results are forwarded to UMShareAPI,
 * which is released on destroy.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.umeng.socialize.UMShareAPI;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewCompletedActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  public Toolbar mToolbar;
  @BindView(R.id.tv_eliminate_word_count)
  public TextView mTvWordCount;
  @BindView(R.id.tv_elimination_time_cost)
  public TextView mTvTimeCost;

  public static final String EXTRA_WORD_COUNT = "word_count";
  public static final String EXTRA_TIME_COST = "time_cost";
  public static final String EXTRA_BOOK_ID = "bookId";

  public int mCount;
  public int mTime;

  public ShareDialog shareDialog;

  public static Intent createIntent(Context context, int wordCount, int timeCost, int bookId) {
    Intent intent = new Intent(context, ReviewCompletedActivity.class);
    intent.putExtra(EXTRA_WORD_COUNT, wordCount);
    intent.putExtra(EXTRA_TIME_COST, timeCost);
    // The book id is stored as a String. It has to be read back with getStringExtra, as the
    // "again" button does, because getIntExtra would not find it.
    intent.putExtra(EXTRA_BOOK_ID, bookId + "");
    return intent;
  }

  /**
   * A missing extra reads as 0, and the labels are redrawn with the intent values.
   */
  private void readArguments() {
    mCount = getIntent().getIntExtra(EXTRA_WORD_COUNT, 0);
    mTime = getIntent().getIntExtra(EXTRA_TIME_COST, 0);
    refreshLabels();
  }

  private void bindListeners() {
    mToolbar.setNavigationOnClickListener(view -> onBackPressed());
  }


  private void initView() {
    ButterKnife.bind(this);
    BarUtils.setStatusBarColor(this, 0);
    BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
    // This runs before readArguments, so the labels first show zeros and are then overwritten.
    refreshLabels();
    shareDialog = new ShareDialog(this);
  }

  public static String getShareTitle(int wordCount) {
    return String.format(
        WordsApp.getInstance().getString(R.string.elimination_share_title),
        wordCount);
  }

  @SuppressLint("DefaultLocale")
  public static String getShareUrl(int wordCount, int secondTime) {
    SPUtils pref = SPUtils.getInstance("userInfo");
    return EnvironmentSwitcher.getFileEnvironment(WordsApp.getInstance(), false)
        + String.format("/?name=%s", Uri.encode(pref.getString("nickName")))
        + String.format("&profile=%s", Uri.encode(pref.getString("avatarUrl")))
        + "&public=" + true
        + String.format("&words=%d", wordCount)
        + String.format("&learnTime=%d", secondTime)
        + "#/public/game-share";
  }

  private void refreshLabels() {
    mTvWordCount.setText(String.format(getString(R.string.elimination_words), mCount));
    // Splits seconds into minutes and seconds, so 125 shows as 2 and 5.
    mTvTimeCost.setText(String.format(getString(R.string.elimination_time), mTime / 60, mTime % 60));
  }

  @Override
  public List<BaseRepo> getRepositories() {
    return new ArrayList<>();
  }

  /**
   * Both buttons share this handler, which tells them apart by view id.
   */
  @OnClick({R.id.btn_again, R.id.btn_share})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_share:
        shareDialog.
            setWebContentWithIcon(getShareUrl(mCount, mTime),
                getShareTitle(mCount),
                getResources().getDrawable(R.mipmap.ic_launcher)).
            show(getSupportFragmentManager(), "reviewCompleted");
        break;
      case R.id.btn_again:
        ActivityUtils.startActivity(ReviewFlutterActivity.createWordGameIntent(this, getIntent().getStringExtra(EXTRA_BOOK_ID)));
        finish();
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are passed on so the share SDK can finish flows that return through this activity.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_review_completed);
    ButterKnife.bind(this);
    initView();
    bindListeners();
    readArguments();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    UMShareAPI.get(this).release();
  }
}
