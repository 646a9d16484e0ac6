/*
 * Runs a timed word quiz. It loads a word list from UserRepo, then shows one word at a time with
 * its picture, pronunciation and answer options. If no answer comes within five seconds, the word
 * counts as wrong and the quiz moves on. The launch type, read from the intent in initView,
 * decides the load call and whether an unknown option is offered. Callbacks and the selection
 * listener reach the word list, index, answer lists, countdown and sounds through the static
 * accessors at the end. Once the index passes the last word, finishGame either submits the answers
 * with the game token or opens ExamCompletedActivity.
 */
package com.syritra.jgdc.business.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.MultiTransformation;
import app.learning.media.AudioPlayer;
import app.me.callback.ExamSelectionListener;
import app.me.callback.ExamStartCallback;
import app.me.callback.ExamWordsCallback;
import app.me.callback.SubmitExamCallback;
import app.velterel.route.imageload.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ExamActivity extends BaseActivity {
    /**
     * Launch types carried in the TYPE extra. Default and game differ in how questions are loaded
     * and finished, and TYPE_WITH_UNKNOWN also adds the unknown choice and builds options with
     * WordResponse.getOptions.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_GAME = 1;
    public static final int TYPE_WITH_UNKNOWN = 2;

    public static final int BATCH_SIZE = 5;

    public static final String USER_GAME_ID = "userGameId";
    public static final String TYPE = "type";
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.progress)
    public ProgressBar mProgress;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.iv_illustration)
    public ImageView mIvIllustration;
    @BindView(R.id.selection)
    public Selection mSelection;

    /**
     * Overwritten from the intent in initView. Any value other than TYPE_GAME or TYPE_WITH_UNKNOWN
     * takes the default paths, because only those two are compared.
     */
    public int mType = TYPE_DEFAULT;
    /**
     * Stays 0 when the intent has no USER_GAME_ID, as happens when the quiz is started by
     * startReview.
     */
    public int gameId;
    /**
     * Index of the question on screen. The timeout and incrementIndex advance it, and showQuestion
     * treats a value equal to the list size as the end.
     */
    public int currentIndex;
    /**
     * Set through setGameToken and sent with the answers when game mode submits.
     */
    public String gameToken;
    /** 播放音频 */
    public AudioPlayer audioPlayer = new AudioPlayer();

    /** 接口 */
    public final UserRepo userRepo = new UserRepo();
    /** 答题声音 */
    public SoundPool soundPool;
    /**
     * Handles returned by soundPool.load in initView, which outside code reads through
     * getCorrectSoundId and getWrongSoundId.
     */
    public int correctSoundId, wrongSoundId;
    /** 正确答案ID */
    public List<Integer> correct = new ArrayList<>();
    /** 错误答案ID */
    public List<Integer> wrong = new ArrayList<>();

    public List<WordBean> words;

    /**
     * Holds only the current question's timer. Each showQuestion call replaces it, and
     * cancelCountdown disposes just this one.
     */
    public Disposable countdownDisposable;
    /**
     * Collects every question's timer so that they can be disposed together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public static final String CORRECT_COUNT = "correctCount";
    public static final String WRONG_COUNT = "wrongCount";
    public static final String AWARD_AMOUNT = "awardAmount";

    /**
     * isDefault true gives TYPE_DEFAULT and false gives TYPE_GAME; the activity is started from
     * the application context through ActivityUtils.
     */
    public static void startGame(boolean isDefault, int gameId) {
        Intent intent = new Intent(WordsApp.getAppContext(), ExamActivity.class);
        intent.putExtra(TYPE, !isDefault ? TYPE_GAME : TYPE_DEFAULT);
        intent.putExtra(USER_GAME_ID, gameId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Review mode sends no game ID, so gameId reads as 0.
     */
    public static void startReview() {
        Intent intent = new Intent(WordsApp.getAppContext(), ExamActivity.class);
        intent.putExtra(TYPE, TYPE_WITH_UNKNOWN);
        ActivityUtils.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this,0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        initView();
        bindListeners();
        loadQuestions();
    }

    @Override
    public List<BaseRepo> getRepositories() {
        ArrayList<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
        if (soundPool != null) {
            soundPool.release();
        }
        audioPlayer.release();
        if (countdownDisposable != null) {
            if (!disposables.isDisposed()) {
                disposables.dispose();
            }
        }
    }

    /**
     * Game mode calls getTestWords with an ExamStartCallback, while default and review modes call
     * getMockTestWords with an ExamWordsCallback. Each callback is given this activity.
     */
    private void loadQuestions() {
        showLoading();
        if (mType != TYPE_GAME) {
            userRepo.getMockTestWords(gameId, new ExamWordsCallback(this));
        } else {
            userRepo.getTestWords(gameId, new ExamStartCallback(this));
        }
    }

    /**
     * Starts a preload of each word's picture so that showQuestion can display it sooner.
     */
    private void preloadImages(List<WordBean> data) {
        for (WordBean word : data) {
            ImageLoader.with(this).load(word.getProfilePictureURL()).preload();
        }
    }

    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        mSelection.setListener(new ExamSelectionListener(this));
        // Each time the player calls its listener, the selection's buttons are set with false and
        // true, the reverse of the true and true that showQuestion sets.
        audioPlayer.setListener(player -> mSelection.setButtonStates(false, true));
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        gameId = getIntent().getIntExtra(USER_GAME_ID, 0);
        mType = getIntent().getIntExtra(TYPE, 0);
        // The pool plays at most two streams at once on the music stream. load returns an ID
        // before loading finishes.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        correctSoundId = soundPool.load(this, R.raw.correct, 1);
        wrongSoundId = soundPool.load(this, R.raw.wrong, 1);
        // The first label pairs the bar's current progress with 30, for example "0/30" for a bar
        // at zero; updateProgress later uses the bar's max instead.
        mTvProgress.setText(String.format("%d/%d", mProgress.getProgress(), 30));
        // Only review mode enables the unknown choice.
        mSelection.setWithUnknown(mType == TYPE_WITH_UNKNOWN);
    }

    private void showQuestion(int index) {
        // With no words loaded, this returns without showing anything or starting a timer.
        if (words == null || words.size() == 0) return;
        // Progress is updated before the end check. With 30 words and a max of 30, index 30 fills
        // the bar and reads "30/30" before finishGame runs.
        updateProgress(index);
        if (index >= words.size()) {
            finishGame();
            return;
        }
        // The picture is center-cropped and then given 8dp rounded corners, with the placeholder
        // shown both while loading and on error.
        ImageLoader.with(this).load(words.get(index).getProfilePictureURL()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(8f)))).into(mIvIllustration);
        mSelection.setWord(words.get(index));
        mSelection.setButtonStates(true, true);
        audioPlayer.setAudioSource(words.get(index).getPronunciationURL());
        // Review mode takes options from getOptions and the other modes from getExamOptions, both
        // built from the full list and the current word.
        if (mType == TYPE_WITH_UNKNOWN) {
            mSelection.setOptions(WordResponse.getOptions(words, words.get(index)));
        } else {
            mSelection.setOptions(WordResponse.getExamOptions(words, words.get(index)));
        }

        // 超时未作答则记为答错并进入下一题
        countdownDisposable = Observable.timer(5L, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) tick -> {
                    // The timer fires once on the main thread after 5 seconds and records the word
                    // at currentIndex as wrong. For example, with currentIndex 3 it adds the id of
                    // word 3, raises currentIndex to 4 and calls showQuestion(4), which starts a
                    // new timer.
                    wrong.add(words.get(currentIndex).getId());
                    showQuestion(++currentIndex);
                });
        // Added to the composite so that it can be disposed together with the earlier timers.
        disposables.add(countdownDisposable);
    }

    /**
     * The counts are the sizes of the answer lists, for example 22 correct and 8 wrong. The award
     * extra is added only when positive, so the -1 passed by finishGame leaves it out. TYPE is
     * sent here as a boolean rather than the int type.
     */
    private void showResult(boolean isDefault, int awardAmount) {
        Intent intent = new Intent(this, ExamCompletedActivity.class);
        intent.putExtra(CORRECT_COUNT, correct.size());
        intent.putExtra(WRONG_COUNT, wrong.size());
        if (awardAmount > 0) {
            intent.putExtra(AWARD_AMOUNT, awardAmount);
        }
        intent.putExtra(USER_GAME_ID, gameId);
        intent.putExtra(TYPE, isDefault);
        startActivity(intent);
    }

    /** game 类型提交答题结果，其余类型直接展示结果 */
    private void finishGame() {
        // Game mode submits and leaves the next step to SubmitExamCallback. The other modes show
        // the result with isDefault true and no award, then close this screen.
        if (mType == TYPE_GAME) {
            showLoading();
            userRepo.submitExamTest(gameId, correct, wrong, gameToken, new SubmitExamCallback(this));
        } else {
            showResult(true, -1);
            finish();
        }
    }

    /**
     * Disposes only a timer that is still live, since a timer that has already fired reports as
     * disposed.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @SuppressLint("DefaultLocale")
    private void updateProgress(int index) {
        // The animated setProgress(int, boolean) exists from API 24 (N) onward, and older versions
        // set the value without animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mProgress.setProgress(index, true);
        } else {
            mProgress.setProgress(index);
        }
        mTvProgress.setText(String.format("%d/%d", index, mProgress.getMax()));
    }

    /**
     * Static accessors give code outside the class access to the quiz state; each one only reads
     * or writes the field it names.
     */
    public static CompositeDisposable getDisposables(ExamActivity activity) {
        return activity.disposables;
    }

    public static int getCorrectSoundId(ExamActivity activity) {
        return activity.correctSoundId;
    }

    public static List<WordBean> getWords(ExamActivity activity) {
        return activity.words;
    }

    public static SoundPool getSoundPool(ExamActivity activity) {
        return activity.soundPool;
    }

    public static List<Integer> getCorrect(ExamActivity activity) {
        return activity.correct;
    }

    public static int getWrongSoundId(ExamActivity activity) {
        return activity.wrongSoundId;
    }

    public static List<Integer> getWrong(ExamActivity activity) {
        return activity.wrong;
    }

    public static AudioPlayer getAudioPlayer(ExamActivity activity) {
        return activity.audioPlayer;
    }

    public static int getCurrentIndex(ExamActivity activity) {
        return activity.currentIndex;
    }

    /**
     * Pre-increments and returns the new index, so an index of 4 becomes 5 and 5 is returned.
     */
    public static int incrementIndex(ExamActivity activity) {
        return ++activity.currentIndex;
    }

    public static void cancelCountdown(ExamActivity activity) {
        activity.cancelCountdown();
    }

    public static String setGameToken(ExamActivity activity, String gameToken) {
        activity.gameToken = gameToken;
        return gameToken;
    }

    public static void preloadImages(ExamActivity activity, List<WordBean> list) {
        activity.preloadImages(list);
    }

    /**
     * Replaces the list that showQuestion and the timeout read, without resetting currentIndex.
     */
    public static List<WordBean> setWords(ExamActivity activity, List<WordBean> list) {
        activity.words = list;
        return list;
    }

    public static void showResult(ExamActivity activity, boolean isDefault, int awardAmount) {
        activity.showResult(isDefault, awardAmount);
    }

    public static void showQuestion(ExamActivity activity, int index) {
        activity.showQuestion(index);
    }
}
