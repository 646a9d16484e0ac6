/*
 * Lists learned words with audio playback, in one of three modes chosen by intent extras. Review
 * mode shows a passed-in word list titled as wrong words, learning-record mode loads the words for
 * a given date, and the default mode loads today's words. The create*Intent factories set those
 * extras. onCreate binds views and builds the player and adapter in initView; loadInitialContent
 * then either fills the adapter directly or calls getData, whose repository callbacks return
 * through onWordsLoaded to displayWords. Tapping an item opens WordActivity at that position in
 * the same word list.
 */
package com.syritra.jgdc.business.learning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.BarUtils;
import app.learning.callback.TodayLearnedCallback;
import app.learning.media.AudioPlayer;
import app.learning.callback.TodayLearnedLoadCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日学习单词展示页面
 */
public class TodayLearnedActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.rv_today_learned)
    public RecyclerView mRvTodayLearned;
    @BindView(R.id.cv_container)
    public CardContainer mCvContainer;

    public final UserRepo mUserRepo = new UserRepo();
    public AudioPlayer mPlayer;
    public LearnedWordAdapter mAdapter;
    /**
     * Extras keys: FROM_REVIEW is a boolean flag, and FROM_WHERE holds FROM_LEARNING_RECORD when a
     * date in LEARNING_RECORD_DATE is to be loaded.
     */
    public static final String FROM_WHERE = "fromWhere";
    public static final String FROM_LEARNING_RECORD = "fromLearningRecord";
    public static final String LEARNING_RECORD_DATE = "learningRecordDate";
    public static final String FROM_REVIEW = "fromReview";
    public static final String WORDS = "words";

    /**
     * With no extras, the screen shows today's words.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TodayLearnedActivity.class);
    }

    /**
     * The review flag is checked before FROM_WHERE, so it wins if both are present.
     */
    public static Intent createReviewIntent(Context context, ArrayList<WordBean> words) {
        Intent intent = new Intent(context, TodayLearnedActivity.class);
        intent.putExtra(FROM_REVIEW, true);
        intent.putParcelableArrayListExtra(WORDS, words);
        return intent;
    }

    /**
     * The date becomes the card title and the query key in getData.
     */
    public static Intent createLearningRecordIntent(Context context, String date) {
        Intent intent = new Intent(context, TodayLearnedActivity.class);
        intent.putExtra(FROM_WHERE, FROM_LEARNING_RECORD);
        intent.putExtra(LEARNING_RECORD_DATE, date);
        return intent;
    }

    /**
     * 供数据加载回调展示单词
     */
    public static void onWordsLoaded(TodayLearnedActivity activity, List list) {
        // Static so the load callbacks, which hold the activity, can reach the private
        // displayWords.
        activity.displayWords(list);
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> repos = new ArrayList<>();
        repos.add(mUserRepo);
        return repos;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_learned);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, 0);
        // Pushes the toolbar below the now transparent status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        setupNavigation();
        // Must run after initView, which creates the adapter that loading fills.
        loadInitialContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null) {
            // Playback stops whenever the screen leaves the foreground; the player itself is
            // released only in onDestroy.
            mPlayer.stop();
        }
    }

    private void initView() {
        mPlayer = new AudioPlayer();
        mAdapter = new LearnedWordAdapter(this, mPlayer, null);
        mRvTodayLearned.setAdapter(mAdapter);
        // Sets the card title by mode: the wrong-words string for review, the record date for
        // learning records, otherwise the today string.
        if (getIntent().getBooleanExtra(FROM_REVIEW, false)) {
            mCvContainer.setTitle(R.string.wrong_words);
        } else if (FROM_LEARNING_RECORD.equals(getIntent().getStringExtra(FROM_WHERE))) {
            mCvContainer.setTitle(getIntent().getStringExtra(LEARNING_RECORD_DATE));
        } else {
            mCvContainer.setTitle(R.string.tip_today_learned);
        }
    }

    private void setupNavigation() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * 来自复习页面时直接展示传入的单词，否则请求数据
     */
    private void loadInitialContent() {
        if (getIntent().getBooleanExtra(FROM_REVIEW, false)) {
            ArrayList<WordBean> words = getIntent().getParcelableArrayListExtra(WORDS);
            // A review intent without a word list leaves the list empty and makes no request.
            if (words == null) {
                return;
            }
            mAdapter.setNewData(IntegralWord.integralWords(words));
            // The click hands WordActivity the unconverted words list and the tapped position.
            mAdapter.setItemClickListener(pos -> startActivity(WordActivity.createIntent(words, pos)));
        } else {
            getData();
        }
    }

    private void getData() {
        // A loading state is shown before the request, whose callback then receives this activity.
        showLoading();
        if (FROM_LEARNING_RECORD.equals(getIntent().getStringExtra(FROM_WHERE))) {
            mUserRepo.getLearnedWordsByDate(getIntent().getStringExtra(LEARNING_RECORD_DATE), new TodayLearnedCallback(this));
        } else {
            mUserRepo.getTodayWords(new TodayLearnedLoadCallback(this));
        }
    }

    private void displayWords(List<WordBean> words) {
        mAdapter.setNewData(IntegralWord.integralWords(words));
        mAdapter.setItemClickListener(pos -> startActivity(WordActivity.createIntent(words, pos)));
    }
}
