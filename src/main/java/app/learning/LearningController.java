/*
 * Runs a word-learning session. It holds a queue of words and moves each word through a series of
 * stages: card, recording, selection, filling, spelling and summary. One widget shows at a time
 * inside a shared ConstraintLayout, and the scroll area's constraints are rebuilt for each stage.
 * Answers from the widget listeners come back through markSkipped, which sorts the current word
 * into the queue, the retry list or the deferred list. When the queue empties, advanceStage
 * refills it for the next stage or calls enterSummary, which uses the stored user status and
 * today's duration to loop again or report completion to the LearningListener. All widgets and the
 * listener must be injected before next() is first called, and a nested LearningTimer counts
 * session seconds on three RxJava streams.
 */
package app.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.learning.RememberingVideoActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.business.learning.widget.CardContainer;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.business.learning.widget.DetailContent;
import com.syritra.jgdc.business.learning.widget.Filling;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.RecordingButtons;
import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.business.learning.widget.RememberingButtons;
import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.business.learning.widget.Spelling;
import com.syritra.jgdc.business.learning.widget.SpellingButtons;
import com.syritra.jgdc.business.learning.widget.WordIllustration;
import com.syritra.jgdc.data.bean.JGVideoBean;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.UpdateTimeBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.WordDetail;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.analytics.EventTracker;
import app.velterel.route.imageload.ImageLoader;
import app.learning.media.AudioPlayer;
import vocabulary.LearningManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

/**
 * Event handlers here are delivered on the main thread, and the timer's streams observe on the
 * main thread. Shared state such as the queue and the lists is therefore read and written from
 * that one thread, with no locking.
 */
public class LearningController {

    /**
     * Preference store named "userInfo". It is read for userStatus, todayLearningDuration and the
     * stage toggles, and LearningTimer.release writes the same store by name.
     */
    private SPUtils userPrefs;
    private UserRepo repo;
    private ConstraintLayout mContainer;
    private Card mCard;
    private Remembering rememberingView;
    private Detail mDetail;
    private Recording mRecording;
    private Selection mSelection;
    private Spelling mSpelling;
    private Filling mFilling;
    private WordIllustration mIllustration;
    private View mGuideline;
    private NestedScrollView mScroll;
    private RecyclerView mRvSummary;
    private LearningActivity.SummaryAdapter summaryAdapter;
    private Button summaryButton;
    private CardContainer mCvContainerSummary;
    private Button mBtnNext;
    private LearningListener mListener;
    private TextView mTv50, mTv70, mTvAudio;
    private SoundPool soundPool;
    private int correctSoundId, wrongSoundId, clickSoundId;

    /**
     * Stage being shown. showCurrentView picks the widget from it, advanceStage picks the next
     * transition from it, and dismissCurrent picks which buttons to reset.
     */
    private LearningStage mType = LearningStage.CARD;
    /**
     * Picks between two stage orders in advanceStage. While true, CARD leads to RECORDING and
     * SELECTION leads to FILLING; when false, those steps are skipped toward SELECTION and
     * SPELLING.
     */
    private boolean firstRound = true;

    /**
     * Words still to be shown in the current stage. next() takes them from the head, and
     * markSkipped puts a missed word back on the tail.
     */
    private Queue<WordBean> mQueue = new LinkedList<>();
    /**
     * The caller's list itself, held without a copy. It supplies the selection options, refills
     * the queue for summary loops and fills the summary adapter.
     */
    private List<WordBean> mWords;
    /**
     * Words that were answered in this stage and move on. advanceStage appends them to the next
     * stage's queue and then clears this list.
     */
    private List<WordBean> retryWords = new ArrayList<>();
    /**
     * Words remembered on first sight in CARD. Unlike retryWords it survives stage changes, and is
     * only emptied by a summary loop or setWords. advanceStage re-adds it only at certain
     * transitions.
     */
    private List<WordBean> deferredWords = new ArrayList<>();
    /**
     * Words already missed once in the current stage. The second miss is handled differently, and
     * advanceStage clears this list at every stage change.
     */
    private List<WordBean> seenWords = new ArrayList<>();
    private WordBean currentWord;

    /**
     * Details keyed by word name, filled by the callback classes through getWordDetails. A name
     * not yet loaded gives null to setWordDetail.
     */
    private Map<String, WordDetail> wordDetails = new HashMap<>();
    /**
     * Word ids whose video should not be shown again, stored as both key and value. setWords
     * clears it, so it lasts for one word list.
     */
    SparseIntArray hiddenVideoIds = new SparseIntArray();
    private boolean videoSkipped = false;

    private AudioPlayer mPlayer = new AudioPlayer();

    /**
     * Set once an answer for the current word has been recorded. It is cleared when the next view
     * is built, and callbacks read it through isAwaitingNext.
     */
    private boolean awaitingNext = false;
    /**
     * True from the launch of the remembering video until one of the video actions 2 to 5 comes
     * back. While true, pause() leaves the timer running, and actions 7 and 8 stop and resume it.
     */
    private boolean videoPlaying = false;

    /**
     * Starts from the stored purchase flag. When the session was entered with isFromHome set, it
     * is replaced by the active book's bought flag if the manager has one. enterSummary and
     * onNextPressed branch on it.
     */
    private boolean isFinished;

    private boolean mIsReview;

    /**
     * Also constructs the timer, because the timer field's initializer runs before this body like
     * every other field initializer. Registers with EventBus, and release unregisters.
     */
    public LearningController(Context context, UserRepo repo, boolean isReview) {
        this.repo = repo;
        // Two simultaneous streams on the music channel. The three load calls return ids that
        // playSound and the click accessor use later.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        correctSoundId = soundPool.load(context, R.raw.correct, 1);
        wrongSoundId = soundPool.load(context, R.raw.wrong, 1);
        clickSoundId = soundPool.load(context, R.raw.word_click, 1);
        userPrefs = SPUtils.getInstance("userInfo");
        isFinished = userPrefs.getBoolean("isCurrentVocabularyFreeOrBought");
        //如果是从首页进入的才重取bookListResponse是否已购标志
        if (userPrefs.getBoolean("isFromHome", false)) {
            // A null response or no active book keeps the stored flag from the line above.
            BookListResponse response = LearningManager.getInstance().getBookListResponse();
            if (response != null && response.getActiveBook() != null) {
                isFinished = response.getActiveBook().isBought();
            }
        }
        this.mIsReview = isReview;
        // Registers the three @Subscribe methods below; a second register without an unregister
        // would throw, which is why reinit checks isRegistered first.
        EventBus.getDefault().register(this);
    }

