/*
 * Runs one word-learning session: it reads its mode from the launching Intent, builds or reuses a
 * LearningController, hands it every card, button and summary view, then loads words either
 * straight from that controller or through UserRepo callbacks. onCreate has to run in its set
 * order, because view binding must come before initView, and initView and setListeners use the
 * controller chosen just before them. Lifecycle methods pass pause, resume and release on to the
 * controller and audio player. In trial mode it tracks the time spent on the page and shows a buy
 * button that starts payment. The summary list is drawn by the inner SummaryAdapter.
 */
package com.syritra.jgdc.business.learning;

import android.support.annotation.Nullable;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Group;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.business.learning.widget.DetailContent;
import com.syritra.jgdc.business.learning.widget.FeedbackSheet;
import com.syritra.jgdc.business.learning.widget.Filling;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.RecordingButtons;
import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.business.learning.widget.RememberingButtons;
import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.business.learning.widget.Spelling;
import com.syritra.jgdc.business.learning.widget.SpellingButtons;
import com.syritra.jgdc.business.learning.widget.WordIllustration;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.KlsBean;
import com.syritra.jgdc.data.bean.StaticTextBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;

import app.learning.callback.LearningActivityListener;
import app.learning.callback.LearningExitCallback;
import app.learning.callback.LearningPayCallback;
import app.learning.callback.LearningStartCallback;
import app.learning.callback.LearningWordsCallback;
import app.model.ShowState;
import app.learning.media.AudioPlayer;
import app.learning.LearningController;
import vocabulary.LearningManager;
import app.dialog2.CommonDialog;
import app.belrotix.BelroTixHelper;
import app.beehive.Config;
import app.analytics.EventTracker;

