/*
 * Shows the result of a finished exam or review. initView reads the correct and wrong counts and a
 * "fromReview" flag from the launching Intent, fills the rate text and the ring, and relabels the
 * buttons for the mode. onViewClicked handles the three buttons and branches on the same Intent
 * extras to share, restart, pay or open the wrong-word list. The static builders make the share
 * title and a public share-page URL from "userInfo" preferences. The result and destroy hooks hand
 * off to the UMeng share SDK.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.TodayLearnedActivity;
import com.syritra.jgdc.business.me.widget.CircleRateView;
import com.syritra.jgdc.business.review.ReviewFlutterActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.umeng.socialize.UMShareAPI;
import com.zenbetec.environmentswitcher.EnvironmentSwitcher;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.belrotix.BelroTixHelper;

import java.util.ArrayList;
import java.util.List;

public class ExamCompletedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.progress)
    public CircleRateView mProgress;
    @BindView(R.id.tv_correct_rate)
    public TextView mTvCorrectRate;
    @BindView(R.id.btn_share)
    public Button mBtnShare;
    @BindView(R.id.btn_again)
    public Button mBtnAgain;
    @BindView(R.id.tv_tip_1)
    public TextView mTvTip;
    @BindView(R.id.btn_check_wrong_words)
    public TextView mBtnCheckWrongWords;

    /**
     * Created at the end of initView and reused for every share click, in both review and exam
     * modes.
     */
    public ShareDialog shareDialog;
    /**
     * Read from the "type" extra, defaulting to true; in exam mode it chooses between starting
     * another game and sharing or paying.
     */
    public boolean isOfficial;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_completed);
        ButterKnife.bind(this);
        // Makes the status bar fully transparent and pushes the toolbar down by the bar's height,
        // so the toolbar is not drawn under it.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);

        initView();
        setupToolbar();
        loadData();
    }

    private void setupToolbar() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    // Nothing to load on this screen.
    private void loadData() {}

    @SuppressLint("SetTextI18n")
    private void initView() {
        int correctCount = getIntent().getIntExtra("correctCount", 0);
        int wrongCount = getIntent().getIntExtra("wrongCount", 0);
        // Rate is correct * 100 / total in float, e.g. 24 correct and 6 wrong gives 2400 / 30 =
        // 80.0; with both counts 0 the float division yields NaN.
        mTvCorrectRate.setText(String.format(getString(R.string.exam_correct_rate), correctCount * 100f / (correctCount + wrongCount)));
        // The ring's max is the total answered and its progress the correct count, so 24 of 30
        // fills four fifths.
        mProgress.setMax(correctCount + wrongCount);
        mProgress.setProgress(correctCount);

        isOfficial = getIntent().getBooleanExtra("type", true);
        // Review mode shows the wrong-word button only when at least one answer was wrong; exam
        // mode always hides it.
        if(getIntent().getBooleanExtra("fromReview", false)) {
        	mTvTip.setText(R.string.review_completed);
        	mBtnShare.setText(R.string.review_share);
        	mBtnAgain.setText(R.string.review_again);
        	mBtnCheckWrongWords.setVisibility(wrongCount > 0 ? View.VISIBLE : View.GONE);
        } else {
	        mTvTip.setText(R.string.exam_completed);
        	mBtnCheckWrongWords.setVisibility(View.GONE);
		    // Official exams offer a mock exam and another attempt; other exams offer sharing and
		    // buying again.
		    if(isOfficial) {
			    mBtnShare.setText(R.string.exam_officially);
			    mBtnAgain.setText(R.string.exam_mock_again);
		    } else {
			    mBtnShare.setText(R.string.exam_share);
			    mBtnAgain.setText(R.string.game_buy_again);
		    }
        }

        shareDialog = new ShareDialog(this);
    }

    @OnClick({R.id.btn_share, R.id.btn_again, R.id.btn_check_wrong_words})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In review and non-official exams this opens the share dialog with the ring's
            // progress value, which initView set to the correct count; in an official exam it
            // starts a game with userGameId and closes this screen.
            case R.id.btn_share:
                if(getIntent().getBooleanExtra("fromReview", false)) {
	                shareDialog.setWebContentWithIcon(buildShareUrl(mProgress.getProgress()),
					                buildShareTitle(mProgress.getProgress()), getResources().getDrawable(R.mipmap.ic_launcher))
			                .show(getSupportFragmentManager(), "review_complete");
                } else {
                	if (isOfficial) {
		                ExamActivity.startGame(false, getIntent().getIntExtra("userGameId", 0));
		                finish();
					} else {
		                shareDialog.setWebContentWithIcon(buildShareUrl(mProgress.getProgress()),
						                buildShareTitle(mProgress.getProgress()), getResources().getDrawable(R.mipmap.ic_launcher))
				                .show(getSupportFragmentManager(), "exam_complete");
	                }
                }
                break;
            case R.id.btn_again:
                if (getIntent().getBooleanExtra("fromReview", false)) {
	                // Without a connection the user gets a toast and this screen stays open,
	                // because the review screen is never started.
	                if (!NetworkUtils.isConnected()) {
		                ToastUtils.showShort(R.string.please_check_network);
		                return;
	                }
                	ActivityUtils.startActivity(ReviewFlutterActivity.createChooseMeanIntent(this));
			        finish();
                } else {
                	if(isOfficial) {
                        // Passes true here and false from the share button; userGameId defaults to
                        // 0 when the extra is absent.
                        ExamActivity.startGame(true, getIntent().getIntExtra("userGameId", 0));
		                finish();
                	} else {
                        Log.e("BelroTixHelper","再次购买笃局  btn_again  onViewClicked:    ");
                        // Unlike the other branches, this one does not call finish, so the result
                        // screen stays open.
                        BelroTixHelper.payById(this,9999999);

                    }
            	}
                break;
            case R.id.btn_check_wrong_words:
	            // Hands the "words" parcelable list from the launching Intent to the learned-words
	            // screen; it is null if the extra was not set.
	            ActivityUtils.startActivity(TodayLearnedActivity
				            .createReviewIntent(this, getIntent().getParcelableArrayListExtra("words")));
	            break;
        }
    }

    /**
     * The percentage always divides by a fixed 30, not by the actual total, e.g. 24 correct
     * formats 80.0 into the exam_share_title string.
     */
    public static String buildShareTitle(int correctCount) {
		return String.format(WordsApp.getApp().getString(R.string.exam_share_title),
				correctCount * 100f / 30f);
    }

    @SuppressLint("DefaultLocale")
    public static String buildShareUrl(int correctCount) {
	    SPUtils sp = SPUtils.getInstance("userInfo");
	    // The base address comes from the current file environment, and the query is appended to
	    // it; the hash route is added last so that it follows all parameters.
	    String url = EnvironmentSwitcher.getFileEnvironment(WordsApp.getApp(), false);
	    // Nickname and avatar are URL-encoded with Uri.encode, so spaces or '&' in them cannot
	    // break the query; days and words fall back to 0 when unset.
	    url += String.format("/?name=%s", Uri.encode(sp.getString("nickName")));
	    url += String.format("&profile=%s", Uri.encode(sp.getString("avatarUrl")));
	    url += "&public=true";
	    url += String.format("&days=%d", sp.getInt("learnedDays", 0));
	    url += String.format("&words=%d", sp.getInt("totalWords", 0));
	    url += String.format("&correct=%d", correctCount);
	    url += "#/public/review-share";
	    return url;
    }

	@Override
	public List<BaseRepo> getRepositories() {
		return new ArrayList<BaseRepo>();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Forwards results so the UMeng share SDK can complete a share after the user returns from
		// the target app.
		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
		// Releases the UMeng share resources tied to this activity.
		super.onDestroy();
		UMShareAPI.get(this).release();
	}
}