    public LearningStage getType() {
        return mType;
    }
    /**
     * True only when both stored values hold: continue_learn_more_time equals 1 and
     * todayLearningDuration is at least 10. For example, 1 and 12 give true, while 0 and 12 give
     * false.
     */
    public boolean isLearnLimitReached() {
        return userPrefs.getInt("continue_learn_more_time") == 1 &&
                userPrefs.getInt("todayLearningDuration") >= 10;
    }

    public WordBean getCurrent() {
        return currentWord;
    }

    /**
     * Resets every per-session collection and queues the words in list order. It does not touch
     * mType, currentWord or finished, so the stage left from before still applies to the next
     * next() call.
     */
    public LearningController setWords(List<WordBean> words) {
        mQueue.clear();
        retryWords.clear();
        deferredWords.clear();
        seenWords.clear();
        wordDetails.clear();
        hiddenVideoIds.clear();
        mWords = words;
        mQueue.addAll(words);
        for (WordBean word : words) {
            // Warms the image cache for each word's picture and, when present, its video's first
            // frame. It passes whatever mContainer setContainer last stored.
            ImageLoader.getRequestManagerFor(mContainer)
                    .load(word.getProfilePictureURL())
                    .preload();
            JGVideoBean jgVideo = word.getJgVideo();
            if (jgVideo != null) {
                ImageLoader.getRequestManagerFor(mContainer)
                        .load(jgVideo.getFirstFrame())
                        .preload();
            }
        }
        // Routes the player's listener callback to dismissCurrent, which resets the button states
        // of the visible widget.
        mPlayer.setListener(player -> dismissCurrent());
        return this;
    }

    public void setContainer(ConstraintLayout container) {
        mContainer = container;
    }

    /**
     * Each widget setter attaches a listener object built around this controller. Those listeners
     * reach private state and actions through the static accessors at the end of the class.
     */
    public void setCard(Card card) {
        mCard = card;
        mCard.setListener(new CardStateListener(this));
    }

    /**
     * Uses the repo argument, not the repo field, for this widget.
     */
    public void setRemembering(UserRepo repo, Remembering view, RememberingButtons
            buttonsView) {
        rememberingView = view;
        view.setListener(repo, buttonsView, new RememberingListener(this));
    }

    public void setSummaryViews(CardContainer container, RecyclerView recyclerView,
                                LearningActivity.SummaryAdapter adapter,
                                Button summaryButton, Button nextButton) {
        mCvContainerSummary = container;
        mRvSummary = recyclerView;
        mRvSummary.setAdapter(adapter);
        summaryAdapter = adapter;
        this.summaryButton = summaryButton;
        mBtnNext = nextButton;
        // The next button drives onNextPressed, which decides between another round and finishing.
        mBtnNext.setOnClickListener(v -> onNextPressed());
    }

    public void setIllustration(WordIllustration illustration) {
        mIllustration = illustration;
    }

    public void setRecording(RecordingButtons buttons, Recording recording) {
        mRecording = recording;
        mRecording.setListener(buttons, repo, new RecordingListener(this));
    }

    public void setSpelling(SpellingButtons buttons, Spelling spelling) {
        mSpelling = spelling;
        mSpelling.setRepo(repo);
        mSpelling.setListener(buttons, new SpellingListener(this));
    }

    public void setFilling(Filling filling) {
        mFilling = filling;
        mFilling.setListener(new FillingListener(this));
    }

    public void setTextViews(TextView tv50, TextView tv70, TextView tvAudio) {
        mTv50 = tv50;
        mTv70 = tv70;
        mTvAudio = tvAudio;
    }

    public void setGuideline(View guideline) {
        mGuideline = guideline;
    }

    public void setScroll(NestedScrollView scroll) {
        mScroll = scroll;
    }

    public void setDetail(DetailButtons buttons, DetailContent contentView, Detail detail,
                          UserRepo
            repo) {
        mDetail = detail;
        mDetail.setListener(buttons, contentView, repo, new DetailListener(this));
    }

    public void setSelection(Selection selection) {
        mSelection = selection;
        mSelection.setListener(new SelectionListener(this));
    }

    public void setListener(LearningListener listener) {
        mListener = listener;
    }

    public List<WordBean> getWords() {
        return mWords;
    }

    /**
     * When the finished flag is set, it jumps to the summary stage and reloads the word list
     * without showing a word. Otherwise it takes the next queued word. An empty queue makes
     * advanceStage switch stage; a false result means the summary or completion path has already
     * run, so it stops.
     */
    public void next() {
        if (finished) {
            mType = LearningStage.SUMMARY;
            refreshWords();
            return;
        }
        currentWord = mQueue.poll();
        if (currentWord == null) {
            if (!advanceStage()) {
                return;
            }
            // A refilled queue can still be empty, so this call may step through several stages.
            // For example, in a later round with 2 of 5 words deferred and nothing in retry, CARD
            // queues nothing and moves to SELECTION. The next call then queues the 2 deferred
            // words and moves to SPELLING.
            next();
            return;
        }
        showCurrentView();
    }

    public void spellingHint() {
        mSpelling.showSettingsDialog();
    }

    public void setFirstRound(boolean flag) {
        firstRound = flag;
    }

    /**
     * The result goes to WordListCallback; nothing here waits for it.
     */
    private void refreshWords() {
        repo.getWords(new WordListCallback(this));
    }

    /**
     * Swaps in a new player that has no listener until setWords or reinit gives it one.
     */
    public void setRepo(UserRepo repo) {
        this.repo = repo;
        mPlayer = new AudioPlayer();
    }

    /**
     * Tells the listener whether the segment limit was hit before resuming. LearningTimer.resume
     * leaves the timer stopped once the limit is reached, so only resetSegment restarts counting
     * after that. mListener must be set before this is called.
     */
    public void resume() {
        if (timer != null) {
            if (timer.isLimitReached()) {
                mListener.onTimingLimit();
            } else {
                mListener.onIdle();
            }
            timer.resume();
        }
    }

    /**
     * The timer is not stopped while the remembering video is open, because the video's own
     * actions 7 and 8 control it then. Audio is always stopped and button states reset.
     */
    public void pause() {
        if (timer != null && !videoPlaying) {
            timer.stop();
        }
        if (mPlayer != null) {
            mPlayer.stop();
        }
        dismissCurrent();
    }