import com.app.hubert.guide.model.GuidePage;
import app.common.CacheUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearningActivity extends BaseActivity {

    /**
     * Keys for Intent extras; each key string equals its constant name, and newIntent and
     * newIntentNotBought write them for onCreate, initView and launchPurchase to read back.
     */
    public static final String isCurrentBookCharge = "isCurrentBookCharge";
    public static final String trialBookId = "trialBookId";
    public static final String isInTrial = "isInTrial";
    /**
     * The single repository instance given to the controller, the feedback sheet and the trial or
     * formal word requests, and reported by getRepositories.
     */
    public final UserRepo mUserRepo = new UserRepo();
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.amv_menu)
    public ActionMenuView mAmvMenu;
    @BindView(R.id.ll_container_info)
    public View mLlContainerInfo;
    @BindView(R.id.iv_moon)
    public View mIvMoon;
    @BindView(R.id.rv_summary)
    public RecyclerView mRvSummary;
    @BindView(R.id.btn_finish_learning)
    public Button mBtnFinishLearning;
    @BindView(R.id.btn_next_group)
    public Button mBtnNext;
    @BindView(R.id.cv_container_summary)
    public CardContainer mCvContainerSummary;
    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;
    @BindView(R.id.scroll)
    public NestedScrollView mScroll;
    @BindView(R.id.card)
    public Card mCard;
    @BindView(R.id.illustration)
    public WordIllustration mIllustration;
    @BindView(R.id.detail_buttons)
    public DetailButtons mDetailButtons;
    @BindView(R.id.detail_content)
    public DetailContent mDetailContent;
    @BindView(R.id.detail)
    public Detail mDetail;
    @BindView(R.id.spelling_buttons)
    public SpellingButtons mSpellingButtons;
    @BindView(R.id.spelling)
    public Spelling mSpelling;
    @BindView(R.id.group_debug_tv)
    public Group mGroupTv;
    @BindView(R.id.tv_50)
    public TextView mTv50;
    @BindView(R.id.tv_70)
    public TextView mTv70;
    @BindView(R.id.tv_audio)
    public TextView mTvAudio;
    @BindView(R.id.tv_new)
    public TextView mTvNew;
    @BindView(R.id.tv_review)
    public TextView mTvReview;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.guide_line)
    public View mGuideline;
    @BindView(R.id.btn_buy)
    public TextView mBtnBuy;
    @BindView(R.id.tv_tip_time_out)
    public TextView mTvTipTimeOut;

    @BindView(R.id.remembering_buttons)
    public RememberingButtons mRememberingButtons;
    @BindView(R.id.remember)
    public Remembering mRemembering;

    @BindView(R.id.selection)
    public Selection mSelection;
    @BindView(R.id.filling)
    public Filling mFilling;

    @BindView(R.id.recording_buttons)
    public RecordingButtons mRecordingButtons;
    @BindView(R.id.recording)
    public Recording mRecording;
    /**
     * Set in onCreate before any other use; either the shared controller kept by LearningManager
     * or a new one for this page.
     */
    public LearningController mController;
    public SummaryAdapter mAdapter;

    public MenuItem mMenuItem;
    public AudioPlayer mAudioPlayer = new AudioPlayer();
    /**
     * Starts true but is replaced in onCreate by the Intent extra, which also defaults to true
     * when it is missing.
     */
    public boolean mInTrial = true;
    /**
     * Named preferences holding the user's daily counters, the current vocabulary id and the
     * purchase status read here.
     */
    public SPUtils sp = SPUtils.getInstance("userInfo");

    /**
     * Last known "kls_state" cache entry, compared in refreshKlsState to find out whether the
     * detail view must be rebound.
     */
    public KlsBean mKlsState;
    public List<WordBean> mWords;
    public FeedbackSheet mFeedbackSheet;

    /**
     * Holds the start timestamp in trial mode until onDestroy replaces it with the elapsed
     * duration.
     */
    public long mTrialTime = 0L;

    /**
     * Static accessors that let code holding a reference to this activity reach its fields and
     * private methods.
     */
    public static MenuItem getOptionsMenuItem(LearningActivity activity) {
        return activity.mMenuItem;
    }

    public static List getWords(LearningActivity activity) {
        return activity.mWords;
    }

    public static LearningController getController(LearningActivity activity) {
        return activity.mController;
    }

    public static SummaryAdapter getAdapter(LearningActivity activity) {
        return activity.mAdapter;
    }

    public static AudioPlayer getAudioPlayer(LearningActivity activity) {
        return activity.mAudioPlayer;
    }

    public static void showNoWordsDialog(LearningActivity activity, boolean z) {
        activity.showNoWordsDialog(z);
    }

    /**
     * Assigns the list and returns the same reference, so the caller can use it in the same
     * expression.
     */
    public static List setWords(LearningActivity activity, List list) {
        activity.mWords = list;
        return list;
    }

    /**
     * Both "bookId" and the trial-book key get the same id, and only when it is non-null; readers
     * use getIntExtra with default 0, so a missing id reads back as 0.
     */
    public static Intent newIntent(Integer bookId, Double price, boolean isCurrentBookCharge, boolean isInTrial) {
        Intent intent = new Intent(WordsApp.getContext(), LearningActivity.class);
        intent.putExtra(LearningActivity.isCurrentBookCharge, isCurrentBookCharge);
        intent.putExtra(LearningActivity.isInTrial, isInTrial);
        if (bookId != null) {
            intent.putExtra("bookId", bookId);
            intent.putExtra(LearningActivity.trialBookId, bookId);
        }
        if (price != null) {
            intent.putExtra("bookPrice", price);
        }
        return intent;
    }

    /**
     * Same extras as newIntent plus the "isCurrentNotBought" flag.
     */
    public static Intent newIntentNotBought(Integer bookId, Double price,
                                            boolean isCurrentBookCharge, boolean isInTrial, boolean isCurrentNotBought) {
        Intent intent = new Intent(WordsApp.getContext(), LearningActivity.class);
        intent.putExtra(LearningActivity.isCurrentBookCharge, isCurrentBookCharge);
        intent.putExtra(LearningActivity.isInTrial, isInTrial);
        intent.putExtra("isCurrentNotBought", isCurrentNotBought);
        if (bookId != null) {
            intent.putExtra("bookId", bookId);
            intent.putExtra(LearningActivity.trialBookId, bookId);
        }
        if (price != null) {
            intent.putExtra("bookPrice", price);
        }
        return intent;
    }

    /**
     * Delivered on the main thread by EventBus, so the view changes are safe to run here; a null
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoEvent(ShowState state) {
        if (state == null) {
            return;
        }
        setInfoVisible(state.isShow());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        // Keeps the screen awake for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, 0);
        // Registered here and unregistered first thing in onDestroy, so events stop before the
        // views are torn down.
        EventBus.getDefault().register(this);
        // Sets the "continue_learn_more_time" flag once today's stored learning duration reaches
        // 10, and clears it otherwise.
        if (sp.getInt("todayLearningDuration", 0) >= 10) {
            sp.put("continue_learn_more_time", 1);
        } else {
            sp.remove("continue_learn_more_time");
        }
        mInTrial = getIntent().getBooleanExtra(isInTrial, true);
        if (mInTrial) {
            // The elapsed-realtime timestamp is taken so onDestroy can work out the trial duration
            // even if the wall clock changes.
            mTrialTime = SystemClock.elapsedRealtime();
            EventTracker.getInstance().track("create_try_learn_page_v1");
        }
        // Outside trial mode an existing shared controller is reused and only given this page's
        // repository; in every other case a new controller is made for this activity.
        if (!mInTrial && LearningManager.getInstance().getLearningCallback() != null) {
            mController = LearningManager.getInstance().getLearningCallback();
            mController.setRepo(mUserRepo);
        } else {
            mController = new LearningController(this, mUserRepo, mInTrial);
        }
        initView();
        setListeners();
        loadWords();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu items go into the toolbar's ActionMenuView, not into the menu passed in, which is
        // left empty; returning true still lets the options menu be created.
        getMenuInflater().inflate(R.menu.menu_learning_settings, mAmvMenu.getMenu());
        // The second child of the menu view is the anchor for the guide highlight; if it is not
        // there yet, no guide is shown.
        View button = mAmvMenu.getChildAt(1);
        if (button == null) {
            return true;
        }
        com.app.hubert.guide.NewbieGuide.with(this)
                .setLabel("learningSetting")
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(button)
                        .setBackgroundColor(Color.parseColor("#6604040F"))
                        .setLayoutRes(R.layout.guide_page_learning_settings))
                .show();
        return true;
    }

    private void initView() {
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);

        // The scroll background starts fully transparent; the scroll listener later switches its
        // alpha between 0 and 255.
        ColorDrawable backDrawable = new ColorDrawable(Color.parseColor("#F7F7F7"));
        backDrawable.setAlpha(0);
        mScroll.setBackground(backDrawable);

        // Starts with no data; the summary list is filled later through setNewData.
        mAdapter = new SummaryAdapter(null);
        mRvSummary.setAdapter(mAdapter);

        // The "first round" flag comes from the book-charge extra and is true when the extra is
        // missing.
        mController.setFirstRound(getIntent().getBooleanExtra(isCurrentBookCharge, true));
        mController.setContainer(mClContainer);
        mController.setScroll(mScroll);

        StaticTextBean staticTextBean = (StaticTextBean) CacheUtil.get("static_text");
        // Button labels fall back to empty strings when the cached static text or its
        // study-process part is missing.
        String fogotIt = "";
        String familiar = "";
        String notFamiliar = "";
        if (staticTextBean != null && staticTextBean.getStudyProcess() != null) {
            fogotIt = staticTextBean.getStudyProcess().getUnrecognize();
            familiar = staticTextBean.getStudyProcess().getRememberNo();
            notFamiliar = staticTextBean.getStudyProcess().getRememberYes();
        }

        // Each set call gives the controller one bound widget group; everything except the debug
        // text views is handed over here, before setListeners gives the controller its listener.
        mController.setCard(mCard.setText(fogotIt));
        mController.setRemembering(mUserRepo, mRemembering, mRememberingButtons.setLabels(familiar, notFamiliar));
        mController.setIllustration(mIllustration);
        mController.setDetail(mDetailButtons, mDetailContent, mDetail, mUserRepo);
        mController.setRecording(mRecordingButtons, mRecording);
        mController.setSelection(mSelection);
        mController.setFilling(mFilling);
        mController.setSpelling(mSpellingButtons, mSpelling);
        mController.setGuideline(mGuideline);
        mController.setSummaryViews(mCvContainerSummary, mRvSummary, mAdapter, mBtnFinishLearning, mBtnNext);

        // The debug text views are shown only in debug mode, but the controller gets them either
        // way.
        if (Config.isDebugMode()) {
            mGroupTv.setVisibility(View.VISIBLE);
        } else {
            mGroupTv.setVisibility(View.GONE);
        }
        mController.setTextViews(mTv50, mTv70, mTvAudio);

        // Each line shows today's counter from preferences as an enlarged bold number followed by
        // its label; a missing counter shows as 0.
        mTvNew.setText(new SpanUtils().append(" " + sp.getInt("todayNewWords", 0)).setBold().setFontSize(20, true).append(getString(R.string.new_words_learned)).create());
        mTvReview.setText(new SpanUtils().append(" " + sp.getInt("todayReviewWords", 0)).setBold().setFontSize(20, true).append(getString(R.string.review_words)).create());
        mTvTime.setText(new SpanUtils().append(sp.getInt("todayLearningDuration", 0) + "").setBold().setFontSize(20, true).append(getString(R.string.learning_time)).create());

        // The buy button appears only in trial mode.
        mBtnBuy.setVisibility(mInTrial ? View.VISIBLE : View.GONE);
    }

    private void setListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        mAmvMenu.setOnMenuItemClickListener(this::onOptionsItemSelected);

        // Only even scroll offsets change the background: at or above the height of the content's
        // first child it stays transparent, below it turns opaque. For example, with a 300 px
        // header, scrollY 200 gives alpha 0 and scrollY 400 gives 255, while odd offsets leave the
        // alpha as it was. The exception is caught because the child lookups fail if the view tree
        // is not shaped as expected.
        mScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            try {
                if (scrollY % 2 == 0 && scrollY <= ((ViewGroup) v.getChildAt(0)).getChildAt(0).getMeasuredHeight()) {
                    v.getBackground().setAlpha(0);
                } else if (scrollY % 2 == 0 && scrollY > ((ViewGroup) v.getChildAt(0)).getChildAt(0).getMeasuredHeight()) {
                    v.getBackground().setAlpha(255);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mController.setListener(new LearningActivityListener(this));
        // The window attributes are captured once here and written back on every layout change of
        // the decor view, so later attribute changes do not last past the next layout.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        getWindow().getDecorView().addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> getWindow().setAttributes(attributes));
    }

    /**
     * Called from onRestart to catch changes made while another screen was in front. The cache
     * entry is read before the null check, and the stored snapshot is only updated once the views
     * and controller exist.
     */
    private void refreshKlsState() {
        KlsBean newState = (KlsBean) CacheUtil.get("kls_state");
        if (mDetail == null || mController == null) {
            return;
        }
        // States are compared by their toString output; the current word is rebound when the state
        // appears, disappears or changes text.
        if ((newState == null && mKlsState != null) || (newState != null && mKlsState == null) || (newState != null && mKlsState != null && !newState.toString().equals(mKlsState.toString()))) {
            mDetail.setWord(mController.getCurrent());
        }
        mKlsState = newState;
    }

    /**
     * 加载词
     */
    private void loadWords() {
        mKlsState = (KlsBean) CacheUtil.get("kls_state");
        // The formal session with a live shared controller goes the synchronous path: it reuses
        // the controller's words, restarts timing and shows its current word. Every other case
        // shows loading and waits for a repository callback.
        if (!mInTrial && LearningManager.getInstance().getLearningCallback() != null) {
            LearningManager.getInstance().setCurrentBookId(sp.getInt("currentVocabularyId") + "");
            mWords = mController.getWords();
            mController.startTiming();
            mController.reinit(this).showWord(mController.getCurrent(), mController.getType());
            mAdapter.setNewData(mWords);
        } else {
            showLoading();
            if (mInTrial) {
                // The trial path reads the trial book id, which is 0 if the extra is absent, and
                // uses it for both the current book id and the request.
                LearningManager.getInstance().setCurrentBookId(getIntent().getIntExtra(trialBookId, 0) + "");
                mUserRepo.getTrialWords(getIntent().getIntExtra(trialBookId, 0), new LearningWordsCallback(this));
            } else {
                // 这个取的是正式的
                LearningManager.getInstance().setCurrentBookId(sp.getInt("currentVocabularyId") + "");
                mUserRepo.getWords(new LearningStartCallback(this));
            }
        }
    }

    private void launchPurchase() {
        // Chooses the payment id from the stored status and the book-charge flag: status 1 needs a
        // charged book that LearningManager holds, status 3 needs a charged book, and status 2
        // always uses the book id. Any other case, such as status 1 with a book the manager does
        // not hold, falls back to the fixed constant.
        int statusIgnoringPrivilege = sp.getInt("userStatusIgnoringExp");
        int bookId = getIntent().getIntExtra("bookId", 0);
        boolean currentBookPaid = getIntent().getBooleanExtra(isCurrentBookCharge, true);
        int payId;

        HashMap<String, Object> map = new HashMap<>();
        map.put("book_id", bookId);
        map.put("is_pay_word_lib", currentBookPaid);
        SensorsUtils.track("click_try_learn_now_pay", map);
        // Both tracking events are sent before the payment id is worked out, so they are recorded
        // even when the fallback id is used.
        trackPayEntry(bookId);

        if (statusIgnoringPrivilege == 1 && currentBookPaid && LearningManager.getInstance().containsBook(bookId)) {
            payId = bookId;
        } else if (statusIgnoringPrivilege == 3 && currentBookPaid) {
            payId = bookId;
        } else if (statusIgnoringPrivilege == 2) {
            payId = bookId;
        } else {
            payId = 9999999;
        }
        Log.e("BelroTixHelper", "单词学习页面 purchase  试学用户 payId= " + payId);

        BelroTixHelper.startPayByPageKey(this, payId, new LearningPayCallback(this), "", "", "" + bookId);
    }

    /**
     * 埋点
     */
    private void trackPayEntry(int bookId) {
        // Index stays -1 when there is no controller, word list or current word, or when the
        // current word is not in the list, since indexOf also returns -1.
        int index = -1;
        if (mController != null) {
            WordBean cur = mController.getCurrent();
            List<WordBean> words = mController.getWords();
            if (words != null && cur != null) {
                index = words.indexOf(cur);
            }
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("book_id", bookId);
        maps.put("index", index);
        EventTracker.getInstance().trackEventWithMap("click_enter_pay_learn_v1", maps);
    }

    private void showNoWordsDialog(boolean finish) {
        // The dialog cannot be cancelled, so it can only be closed through its listener; the
        // dismiss handler finishes with RESULT_OK only when asked to.
        CommonDialog dialog = new CommonDialog(this)
                .setStyle(2)
                .setCancelable2(false)
                .setIcon(R.drawable.ic_warning_warning)
                .setTitleText(R.string.tip_book_learn_out)
                .setContent(R.string.tip_no_words)
                .setPositiveText(R.string.confirm)
                .setListener(new LearningExitCallback(this));
        dialog.setOnDismissListener(di -> {
            if (finish) {
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.show();
    }

    private void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Pattern of a 100 ms delay then 500 ms of vibration; repeat index -1 plays it
                // once.
                vibrator.vibrate(new long[]{100, 500}, -1);
            }
        } finally {
            LogUtils.e("vibrate failure");
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> repos = new ArrayList<>();
        repos.add(mUserRepo);
        return repos;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 200 and RESULT_OK closes this page too; any other result is
        // passed only to the superclass.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden before the normal back handling.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(this);
        }
        super.onBackPressed();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        refreshKlsState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The controller's timers and playback follow the page's visibility through these resume
        // and pause calls.
        if (mController != null) {
            mController.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mController != null) {
            mController.pause();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before the superclass teardown so no EventBus event reaches the activity
        // while it is being destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
        // Clears the current book id set in loadWords, then frees the audio player and the
        // controller.
        LearningManager.getInstance().setCurrentBookId("");
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
        if (mController != null) {
            mController.release();
        }
        if (mInTrial) {
            // The start timestamp becomes a duration and is sent in whole seconds; for example
            // 95,400 ms is reported as 95.
            mTrialTime = SystemClock.elapsedRealtime() - mTrialTime;

            EventTracker.getInstance().trackEventWithProperty("destroy_try_learn_page_v1",
                    "time",
                    mTrialTime / 1000);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_feedback:
                // The feedback sheet is made once and reused, and it opens only when there is a
                // current word to attach.
                if (mFeedbackSheet == null) {
                    mFeedbackSheet = FeedbackSheet.newInstance(mUserRepo);
                }
                if (mController != null && mController.getCurrent() != null) {
                    mFeedbackSheet.show(getSupportFragmentManager(), mController.getCurrent().getWord());
                }
                break;
            case R.id.action_spelling_settings:
                if (mController != null) {
                    mController.spellingHint();
                }
                break;
            default:
                break;
        }
        // Every item, even unknown ones, is reported as handled.
        return true;
    }

    @OnClick({R.id.btn_buy, R.id.btn_finish_learning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_finish_learning:
                // Rapid repeat taps are dropped so the share page is not opened twice; this page
                // then finishes right after starting it.
                if (baselib.util.ClickUtils.isFastClick()) return;
                EventTracker.getInstance().track("click_learn_summary_page_share_button_v1");
                ActivityUtils.startActivity(ShareActivity.class);
                finish();
                break;
            case R.id.btn_buy:
                launchPurchase();
                break;
            default:
                break;
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the info views' space, so the layout does not shift when
     * they toggle.
     */
    public void setInfoVisible(boolean visible) {
        if (visible) {
            mLlContainerInfo.setVisibility(View.VISIBLE);
            mIvMoon.setVisibility(View.VISIBLE);
        } else {
            mLlContainerInfo.setVisibility(View.INVISIBLE);
            mIvMoon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Inner class so that it can reach the activity's audio player for each row's play button.
     */
    public class SummaryAdapter extends BaseQuickAdapter<WordBean, BaseViewHolder> {

        public SummaryAdapter(@Nullable List<WordBean> data) {
            super(R.layout.item_learning_summary, data);
        }

        @Override
        public void convert(BaseViewHolder helper, WordBean item) {
            // The word and phonetic share the screen width minus 80 dp. For example, on a 1080 px
            // screen at density 3 that leaves 840 px, so a 500 px word and a 400 px phonetic (900
            // px) are stacked, while 400 + 300 stay on one line.
            int remainWidth = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80);
            TextView word = helper.getView(R.id.tv_word);
            float wordWidth = word.getPaint().measureText(item.getWord());
            TextView phonetic = helper.getView(R.id.tv_phonetic);
            float phoneticWidth = phonetic.getPaint().measureText(item.getPhoneticSymbol());

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) word.getLayoutParams();
            if (wordWidth + phoneticWidth > remainWidth) {
                // A width of 0 lets the word stretch to the audio button; the phonetic moves under
                // the word and the definition under the phonetic.
                params.width = 0;
                word.setLayoutParams(params);

                ConstraintLayout cl = ((ConstraintLayout) helper.itemView);
                ConstraintSet cs = new ConstraintSet();
                cs.clone(cl);
                cs.connect(R.id.tv_word, ConstraintSet.RIGHT, R.id.btn_audio, ConstraintSet.LEFT);
                cs.connect(R.id.tv_phonetic, ConstraintSet.LEFT, R.id.tv_word, ConstraintSet.LEFT);
                cs.connect(R.id.tv_phonetic, ConstraintSet.TOP, R.id.tv_word, ConstraintSet.BOTTOM);
                cs.connect(R.id.tv_definition, ConstraintSet.TOP, R.id.tv_phonetic, ConstraintSet.BOTTOM);
                cs.applyTo(cl);
            } else {
                // Both branches rewrite the constraints because recycled rows may still carry the
                // other layout; here the phonetic sits on the word's baseline to its right, and
                // the definition sits under the word.
                params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                word.setLayoutParams(params);

                ConstraintLayout cl = ((ConstraintLayout) helper.itemView);
                ConstraintSet cs = new ConstraintSet();
                cs.clone(cl);
                cs.connect(R.id.tv_word, ConstraintSet.RIGHT, R.id.tv_phonetic, ConstraintSet.LEFT);
                cs.connect(R.id.tv_phonetic, ConstraintSet.LEFT, R.id.tv_word, ConstraintSet.RIGHT);
                cs.connect(R.id.tv_phonetic, ConstraintSet.TOP, R.id.tv_word, ConstraintSet.TOP);
                cs.connect(R.id.tv_phonetic, ConstraintSet.BASELINE, R.id.tv_word, ConstraintSet.BASELINE);
                cs.connect(R.id.tv_definition, ConstraintSet.TOP, R.id.tv_word, ConstraintSet.BOTTOM);
                cs.applyTo(cl);
            }

            helper.setText(R.id.tv_word, item.getWord())
                    .setText(R.id.tv_phonetic, item.getPhoneticSymbol())
                    .setText(R.id.tv_definition, item.getDefinition());

            // Each tap hands this row's pronunciation URL to the activity's shared audio player.
            helper.getView(R.id.btn_audio).setOnClickListener(v -> getAudioPlayer(LearningActivity.this).setAudioSource(item.getPronunciationURL()));
        }
    }
}