    /**
     * timer.release stores the tick count before the streams are disposed.
     */
    public void release() {
        if (timer != null) {
            timer.release();
        }
        if (soundPool != null) {
            soundPool.release();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        userPrefs.remove("isFromHome");
        // In non-review sessions whose status is not 1, the controller stays registered as the
        // manager's callback unless it is on the summary stage. All other sessions clear that
        // callback. Both paths unregister from EventBus.
        if (!mIsReview && userPrefs.getInt("userStatus") != 1) {
            saveState(mType != LearningStage.SUMMARY);
            EventBus.getDefault().unregister(this);
            return;
        }
        EventBus.getDefault().unregister(this);
        saveState(false);
    }

    public void startTiming() {
        if (timer != null) {
            // The finish stream fires every 50 counted seconds, starting from the saved count. For
            // example, with 30 saved, the counter reads 30 on the first tick, and onFinish runs on
            // the tick that reads 50, about 20 seconds later.
            timer.startTicking(50, userPrefs.getInt("secondsTillLastFinish",0));
        }
    }

    public void stopTiming() {
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Builds a new SoundPool with fresh ids and a player listener that mirrors dismissCurrent
     * without the remembering-view check. It re-registers with EventBus only if registration has
     * been dropped.
     */
    public LearningController reinit(Context context) {
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        correctSoundId = soundPool.load(context, R.raw.correct, 1);
        wrongSoundId = soundPool.load(context, R.raw.wrong, 1);
        clickSoundId = soundPool.load(context, R.raw.word_click, 1);
        // A null player returns here, before the EventBus re-registration below.
        if(mPlayer ==null) return this;
        mPlayer.setListener(player -> {
            if (mDetail.isShow()) {
                mDetail.setButtonStates(false, true);
                mDetail.setButtonStates(false, false);
                return;
            }
            switch (mType) {
                case CARD:
                    mCard.setButtonStates(false, true);
                    break;
                case RECORDING:
                    mRecording.setButtonStates(false, false);
                    break;
                case SELECTION:
                    mSelection.setButtonStates(false, true);
                    break;
                case FILLING:
                    mFilling.setButtonStates(false, false);
                    break;
                case SPELLING:
                    mSpelling.setButtonStates(false, true);
                    break;
            }
        });
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return this;
    }

    /**
     * Shows a chosen word in a chosen stage directly. The queue and lists are left as they are, so
     * the next next() call carries on from the queue.
     */
    public void showWord(WordBean word, LearningStage type) {
        currentWord = word;
        mType = type;
        showCurrentView();
    }

    /**
     * Skips the request in four cases: review sessions whose status is not 0, status 1, no current
     * word, or a word already sent unless the state is MASTERED. For example, a word first sent
     * with some other state and then MASTERED sends twice, but two non-MASTERED requests send
     * once.
     */
    private void requestMoveWord(MoveWordRequest.State state) {
        int userStatus = userPrefs.getInt("userStatus");
        if ((mIsReview && userStatus != 0) //复习模式
                || userStatus == 1
                || currentWord == null                //无当前词
                || (currentWord.hasClick() && state != MoveWordRequest.State.MASTERED)) {
            return;
        }
        // The flag is set before the request goes out, so a second tap is dropped even if the
        // first request later fails.
        currentWord.setHasClick(true);
        repo.moveWord(currentWord.getId(), state, new MoveWordCallback(this));
    }

    /**
     * Does nothing when there is no current word. Every stage except SUMMARY and the
     * disabled-spelling case ends with the scroll area at 0 height, which ConstraintLayout treats
     * as match-constraints between the ends set here.
     */
    private void showCurrentView() {
        if (getCurrent() == null) {
            return;
        }
        mPlayer.stop();
        // RECORDING loads the sample sentence audio. CARD, SELECTION and SUMMARY load the
        // pronunciation, and an empty URL leaves the player's source unchanged.
        if (mType != LearningStage.FILLING && mType != LearningStage.SPELLING) {
            //填空界面不用自动播放音频
            //听写界面不用自动播放音频
            String url;
            if(mType ==LearningStage.RECORDING || mType == LearningStage.FILLING){//跟读、选词填空界面自动播放例句音频
                url = currentWord.getSampleSentenceAudio();
            }else{
                url = currentWord.getPronunciationURL();
            }
            if (!TextUtils.isEmpty(url)) {
                mPlayer.setAudioSource(url);
            }
        }
        // The timer is touched only when a listener is set; this starts a fresh 70-second segment
        // for each word.
        awaitingNext = false;
        if (mListener != null) {
            mListener.onIdle();
            timer.resetSegment();
        }
        // Returns the layout to a baseline with no bottom constraint, wrap-content height and
        // scroll at the top. Each stage below then re-clones the current constraints and pins the
        // bottom where it needs it.
        hideAllViews();
        mIllustration.setWord(getCurrent());
        mIllustration.show();
        android.support.constraint.ConstraintSet set = new android.support.constraint.ConstraintSet();
        set.clone(mContainer);

        set.clear(mScroll.getId(), ConstraintLayout.LayoutParams.BOTTOM);
        set.applyTo(mContainer);
        ConstraintLayout.LayoutParams cslp =
                (ConstraintLayout.LayoutParams) mScroll.getLayoutParams();
        cslp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mScroll.setLayoutParams(cslp);
        mScroll.scrollTo(0, 0);
        switch (mType) {
            case CARD:
                // CARD is the one stage that hides the illustration. Its padding is zeroed before
                // the constraints change and set to 40dp afterwards.
                mIllustration.hide();
                mCard.setWord(getCurrent());
                mCard.show();
                mScroll.getChildAt(0).setPadding(0, 0, 0, 0);
                set.clone(mContainer);
                set.connect(mScroll.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        mGuideline.getId(),
                        ConstraintLayout.LayoutParams.TOP);
                set.connect(mGuideline.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        ConstraintLayout.LayoutParams.PARENT_ID,
                        ConstraintLayout.LayoutParams.BOTTOM);
                set.applyTo(mContainer);
                cslp.height = 0;
                mScroll.setLayoutParams(cslp);
                mScroll.getChildAt(0).setPadding(0, 0, 0, ConvertUtils.dp2px(40f));
                break;
            case RECORDING:
                mRecording.setWord(getCurrent());
                mRecording.show();
                set.clone(mContainer);
                set.connect(mScroll.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        mGuideline.getId(),
                        ConstraintLayout.LayoutParams.TOP);
                set.connect(mGuideline.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        mRecording.getButtons().getId(),
                        ConstraintLayout.LayoutParams.TOP);
                set.applyTo(mContainer);
                cslp.height = 0;
                mScroll.setLayoutParams(cslp);
                mScroll.getChildAt(0).setPadding(0, 0, 0, ConvertUtils.dp2px(40f));
                break;
            case SELECTION:
                mSelection.setWord(getCurrent());
                // Options are built from the whole session list around the current word.
                mSelection.setOptions(WordResponse.getOptions(mWords, getCurrent()));
                mSelection.show();
                set.clone(mContainer);
                set.connect(mScroll.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        mGuideline.getId(),
                        ConstraintLayout.LayoutParams.TOP);
                set.connect(mGuideline.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        ConstraintLayout.LayoutParams.PARENT_ID,
                        ConstraintLayout.LayoutParams.BOTTOM);
                set.applyTo(mContainer);
                cslp.height = 0;
                mScroll.setLayoutParams(cslp);
                mScroll.getChildAt(0).setPadding(0, 0, 0, ConvertUtils.dp2px(40f));
                break;
            case FILLING:
                mFilling.setWord(getCurrent());
                mFilling.show();
                set.clone(mContainer);
                set.connect(mScroll.getId(),
                        ConstraintLayout.LayoutParams.BOTTOM,
                        ConstraintLayout.LayoutParams.PARENT_ID,
                        ConstraintLayout.LayoutParams.BOTTOM);
                set.applyTo(mContainer);
                // FILLING pins the scroll area to the parent's bottom with no guideline and leaves
                // the bottom padding as the previous view set it.
                cslp.height = 0;
                mScroll.setLayoutParams(cslp);
                break;
            case SPELLING:
                if (!userPrefs.getBoolean("spellingEnabled", true)) {
                    // With spelling turned off, the word is dropped from this stage: it is not
                    // re-queued or added to retry, and the next queued word is shown instead.
                    next();
                } else {
                    mSpelling.setWord(getCurrent());
                    mSpelling.show();
                    set.clone(mContainer);
                    set.connect(mScroll.getId(),
                            ConstraintLayout.LayoutParams.BOTTOM,
                            mGuideline.getId(),
                            ConstraintLayout.LayoutParams.TOP);
                    set.connect(mGuideline.getId(),
                            ConstraintLayout.LayoutParams.TOP,
                            mSpelling.getButtons().getId(), ConstraintLayout.LayoutParams
                                    .TOP);
                    set.applyTo(mContainer);
                    cslp.height = 0;
                    mScroll.setLayoutParams(cslp);
                    mScroll.getChildAt(0).setPadding(0, 0, 0,
                            ConvertUtils.dp2px(40f));
                    mScroll.scrollTo(0, 0);
                }
                break;
            case SUMMARY:
                mScroll.getChildAt(0).setPadding(0, 0, 0, 0);
                mIllustration.hide();
                mCvContainerSummary.setVisibility(View.VISIBLE);
                // Fills the summary list with every session word and also asks the repository for
                // a fresh word list.
                summaryAdapter.setNewData(mWords);
                refreshWords();
                break;
        }
    }

    /**
     * With transition true, it only starts a ResetTimer for this controller with 1; the detail is
     * built when the view work below runs with false. That path also resets the idle state and the
     * timer segment.
     */
    @SuppressLint("CheckResult")
    private void showWordDetail(boolean transition) {
        if (transition) {
            new ResetTimer(this, 1).start();
        } else {
            awaitingNext = false;
            if (mListener != null) {
                mListener.onIdle();
                timer.resetSegment();
            }
            hideAllViews();
            mIllustration.setWord(getCurrent());
            mIllustration.show();
            mDetail.setInfoVisible(true);
            // Lookup by word name; null is passed on when the details have not arrived yet.
            mDetail.setWordDetail(wordDetails.get(getCurrent().getWordName()));
            mDetail.setWord(getCurrent());
            mPlayer.setAudioSource(currentWord.getSampleSentenceAudio());
            mDetail.show();
            android.support.constraint.ConstraintSet set = new android.support.constraint.ConstraintSet();
            // Clones from the scroll area's parent and applies to the guideline's parent, so the
            // two views are expected to share one ConstraintLayout. The spelling buttons are the
            // anchor, so setSpelling must have been called.
            set.clone((ConstraintLayout) mScroll.getParent());
            set.connect(mScroll.getId(),
                    ConstraintLayout.LayoutParams.BOTTOM,
                    mGuideline.getId(),
                    ConstraintLayout.LayoutParams.TOP);
            set.connect(mGuideline.getId(),
                    ConstraintLayout.LayoutParams.TOP,
                    mSpelling.getButtons().getId(),
                    ConstraintLayout.LayoutParams.TOP);
            set.applyTo((ConstraintLayout) mGuideline.getParent());
            ConstraintLayout.LayoutParams cslp =
                    (ConstraintLayout.LayoutParams) mScroll.getLayoutParams();
            cslp.height = 0;
            mScroll.setLayoutParams(cslp);
            mScroll.getChildAt(0).setPadding(0, 0, 0, ConvertUtils.dp2px(40f));
        }
    }

    /**
     * With the remembering-sentence setting off, it goes straight to the word detail. It uses
     * mListener and timer without the null check that showCurrentView makes.
     */
    private void showRememberingView() {
        if (!userPrefs.getBoolean("rememberingSentenceEnabled", true)) {
            showWordDetail(false);
            return;
        }
        // A missing view or word leaves the screen as it is.
        if (rememberingView == null || getCurrent() == null) {
            return;
        }
        hideAllViews();
        rememberingView.show();
        mListener.onIdle();
        timer.resetSegment();
        android.support.constraint.ConstraintSet set = new android.support.constraint.ConstraintSet();
        set.clone(mContainer);
        set.clear(mScroll.getId(), ConstraintLayout.LayoutParams.BOTTOM);
        set.applyTo(mContainer);
        ConstraintLayout.LayoutParams cslp =
                (ConstraintLayout.LayoutParams) mScroll.getLayoutParams();
        cslp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mScroll.setLayoutParams(cslp);
        mScroll.scrollTo(0, 0);
        mScroll.getChildAt(0).setPadding(0, 0, 0, 0);

        // The detail is given before the word, from the same name-keyed map that showWordDetail
        // uses.
        rememberingView.setWordDetail(wordDetails.get(getCurrent().getWordName()));
        rememberingView.setWord(getCurrent());
    }

    /**
     * Resets idle state and the segment, then launches the video page for the current word.
     * videoPlaying is set only on that path.
     */
    private void openRememberingVideo(boolean autoPlay) {
        mListener.onIdle();
        timer.resetSegment();
        if (getCurrent() != null) {
            RememberingVideoActivity.start(rememberingView.getContext(),
                    getCurrent().getId(),
                    getCurrent().getJgVideo(),
                    autoPlay);
            videoPlaying = true;
        } else {
            showRememberingView();
        }
    }

    /**
     * Every widget and summary view is dereferenced, so all the setters must have run first. The
     * illustration is not hidden here; callers show or hide it themselves.
     */
    private void hideAllViews() {
        mCard.hide();
        rememberingView.hide();
        mDetail.hide();
        mSelection.hide();
        mRecording.hide();
        mFilling.hide();
        mSpelling.hide();
        mCvContainerSummary.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        summaryButton.setVisibility(View.GONE);
    }

    /**
     * Checks the remembering view first, then the detail, then the stage widget. Each of the first
     * two gets both values of the second flag. SUMMARY matches no case, so nothing changes there.
     */
    private void dismissCurrent() {
        if (rememberingView.isShow()) {
            rememberingView.setButtonStates(false, true);
            rememberingView.setButtonStates(false, false);
            return;
        }
        if (mDetail.isShow()) {
            mDetail.setButtonStates(false, true);
            mDetail.setButtonStates(false, false);
            return;
        }
        // The stage branches pass the same flags as the player listener built in reinit.
        switch (mType) {
            case CARD:
                mCard.setButtonStates(false, true);
                break;
            case RECORDING:
                mRecording.setButtonStates(false, false);
                break;
            case SELECTION:
                mSelection.setButtonStates(false, true);
                break;
            case FILLING:
                mFilling.setButtonStates(false, false);
                break;
            case SPELLING:
                mSpelling.setButtonStates(false, true);
                break;
        }
    }

    /**
     * Reached when a stage ends with no retry or deferred words, or at the end of a review. Status
     * 0 finishes once 10 minutes of duration are reached, and loops to the summary otherwise.
     * Status 1 always returns home with 1 or 2 from isFinished. Any status outside 0 to 3 does
     * nothing, leaving next() with an empty queue.
     */
    private void enterSummary() {
        int userStatus = userPrefs.getInt("userStatus");
        switch (userStatus) {
            case 0:
                if (userPrefs.getInt("todayLearningDuration") >= 10) {
                    if (mListener != null) {
                        mListener.onFinishLearning(false, -1);
                    }
                } else {
                    // The loop requeues every word in the SUMMARY stage and empties all the lists.
                    // next() then shows the first word, which renders the summary container.
                    mQueue.addAll(mWords);
                    mType = LearningStage.SUMMARY;
                    retryWords.clear();
                    deferredWords.clear();
                    seenWords.clear();
                    next();
                }
                break;
            // Status 1 sends 1 when isFinished is true and 2 when it is false.
            case 1:
                if (mListener != null) {
                    mListener.onFinishLearning(true, isFinished ? 1 : 2);
                }
                break;
            // Outside review, the duration limit ends the session only when isLearnLimitReached is
            // false. For example, continue_learn_more_time 1 with duration 12 loops again, while 0
            // with duration 12 finishes.
            case 2:
                //复习模式直接完成并退出
                if (mIsReview) {
                    if (mListener != null) {
                        mListener.onFinishLearning(true, 3);
                    }
                } else if (!isLearnLimitReached() && userPrefs.getInt
                        ("todayLearningDuration") >= 10) {
                    if (mListener != null) {
                        mListener.onFinishLearning(false, -1);
                    }
                } else {
                    mQueue.addAll(mWords);
                    mType = LearningStage.SUMMARY;
                    retryWords.clear();
                    deferredWords.clear();
                    seenWords.clear();
                    next();
                }
                break;
            // With isFinished true, this follows the same rule as the non-review status-2 path.
            // With it false, the session ends at home with 3.
            case 3:
                if(isFinished) {
                    if (!isLearnLimitReached() && userPrefs.getInt
                            ("todayLearningDuration") >= 10) {
                        if (mListener != null) {
                            mListener.onFinishLearning(false, -1);
                        }
                    } else {
                        mQueue.addAll(mWords);
                        mType = LearningStage.SUMMARY;
                        retryWords.clear();
                        deferredWords.clear();
                        seenWords.clear();
                        next();
                    }
                }else{
                    if (mListener != null) {
                        mListener.onFinishLearning(true, 3);
                    }
                }
                break;
        }
    }

    /**
     * Clears the queue and refills it for the next stage from retryWords and, at some transitions,
     * deferredWords. It returns false when it has already shown a summary or finished, so next()
     * must not continue. Example for a first round with A, B and C: A remembered at once goes to
     * deferred, and B missed then remembered goes to retry. After CARD the queue is A, C, B in
     * RECORDING; only B reaches SELECTION, and FILLING gets A, C and B back.
     */
    private boolean advanceStage() {
        mQueue.clear();
        // With both lists empty there is nothing to carry forward, so the session goes straight to
        // the summary rules.
        if (retryWords.size() == 0 && deferredWords.size() == 0) {
            enterSummary();
            return false;
        }
        switch (mType) {
            // The deferred words are re-added on the first round, or when every word was deferred
            // (a size comparison).
            case CARD:
                if (firstRound
                        || (deferredWords.size() == mWords.size())) {
                    mQueue.addAll(deferredWords);
                }
                mQueue.addAll(retryWords);
                // First round goes to RECORDING. A later round where every word was deferred goes
                // to SPELLING, or to SUMMARY when spelling is off. Any other later round goes to
                // SELECTION.
                mType = firstRound ? LearningStage.RECORDING :
                        (deferredWords.size() == mWords.size()) ?
                                userPrefs.getBoolean("spellingEnabled",
                                        true)?LearningStage.SPELLING:LearningStage.SUMMARY :
                               LearningStage.SELECTION;
                if (mIsReview  && mType ==LearningStage.SUMMARY) {
                    enterSummary();
                    return false;
                }
                break;
            // Only words that reached retry in RECORDING go on; deferred words wait for a later
            // stage.
            case RECORDING:
                mQueue.addAll(retryWords);
                mType = LearningStage.SELECTION;
                break;
            // Deferred words rejoin at SELECTION only in later rounds. First round goes to
            // FILLING, otherwise to SPELLING, or to SUMMARY when spelling is off.
            case SELECTION:
                if (!firstRound) {
                    mQueue.addAll(deferredWords);
                }
                mQueue.addAll(retryWords);
                mType = firstRound
                        ? LearningStage.FILLING
                        :userPrefs.getBoolean("spellingEnabled", true)?
                           LearningStage.SPELLING
                        :LearningStage.SUMMARY;
                if (mIsReview  && mType ==LearningStage.SUMMARY) {
                    enterSummary();
                    return false;
                }
                break;
            // FILLING always brings the deferred words back, ahead of the retry words.
            case FILLING:
                mQueue.addAll(deferredWords);
                mQueue.addAll(retryWords);
                mType = userPrefs.getBoolean("spellingEnabled", true)?
                        LearningStage.SPELLING:LearningStage.SUMMARY;
                if(mIsReview &&  firstRound && mType ==LearningStage.SUMMARY) {
                    enterSummary();
                    return false;
                }
                break;
            // SPELLING ends the round. Review sessions go to enterSummary, and others loop into
            // the summary stage here. The listener is told the resulting stage, and false is
            // returned in both cases.
            case SPELLING:
                if (mIsReview) {
                    enterSummary();
                }else {
                    mQueue.addAll(mWords);
                    mType = LearningStage.SUMMARY;
                    retryWords.clear();
                    deferredWords.clear();
                    seenWords.clear();
                    next();
                }
                if (mListener != null) {
                    mListener.onTypeChanged(mType);
                }
                return false;
            // From SUMMARY a new round starts at CARD with every word and empty lists.
            case SUMMARY:
                mQueue.addAll(mWords);
                deferredWords.clear();
                retryWords.clear();
                seenWords.clear();
                mType = LearningStage.CARD;
                break;
        }
        if (mListener != null) {
            mListener.onTypeChanged(mType);
        }
        // retryWords and seenWords are per stage, so they are cleared here; deferredWords is kept
        // for the later stages that re-add it.
        retryWords.clear();
        seenWords.clear();
        return true;
    }

    /**
     * Set through setFinished. While true, next() shows the summary and reloads words in place of
     * the next word, and advanceStep does the same only when its argument is also true.
     */
    private boolean finished;

    /**
     * Starts a new CARD pass when time remains, and otherwise applies the finish rules by status.
     * The queue is not refilled here, so next() polls whatever the queue already holds.
     */
    private void onNextPressed() {
        int userStatus = userPrefs.getInt("userStatus");
        // Status 0 with an unpurchased book and under 10 minutes continues.
        if (userStatus == 0 && !isFinished &&
                userPrefs.getInt("todayLearningDuration") < 10) {
            mType = LearningStage.CARD;
            next();
        } else if (!mIsReview && userPrefs.getInt("todayLearningDuration") < 10) {
            mType = LearningStage.CARD;
            next();
        } else {
            // At this point, statuses 2 and 3 continue only when isLearnLimitReached is true. For
            // example, status 2 with continue_learn_more_time 1 and duration 15 goes back to CARD,
            // while continue_learn_more_time 0 finishes.
            switch (userStatus) {
                case 0:
                    if (mListener != null) {
                        mListener.onFinishLearning(false, -1);
                    }
                    break;
                case 1:
                    if (mListener != null) {
                        mListener.onFinishLearning(true, isFinished ? 1 : 2);
                    }
                    break;
                case 2:
                    //复习模式直接完成并退出
                    if (mIsReview) {
                        if (mListener != null) {
                            mListener.onFinishLearning(true, 3);
                        }
                    }else {
                        if (isLearnLimitReached()) {
                            mType = LearningStage.CARD;
                            next();
                        } else {
                            if (mListener != null) {
                                mListener.onFinishLearning(false, -1);
                            }
                        }
                    }
                    break;
                case 3:
                    if(isFinished) {
                        if (isLearnLimitReached()) {
                            mType = LearningStage.CARD;
                            next();
                        } else {
                            if (mListener != null) {
                                mListener.onFinishLearning(false, -1);
                            }
                        }
                    }else{
                        if (mListener != null) {
                            mListener.onFinishLearning(true, 3);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Starts an update-time refresh through the repository and hands UpdateTimeCallback a new,
     * empty map.
     */
    private void loadWordDetails() {
        HashMap map = new HashMap<>();
        repo.refreshUpdateTime(new UpdateTimeCallback(this, map));
    }

    /**
     * Forwards update-time events to the listener on the main thread; events are dropped when no
     * listener is set.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onUpdateTime(UpdateTimeBean bean) {
        if (mListener != null) {
            mListener.onTimeUpdated(bean);
        }
    }

    /**
     * Cases follow the enum's declaration order, so reordering RememberingAction changes what each
     * case does. Ordinal 6 and anything above 8 are ignored. Cases 2 to 5 all return to the word
     * detail and clear videoPlaying.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onVideoAction(RememberingVideoActivity.RememberingAction action) {
        HashMap<String, Object> map = new HashMap<>();
        // Switches on the ordinal of the video page's action
        switch (action.ordinal()) {
            case 0:
                getCurrent().getJgVideo().updateCommend(true);
                break;
            case 1:
                getCurrent().getJgVideo().updateCommend(false);
                break;
            case 2:
                showWordDetail(false);
                videoPlaying = false;
                // Also asks the repository to turn the word-video setting off, with the result
                // going to SwitchSettingCallback.
                repo.setWordVideoEnabled(false, new SwitchSettingCallback(this));
                break;
            case 3:
                showWordDetail(false);
                videoPlaying = false;
                if (getCurrent() == null) {
                    break;
                }
                // Records the word id so the hidden-video map can be checked; the map lasts until
                // setWords clears it.
                hiddenVideoIds.put(getCurrent().getId(), getCurrent().getId());
                ToastUtils.showShort("\u4eca\u5929\u4e0d\u4f1a\u518d\u770b\u5230\u6b64\u89c6\u9891\u4e86\u54e6");
                map.put("wordId", getCurrent().getId());
                EventTracker.getInstance().trackEvent("memoirs_donot_watch_video_button", map);
                break;
            case 4:
                showWordDetail(false);
                videoPlaying = false;
                map.put("type", 3);
                map.put("wordId", getCurrent().getId());
                EventTracker.getInstance().trackEvent("memoirs_donot_remember_button", map);
                break;
            case 5:
                showWordDetail(false);
                videoPlaying = false;
                map.put("type", 3);
                map.put("wordId", getCurrent().getId());
                EventTracker.getInstance().trackEvent("memoirs_remember_button", map);
                break;
            // Pause and resume from the video page act only while the video is marked as playing.
            case 7:
                if (timer != null && videoPlaying) {
                    timer.stop();
                }
                break;
            case 8:
                if (timer != null && videoPlaying) {
                    timer.resume();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Counts down the given number of whole seconds with one-second ticks, so 1 means 1000 ms. The
     * tick is a no-op and subclasses supply onFinish. It is an inner class, so each instance holds
     * this controller.
     */
    abstract class SecondsTimer extends CountDownTimer {
        public SecondsTimer(int seconds) {
            super(seconds * 1000, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Same as next() except for the summary shortcut. That shortcut needs both the argument and
     * the finished field to be true, so passing false always continues with the queue.
     */
    private void advanceStep(boolean finished) {
        if (finished && this.finished) {
            mType = LearningStage.SUMMARY;
            refreshWords();
            return;
        }
        currentWord = mQueue.poll();
        if (currentWord == null) {
            if (!advanceStage()) {
                return;
            }
            next();
            return;
        }
        showCurrentView();
    }

    /**
     * Full volume on both channels, priority 0, no loop, normal rate.
     */
    private void playSound(boolean correct) {
        soundPool.play(correct ? correctSoundId : wrongSoundId, 1, 1, 0, 0, 1);
    }

    /**
     * Records the answer for the current word, then advances either now or after a one-step
     * AdvanceTimer. Whether the word is remembered, and the stage, decide where the word goes.
     * Word matching uses WordBean.equals through contains.
     */
    private void markSkipped(boolean remembered, boolean delayed) {
        awaitingNext = true;
        // The first miss marks the word as seen and puts it back on the tail. Later misses
        // re-queue it again, except in FILLING, where the word moves on to the next stage through
        // retryWords.
        if (!remembered) {
            if (!seenWords.contains(currentWord)) {
                seenWords.add(currentWord);
                mQueue.offer(currentWord);
            } else {
                if (mType == LearningStage.FILLING) {
                    retryWords.add(currentWord);
                } else {
                    mQueue.offer(currentWord);
                }
            }
        } else {
            switch (mType) {
                // In CARD, a word remembered before any miss is deferred past the early stages.
                // One remembered after a miss goes on through retry.
                case CARD:
                    if (!seenWords.contains(currentWord)) {
                        deferredWords.add(currentWord);
                    } else {
                        retryWords.add(currentWord);
                    }
                    break;
                // Deferred words are not added to retry in RECORDING, so they skip SELECTION on
                // the first round.
                case RECORDING:
                    if (!deferredWords.contains(currentWord)) {
                        retryWords.add(currentWord);
                    }
                    break;
                default:
                    retryWords.add(currentWord);
            }
        }
        // Delayed answers start AdvanceTimer, so the result can be shown before the next word;
        // otherwise the next word appears at once.
        if (delayed) {
            new AdvanceTimer(this, 1).start();
        } else {
            next();
        }
    }

    /**
     * Restarts only the reminder counter; the segment and finish counters are untouched.
     */
    private void resetTimerState() {
        timer.resetReminder();
    }

    /**
     * Counts as a remembered answer and moves on without delay.
     */
    private void skipCurrent() {
        markSkipped(true, false);
    }

    /**
     * onStateChanged has an empty default, so subclasses only need to implement the abstract
     * callbacks.
     */
    public abstract static class LearningListener {
        public void onStateChanged(boolean idle) {
        }

        public abstract void onIdle();

        public abstract void onTypeChanged(LearningStage type);

        public abstract void onTimingLimit();

        public abstract void onTimeUpdated(UpdateTimeBean s);

        /**
         * This class pairs false only with -1, and true only with 1, 2 or 3.
         */
        public abstract void onFinishLearning(boolean backToHome, int type);

        public abstract void onWordMoved(MoveWordBean stats);
    }

    /**
     * Three subscribers share one one-second interval. The finish stream counts while shouldTick
     * is true and calls onFinish at each positive multiple of its period. The segment stream
     * counts while not stopped, and at 70 marks the limit, stops and calls onLimitReached. The
     * reminder stream counts while timing is off, and at 70 marks the reminder, turns timing back
     * on and calls onLimitReached. onTick2 receives each count, with -1 in the other two slots.
     */
    public static abstract class LearningTimer {

        /**
         * Period shared by the segment and reminder streams.
         */
        public static final int SEGMENT_SECONDS = 70;
        private io.reactivex.disposables.CompositeDisposable disposable;
        /**
         * Finish-stream counter; it is set to lastSeconds when startTicking subscribes and is
         * never reset at onFinish.
         */
        private AtomicLong remainingSeconds = new AtomicLong(0);//残留时间
        /**
         * Segment counter, reset by resetSegment whenever a new word view is shown.
         */
        private AtomicLong activeSeconds = new AtomicLong(0);
        private boolean limitReached;
        private boolean stopped;
        /**
         * Cleared by pauseTiming and set again by resumeTiming, or by the reminder stream after 70
         * seconds.
         */
        public boolean timingOn = true;
        /**
         * Counts seconds spent with timing off, until the 70-second reminder.
         */
        private AtomicLong reminderSeconds = new AtomicLong(0);
        private boolean remindReached;
        /**
         * Seeded with lastSeconds, bumped on counted ticks and zeroed when onFinish fires. release
         * saves it, so the next startTicking continues within the same cycle.
         */
        public int tickCount;

        /**
         * False only when stopped and timingOn are both true. While timing is off, the finish
         * stream keeps counting even when the timer is stopped.
         */
        public boolean shouldTick() {
            return !(stopped && timingOn);
        }

        public boolean isLimitReached() {
            return limitReached;
        }

        public boolean isRemindReached() {
            return remindReached;
        }

        /**
         * Disposes any earlier subscriptions first, so repeated calls do not stack streams. Only
         * the finish counter is re-seeded; the segment and reminder counters carry over.
         */
        public void startTicking(final int seconds, final int lastSeconds) {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = new io.reactivex.disposables.CompositeDisposable();
            tickCount = lastSeconds;
            // The interval emits its first tick at once and then every second on the io scheduler.
            // share() lets the three subscribers use one source, which stops once all are
            // disposed.
            io.reactivex.Observable tick = io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .share();


            disposable.add(tick
                    //残留时间
                    .doOnSubscribe((Consumer<io.reactivex.disposables.Disposable>) subscription -> remainingSeconds.set(lastSeconds))
                    .filter((io.reactivex.functions.Predicate<Long>) value -> shouldTick())
                    .map(value -> remainingSeconds.getAndIncrement())
                    //是否转发
                    .filter((io.reactivex.functions.Predicate<Long>) value -> {
                        if (shouldTick()) {
                            tickCount++;
                        }
                        onTick2(value.intValue() % seconds, -1, -1);
                        // Passes only at positive multiples of the period while counting. With
                        // seconds 50 that is 50, 100, and so on; the initial 0 never passes.
                        return !(value <= 0 || !shouldTick() || value.intValue() % seconds != 0);
                    })
                    .doOnNext((Consumer<Long>) value -> {
                        tickCount = 0;
                        LogUtils.e("=====>finish", value.intValue());
                        onFinish();
                    })
                    .subscribe()
            );
            // Each counter value is read and then incremented, so the first counted tick reports 0
            // and the limit falls on the seventy-first counted tick.
            disposable.add(
                    tick
                            .filter((io.reactivex.functions.Predicate<Long>) value -> !stopped)
                            .map(value -> activeSeconds.getAndIncrement())
                            //是否转发
                            .filter((io.reactivex.functions.Predicate<Long>) value -> {
                                onTick2(-1, value.intValue(), -1);
                                // Passes at 70, 140 and so on, though resetSegment usually zeroes
                                // the counter before 140.
                                return !(value <= 0 || stopped || value.intValue() %
                                        SEGMENT_SECONDS != 0);
                            })
                            .doOnNext((Consumer<Long>) value -> {
                                // Once stopped, this stream stops counting, and resume() will not
                                // clear stopped while limitReached holds; resetSegment is the way
                                // back.
                                limitReached = true;
                                stop();
                                onLimitReached();
                            })
                            .subscribe()
            );

            // Counts only while timing is switched off.
            disposable.add(
                    tick
                            .filter((io.reactivex.functions.Predicate<Long>) value -> !timingOn)
                            .map(value -> reminderSeconds.getAndIncrement())
                            //是否转发
                            .filter((io.reactivex.functions.Predicate<Long>) value -> {
                                onTick2(-1, -1, value.intValue());
                                // Passes after 70 counted seconds with timing off.
                                return !(value <= 0 || timingOn || value.intValue() %
                                        SEGMENT_SECONDS != 0);
                            })
                            .doOnNext((Consumer<Long>) value -> {
                                remindReached = true;
                                // Switching timing back on halts this stream until the next
                                // pauseTiming.
                                resumeTiming();
                                onLimitReached();
                            })
                            .subscribe()
            );

        }

        /**
         * Restarts the 70-second window and clears both the limit and the stop.
         */
        public void resetSegment() {
            activeSeconds.set(0);
            limitReached = false;
            stopped = false;
        }

        public void resetReminder() {
            reminderSeconds.set(0);
            remindReached = false;
        }

        /**
         * Ignored once the reminder has fired, until resetReminder clears it.
         */
        public void pauseTiming() {
            if (!isRemindReached()) {
                timingOn = false;
            }
        }

        public void resumeTiming() {
            timingOn = true;
        }

        /**
         * Writes to the same "userInfo" store and key that LearningController.startTiming reads.
         */
        public void release() {
            SPUtils.getInstance("userInfo").put("secondsTillLastFinish",tickCount);
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }

        /**
         * A reached limit keeps the timer stopped.
         */
        public void resume() {
            if (!isLimitReached()) {
                stopped = false;
            }
        }

        public void stop() {

            stopped = true;
        }

        public abstract void onTick2(int value, int activeSeconds, int reminderSeconds);

        public abstract void onLimitReached();

        public abstract void onFinish();
    }


    /**
     * Toggles timing on the shared timer for the two actions; other actions do nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onTimingAction(TeacherAudioActivity.TimingAction action) {
        switch (action) {
            case ACTION_PAUSE_TIMING:
                timer.resumeTiming();
                break;
            case ACTION_RESUME_TIMING:
                timer.pauseTiming();
                break;
        }
    }

    /**
     * Built by the field initializers before the constructor body runs, so the timer exists from
     * construction onward.
     */
    private LearningTimer timer = new TimingListener(this);

    /**
     * Registers this controller with the manager only when asked to save and the word list is
     * non-empty; every other case clears the registration.
     */
    private void saveState(boolean save) {
        Log.e("saveState123","save="+save);
        if (save && mWords != null && mWords.size() > 0) {
            Log.e("saveState123","mWords.size()="+mWords.size());
            LearningManager.getInstance().setLearningCallback(this);
        }else{
            LearningManager.getInstance().setLearningCallback(null);
        }
    }

    // For the listener and callback classes beside this one
    public static Map<String, WordDetail> getWordDetails(LearningController c) {
        // Returns the live map, so writes by callbacks are seen by showWordDetail and
        // showRememberingView.
        return c.wordDetails;
    }

    public static void resetTimer(LearningController c) {
        c.resetTimerState();
    }

    public static AudioPlayer getPlayer(LearningController c) {
        return c.mPlayer;
    }

    public static boolean isVideoSkipped(LearningController c) {
        return c.videoSkipped;
    }

    public static void setVideoSkipped(LearningController c, boolean skipped) {
        c.videoSkipped = skipped;
    }

    public static Detail getDetail(LearningController c) {
        return c.mDetail;
    }

    public static LearningTimer getTimer(LearningController c) {
        return c.timer;
    }

    public static LearningListener getListener(LearningController c) {
        return c.mListener;
    }

    public static UserRepo getRepo(LearningController c) {
        return c.repo;
    }

    public static Button getNextButton(LearningController c) {
        return c.mBtnNext;
    }

    public static Button getSummaryButton(LearningController c) {
        return c.summaryButton;
    }

    /**
     * Same value as getType, in the static form the helper classes use.
     */
    public static LearningStage getType2(LearningController c) {
        return c.mType;
    }

    public static void setType(LearningController c, LearningStage type) {
        c.mType = type;
    }

    public static boolean isFinished(LearningController c) {
        return c.finished;
    }

    public static void setFinished(LearningController c, boolean finished) {
        c.finished = finished;
    }

    /**
     * Goes through the finished-flag check in advanceStep rather than straight to next().
     */
    public static void advanceStepFor(LearningController c, boolean finished) {
        c.advanceStep(finished);
    }

    public static Spelling getSpelling(LearningController c) {
        return c.mSpelling;
    }

    public static Filling getFilling(LearningController c) {
        return c.mFilling;
    }

    public static Recording getRecording(LearningController c) {
        return c.mRecording;
    }

    public static TextView getTv50(LearningController c) {
        return c.mTv50;
    }

    public static TextView getTv70(LearningController c) {
        return c.mTv70;
    }

    public static TextView getTvAudio(LearningController c) {
        return c.mTvAudio;
    }

    public static boolean isAwaitingNext(LearningController c) {
        return c.awaitingNext;
    }

    public static void loadWordDetailsFor(LearningController c) {
        c.loadWordDetails();
    }

    public static void showWordDetailFor(LearningController c, boolean transition) {
        c.showWordDetail(transition);
    }

    public static void showRememberingViewFor(LearningController c) {
        c.showRememberingView();
    }

    public static void playRememberingVideo(LearningController c, boolean autoPlay) {
        c.openRememberingVideo(autoPlay);
    }

    public static void playSoundFor(LearningController c, boolean correct) {
        c.playSound(correct);
    }

    public static void skipCurrentFor(LearningController c) {
        c.skipCurrent();
    }

    /**
     * Static overload of the instance method of the same name; Java tells them apart by the
     * parameter list.
     */
    public static void markSkipped(LearningController c, boolean remembered, boolean delayed) {
        c.markSkipped(remembered, delayed);
    }

    public static void moveWordFor(LearningController c, MoveWordRequest.State state) {
        c.requestMoveWord(state);
    }

    public static SoundPool getSoundPool(LearningController c) {
        return c.soundPool;
    }

    public static int getClickSoundId(LearningController c) {
        return c.clickSoundId;
    }

    public static SPUtils getPrefs(LearningController c) {
        return c.userPrefs;
    }

    /**
     * Returns the live list, so changes alter how markSkipped treats a second miss.
     */
    public static List<WordBean> getSeenWords(LearningController c) {
        return c.seenWords;
    }

    public static WordBean getCurrentWord(LearningController c) {
        return c.currentWord;
    }

    /**
     * Returns the live map that onVideoAction adds to and setWords clears.
     */
    public static SparseIntArray getHiddenVideoIds(LearningController c) {
        return c.hiddenVideoIds;
    }
}
