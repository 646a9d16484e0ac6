/*
 * Runs a vocabulary learning session for one group of words through a fixed order of exercise
 * rounds: card, recording, selection, filling, spelling and summary. Each word is shown in a
 * shared ConstraintLayout. Words leave mQueue through next() and showOne() and go to the widget
 * for the current TYPE. Each widget's listener reports its result to finishCurrent(), which sorts
 * the word into mTempCorrect or mTempList or puts it back on the queue. Once the queue is empty,
 * changeType() builds the next round from those lists. An inner UpdateTimer reports study time to
 * the server every 50 ticks and stops counting after 70 ticks without a new page, while
 * learningAccomplished() decides, from the stored user status, whether a finished group leads to a
 * summary round or to completion.
 */
package com.syritra.jgdc.business.learning.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syritra.jgdc.business.learning.LearningActivity;
import com.syritra.jgdc.business.learning.media.AudioPlayer;
import com.syritra.jgdc.business.learning.widget.Card;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.business.learning.widget.Filling;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.RecordingButtons;
import com.syritra.jgdc.business.learning.widget.Selection;
import com.syritra.jgdc.business.learning.widget.Spelling;
import com.syritra.jgdc.business.learning.widget.SpellingButtons;
import com.syritra.jgdc.business.learning.widget.WordIllustration;
import com.syritra.jgdc.business.vocabulary.DataStorage;
import com.syritra.jgdc.data.bean.MoveWordBean;
import com.syritra.jgdc.data.bean.UpdateTimeBean;
import com.syritra.jgdc.data.bean.WordBean;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.RecordingResponse;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.http.response.common.ResponseCallback;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.glide.GlideApp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Every widget, the container, scroll view, guideline, summary views and timer text views must be
 * injected before setWords() or next() runs, because those methods use them without null checks.
 */
public class LearningController {
    /**
     * The pool plays at most two streams at once; soundCorrect and soundIncorrect are the sample
     * IDs that load() returned for this pool.
     */
    private final SoundPool mSoundPool;
    private final int soundCorrect;
    private final int soundIncorrect;
    /**
     * Preference store read for the user status, today's and this session's durations, extra-time
     * grants and purchase flags; UpdateTimer uses the same "userInfo" store for its partial
     * period.
     */
    private SPUtils sp = SPUtils.getInstance("userInfo");
    private final UserRepo mUserRepo;
    private ConstraintLayout mContainer;
    private NestedScrollView mScroll;
    private LearningActivity.SummaryAdapter mSummaryAdapter;
    /**
     * mTempList collects words to carry into the next round. mTempCorrect holds words known at
     * first sight on the card and survives round changes until a summary or completion clears it.
     * inCorrectCounter marks words already answered wrong once in the current round.
     */
    private List<WordBean> mTempList = new ArrayList<>(), mTempCorrect = new ArrayList<>(), inCorrectCounter = new ArrayList<>();
    /**
     * The whole current group: changeType() and summary rounds requeue from it, and selection
     * draws its options from it.
     */
    private List<WordBean> mWords;
    private TYPE mType = TYPE.CARD;


    private WordBean mCurrent;
    private Card mCard;
    private Detail mDetail;
    private WordIllustration mIllustration;
    /**
     * Result of the last answer, kept so Detail's confirm can pass it to finishCurrent() after the
     * detail page closes.
     */
    private boolean isLastCorrect = false;
    private Selection mSelection;
    private RecyclerView mSummary;
    /**
     * Words left in the current round; a word answered wrong goes back to the tail, so a round
     * ends only when no word is left to finish.
     */
    private Queue<WordBean> mQueue = new LinkedList<>();
    private View mGuideline;
    private Button mBtnNext;
    private Recording mRecording;
    private AudioPlayer mPlayer;
    /**
     * Chooses the longer path with recording and filling rounds; it stays true until
     * setChargeBook() changes it.
     */
    private boolean isChargeBook = true;
    private Spelling mSpelling;
    private Filling mFilling;
    /**
     * True from finishCurrent() until showOne() or showDetail() shows the next page, which covers
     * the one-second transition.
     */
    private boolean isPageChanged = false;
    /**
     * Feeds Detail's full-content flag and the completion rules for user statuses 1 and 3.
     */
    private boolean isFreeOrBought;
    private StateListener mListener;
    /**
     * UpdateTimer writes its two counters into these every second, so setTime() must run before
     * startTiming().
     */
    private TextView mTv50, mTv70;

    /**
     * Any positive value opens the extra-time check in learningAccomplished(), where it is then
     * replaced by the stored "learningMoreTime".
     */
    private int mFromShareMinutes;

    /**
     * Trial sessions skip the extra summary round after spelling, and with status 2 they complete
     * with code 2.
     */
    private boolean isTrial = true;

    /**
     * Loads both sound effects up front so playSoundEffect() has IDs ready. The purchase flag
     * comes from preferences, but when the session was opened from home and DataStorage has an
     * active book, that book's bought state overrides it.
     */
    public LearningController(Context context, UserRepo mUserRepo, int fromShareMinutes, boolean isTrial) {
        mPlayer = new AudioPlayer();
        this.mUserRepo = mUserRepo;
        mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        soundCorrect = mSoundPool.load(context, com.syritra.jgdc.R.raw.correct, 1);
        soundIncorrect = mSoundPool.load(context, com.syritra.jgdc.R.raw.wrong, 1);
        isFreeOrBought = sp.getBoolean("isCurrentVocabularyFreeOrBought");
        if (sp.getBoolean("isFromHome", false)) {
            BookListResponse value = DataStorage.getInstance().getBooks();
            if (value != null && value.getActiveBook() != null) {
                isFreeOrBought = value.getActiveBook().isBought();
            }
        }
        mFromShareMinutes = fromShareMinutes;
        this.isTrial = isTrial;
    }

    public WordBean getCurrent() {
        return mCurrent;
    }

    /**
     * Shows the given word in the given round directly, without touching the queue or the round
     * lists.
     */
    public void setCurrent(WordBean now, TYPE type) {
        mCurrent = now;
        mType = type;
        showOne();
    }

    public void setChargeBook(boolean flag) {
        this.isChargeBook = flag;
    }

    public List<WordBean> getWords() {
        return mWords;
    }

    /**
     * Starts a new group: all round state is reset and every word is queued in order. Each word's
     * picture is preloaded through Glide bound to mContainer, so setContainer() must come first.
     * Returns this for chaining.
     */
    public LearningController setWords(List<WordBean> words) {
        mQueue.clear();
        mTempList.clear();
        mTempCorrect.clear();
        inCorrectCounter.clear();
        // mWords is null only before the first group, the one point where the saved session
        // duration is restored; later groups keep adding to it.
        boolean isFirstGroup = mWords == null;
        mWords = words;
        mQueue.addAll(words);
        // The session duration resumes from the value stored by release() when the first group is set.
        if (isFirstGroup)
            thisLearningDuration = sp.getInt("thisLearningDuration", 0);
        for (WordBean bean : words) {
            GlideApp.with(mContainer).load(bean.getProfilePictureURL()).preload();
        }
        return this;
    }

    /**
     * mTimer is created together with the controller, so the check does not skip. 50 is the report
     * period in ticks; calling this again disposes the old subscriptions and restarts from the
     * saved partial period.
     */
    public void startTiming() {
        if (mTimer != null)
            mTimer.setTimer(50);
    }

    /**
     * Freezes both counters without disposing the subscriptions, so resume() can continue them.
     */
    public void stopTiming() {
        if (mTimer != null)
            mTimer.stop();
    }

    public void setContainer(ConstraintLayout container) {
        mContainer = container;
    }

    public void setScroll(NestedScrollView scroll) {
        mScroll = scroll;
    }

    /**
     * A card result always passes through the detail page; the word is finished only when Detail
     * confirms, using the stored isLastCorrect.
     */
    public void setCard(Card card) {
        mCard = card;
        mCard.setListener(new Card.Listener() {
            @Override
            public void onPlayAudio() {
                mPlayer.rePlay();
            }

            @Override
            public void onFinish(boolean correct) {
                isLastCorrect = correct;
                showDetail(false);
                refreshState(correct ? MoveWordRequest.State.RECOGNIZE : MoveWordRequest.State.UN_RECOGNIZE);
            }

            // A mastered word is reported and skipped with next() without entering any round list,
            // so it drops out of the group's following exercise rounds.
            @Override
            public void onMastered() {
                refreshState(MoveWordRequest.State.MASTERED);
                next();
            }
        });
    }

    public void setListener(StateListener listener) {
        mListener = listener;
    }

    /**
     * Sends the current word's new state to the server. Nothing is sent when the stored user
     * status is 1 or no word is shown; a failure is only logged, and the local flow never waits
     * for the reply.
     */
    private void refreshState(MoveWordRequest.State state) {
        if (sp.getInt("userStatus") == 1) {
            return;
        }
        if (mCurrent == null) {
            return;
        }
        mUserRepo.moveWord(mCurrent.getId(), state,
                new ResponseCallback<MoveWordBean>() {
                    @Override
                    public void onSuccess(MoveWordBean data) {
                        mUserRepo.updateLearningWordData(data);
                        if (mListener != null)
                            mListener.onRefreshState(data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        LogUtils.e(e.getMsg());
                    }
                });
    }

    /**
     * Called each time UpdateTimer completes a 50-tick period.
     */
    private void refreshTime() {
        mUserRepo.updateLearningTime(new ResponseCallback<UpdateTimeBean>() {
            @Override
            public void onSuccess(UpdateTimeBean data) {
                // Adds only the growth of today's server total to the session: with 12 reported
                // and 10 stored, the session gains 2. The stored value is read before
                // updateLearningTimeData runs.
                thisLearningDuration += (data.getDuration() - sp.getInt("todayLearningDuration"));
                mUserRepo.updateLearningTimeData(data);
                if (mListener != null)
                    mListener.onRefreshTime(data);
            }

            @Override
            public void onFail(ApiException e) {
                LogUtils.e(e.getMsg());
            }
        });
    }

    public void setIllustration(WordIllustration illustration) {
        mIllustration = illustration;
        mIllustration.setListener(new WordIllustration.Listener() {
            @Override
            public void onPlayAudio() {
                // Recording rounds replay the example sentence and other rounds replay the
                // pronunciation, matching the audio that next() loaded.
                mPlayer.setAudioSource(mType == TYPE.RECORDING ? getCurrent().getSampleSentenceAudio() : getCurrent().getPronunciationURL());
            }
        });
    }

    public void setDetail(DetailButtons detailButtons, Detail detail, UserRepo userRepo) {
        mDetail = detail;
        mDetail.setListener(detailButtons, userRepo, new Detail.Listener() {
            @Override
            public void onPlayAudio() {
                mPlayer.setAudioSource(getCurrent().getSampleSentenceAudio());
            }

            @Override
            public void onConfirm() {
                // showDetail() set the illustration to OTHER, so the round type is restored before
                // the word is finished.
                mIllustration.setType(mType);
                finishCurrent(isLastCorrect, false);
            }
        });
    }

    /**
     * A right answer finishes the word after a one-second pause. A wrong one opens the detail page
     * after the same pause, and the word is finished as wrong on confirm. The sound plays at once
     * in both cases.
     */
    public void setSelection(Selection selection) {
        mSelection = selection;
        mSelection.setListener(new Selection.Listener() {
            @Override
            public void onFinish(boolean correct) {
                isLastCorrect = correct;
                if (correct)
                    finishCurrent(true, true);
                else
                    showDetail(true);
                playSoundEffect(correct);
            }

            // "Don't know" skips the pause and goes straight to detail, and still counts as wrong.
            @Override
            public void onUnRecognize() {
                isLastCorrect = false;
                showDetail(false);
            }

        });
    }

    /**
     * Recording is not graded here: skip and next both finish the word as correct. The player is
     * stopped so the sentence audio does not run into the next page.
     */
    public void setRecording(RecordingButtons recordingButtons, Recording recording) {
        mRecording = recording;
        mRecording.setListener(recordingButtons, mUserRepo, new Recording.Listener() {

            @Override
            public void onSkip() {
                skipCurrent();
                mPlayer.stop();
            }

            @Override
            public void onNext() {
                skipCurrent();
                mPlayer.stop();
            }

            @Override
            public void onStartRecord() {
                mPlayer.stop();
            }

            // The evaluation result only highlights the sentence and does not affect the word's
            // progress.
            @Override
            public void onEvaluateFinish(RecordingResponse evaluateBean) {
                mRecording.emphasizeSentence(evaluateBean);
            }

        });
    }

    /**
     * Spelling follows the same pattern as selection: a right answer finishes after a pause, a
     * wrong one goes to detail, and a skip counts as correct.
     */
    public void setSpelling(SpellingButtons spellingButtons, Spelling spelling) {
        mSpelling = spelling;
        mSpelling.setListener(spellingButtons, new Spelling.Listener() {

            @Override
            public void onSkip() {
                skipCurrent();
            }

            @Override
            public void onFinish(boolean correct) {
                isLastCorrect = correct;
                if (correct)
                    finishCurrent(true, true);
                else
                    showDetail(true);
                playSoundEffect(correct);
            }
        });
    }

    public void setFilling(Filling filling) {
        mFilling = filling;
        mFilling.setListener(new Filling.Listener() {
            @Override
            public void onFinish(boolean correct) {
                isLastCorrect = correct;
                if (correct) {
                    finishCurrent(true, true);
                } else {
                    // A word already missed once this round does not get the detail page again.
                    // After one second the answer is revealed and the word finishes as correct,
                    // landing in mTempList, so filling cannot loop on one word.
                    if (inCorrectCounter.contains(mCurrent)) {
                        new Timer(1) {
                            @Override
                            public void onFinish() {
                                mFilling.showCorrect();
                                finishCurrent(true, true);
                            }
                        }.start();
                    } else
                        showDetail(true);
                }
                playSoundEffect(correct);
            }
        });
    }

    public void setGuideline(View guideline) {
        mGuideline = guideline;
    }

    /**
     * The next button is the only way from the summary page to the next group; it restarts at the
     * card round with whatever group setWords() loaded last.
     */
    public void setSummary(RecyclerView summary, LearningActivity.SummaryAdapter summaryAdapter, Button button) {
        mSummary = summary;
        mSummary.setAdapter(summaryAdapter);
        mSummaryAdapter = summaryAdapter;
        mBtnNext = button;
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextGroup();
            }
        });
    }

    private void nextGroup() {
        mType = TYPE.CARD;
        next();
    }

    /**
     * Takes the next queued word, loads its audio and shows it.
     */
    public void next() {
        mCurrent = mQueue.poll();
        if (mCurrent != null)
            mPlayer.setAudioSource(mType == TYPE.RECORDING ? mCurrent.getSampleSentenceAudio() : mCurrent.getPronunciationURL());
        else {
            // An empty queue ends the round. When changeType starts a new one, this recursion
            // polls and shows its first word. On false the page is already handled.
            if (changeType())
                next();
            return;
        }
        showOne();
    }

    /**
     * With isDelay set, the method reruns itself after one second through a Timer registered in
     * mDelays, so release() can cancel it.
     */
    @SuppressLint("CheckResult")
    private void showDetail(boolean isDelay) {
        if (isDelay) {
            new Timer(1) {
                @Override
                public void onFinish() {
                    showDetail(false);
                }
            }.start();
        } else {
            // OTHER marks the illustration as being on the detail page; Detail's onConfirm
            // restores the round type.
            mIllustration.setType(TYPE.OTHER);
            isPageChanged = false;
            if (mListener != null) {
                mListener.onStartTiming();
                mTimer.resetControl();
            }
            hideAll();
            mIllustration.setWord(getCurrent());
            mIllustration.show();
            // The scroll view is taken out of the container and handed to Detail; showOne() later
            // sees it missing at index 1 and reinserts it.
            mContainer.removeView(mScroll);
            // Detail gets the full-content flag only for a charge book that is also free or
            // bought.
            mDetail.setWord(isChargeBook && isFreeOrBought, getCurrent(), mScroll);
            mPlayer.setAudioSource(mCurrent.getSampleSentenceAudio());
            mDetail.show();
        }
    }

    /**
     * Sorts the current word by result and round, then advances. The first wrong answer in a round
     * marks the word and requeues it. A repeat wrong answer requeues it again, except in filling,
     * where it moves on to mTempList.
     */
    private void finishCurrent(boolean correct, boolean isDelay) {
        isPageChanged = true;
        if (!correct) {
            if (!inCorrectCounter.contains(mCurrent)) {
                inCorrectCounter.add(mCurrent);
                mQueue.offer(mCurrent);
            } else {
                if (mType == TYPE.FILLING)
                    mTempList.add(mCurrent);
                else mQueue.offer(mCurrent);
            }
        } else {
            // On the card, a word known without an earlier miss goes to mTempCorrect, and one that
            // needed a retry goes to mTempList. In recording, words already in mTempCorrect are
            // not added, so they skip selection. Other rounds carry every finished word forward.
            switch (mType) {
                case CARD:
                    if (!inCorrectCounter.contains(mCurrent))
                        mTempCorrect.add(mCurrent);
                    else
                        mTempList.add(mCurrent);
                    break;
                case RECORDING:
                    if (!mTempCorrect.contains(mCurrent))
                        mTempList.add(mCurrent);
                    break;
                default:
                    mTempList.add(mCurrent);
                    break;
            }
        }
        // The delayed path keeps the answer on screen for a second; in spelling, the skip control
        // is re-enabled before moving on.
        if (isDelay) {
            new Timer(1) {
                @Override
                public void onFinish() {
                    if (mType == TYPE.SPELLING) {
                        mSpelling.setSkipEnable();
                    }
                    next();
                }
            }.start();
        } else {
            next();
        }
    }

    /**
     * A skip counts as a correct finish with no pause.
     */
    private void skipCurrent() {
        finishCurrent(true, false);
    }

    /**
     * 切换分组.
     *
     * @return true:分组切换成功,false:没有下一组了
     */
    private boolean changeType() {
        // Builds the next round's queue. If both lists are empty, no word was carried forward (for
        // example, every word was mastered), so the group ends through learningAccomplished().
        mQueue.clear();
        if (mTempList.size() == 0 && mTempCorrect.size() == 0) {
            learningAccomplished();
            return false;
        }
        switch (mType) {
            // A charge book sends every word on to recording. Otherwise, card-known words are
            // queued only when all words were known, which jumps the group straight to spelling;
            // with K known and U missed, only U go to selection.
            case CARD:
                if (isChargeBook || mTempCorrect.size() == mWords.size()) {
                    mQueue.addAll(mTempCorrect);
                }
                mQueue.addAll(mTempList);
                mType = isChargeBook ? TYPE.RECORDING : mTempCorrect.size() == mWords.size() ? TYPE.SPELLING : TYPE.SELECTION;
                break;
            // Here mTempList lacks the card-known words, so a charge book's selection covers only
            // the words missed on the card.
            case RECORDING:
                mQueue.addAll(mTempList);
                mType = TYPE.SELECTION;
                break;
            // A non-charge book brings the card-known words back for spelling; a charge book sends
            // only the selection results on to filling.
            case SELECTION:
                if (!isChargeBook)
                    mQueue.addAll(mTempCorrect);
                mQueue.addAll(mTempList);
                mType = isChargeBook ? TYPE.FILLING : TYPE.SPELLING;
                break;

            // The card-known words held in mTempCorrect since the card round rejoin here, next to
            // the filling results, for spelling.
            case FILLING:
                mQueue.addAll(mTempCorrect);
                mQueue.addAll(mTempList);
                mType = TYPE.SPELLING;
                break;
            // Spelling is the last round. Both branches return false because the next page is
            // already decided. For a non-trial session with today's stored duration under 10, a
            // summary round starts here, and the nested next() shows it; otherwise
            // learningAccomplished() handles the end.
            case SPELLING:
                if (!isTrial && sp.getInt("todayLearningDuration") < 10) {
                    mQueue.addAll(mWords);
                    mType = TYPE.SUMMARY;
                    mIllustration.setType(mType);
                    mTempList.clear();
                    mTempCorrect.clear();
                    inCorrectCounter.clear();
                    next();
                } else learningAccomplished();
                return false;
            // Reached only if a summary round left words in the lists. It requeues the whole group
            // from a clean state and returns to the card round.
            case SUMMARY:
                mQueue.addAll(mWords);
                mTempCorrect.clear();
                mTempList.clear();
                inCorrectCounter.clear();
                mType = TYPE.CARD;
                break;

        }
        // mTempCorrect is left untouched so card-known words can rejoin a later round; only the
        // per-round lists are reset.
        mTempList.clear();
        inCorrectCounter.clear();
        return true;
    }

    /**
     * Decides what follows a finished group, keyed on the stored user status; values other than 0
     * to 3 do nothing. Status 0, non-trial status 2 and free-or-bought status 3 share one rule.
     * With extra time granted, summary rounds continue until thisLearningDuration reaches the
     * stored "learningMoreTime". Without it, they continue until today's stored duration reaches
     * 10. Reaching either limit reports onLearningComplete(false, -1).
     */
    private void learningAccomplished() {
        switch (sp.getInt("userStatus")) {
            case 0:
                // A positive mFromShareMinutes only opens this branch. The limit is reread from
                // preferences, so with "learningMoreTime" absent it becomes 0, and any
                // non-negative session duration completes at once.
                if (mFromShareMinutes > 0 || sp.getInt("learningMoreTime", 0) > 0) {
                    mFromShareMinutes = sp.getInt("learningMoreTime", 0);
                    if (thisLearningDuration >= mFromShareMinutes) {
                        if (mListener != null) {
                            mListener.onLearningComplete(false, -1);
                        }
                        // Reaching the granted time resets the session counter and removes the
                        // stored grant.
                        thisLearningDuration = 0;
                        sp.remove("learningMoreTime");
                    } else {
                        // Still under the granted time: the whole group is queued again as a
                        // summary round, with the round lists cleared before it is shown.
                        mQueue.addAll(mWords);
                        mType = TYPE.SUMMARY;
                        mIllustration.setType(mType);
                        mTempList.clear();
                        mTempCorrect.clear();
                        inCorrectCounter.clear();
                        next();
                    }
                } else if (sp.getInt("todayLearningDuration") >= 10) {
                    if (mListener != null) {
                        mListener.onLearningComplete(false, -1);
                    }
                } else {
                    mQueue.addAll(mWords);
                    mType = TYPE.SUMMARY;
                    mIllustration.setType(mType);
                    mTempList.clear();
                    mTempCorrect.clear();
                    inCorrectCounter.clear();
                    next();
                }
                break;
            // Status 1 always completes. Its code is 0 when the vocabulary is free or bought and 1
            // otherwise; refreshState() also sends nothing for this status.
            case 1:
                if (mListener != null) {
                    mListener.onLearningComplete(true, !isFreeOrBought ? 1 : 0);
                }
                break;
            // A trial with status 2 completes with code 2; otherwise the shared time rule applies.
            case 2:
                if (isTrial) {
                    if (mListener != null) {
                        mListener.onLearningComplete(true, 2);
                    }
                } else {
                    if (mFromShareMinutes > 0 || sp.getInt("learningMoreTime", 0) > 0) {
                        mFromShareMinutes = sp.getInt("learningMoreTime", 0);
                        if (thisLearningDuration >= mFromShareMinutes) {
                            if (mListener != null) {
                                mListener.onLearningComplete(false, -1);
                            }
                            thisLearningDuration = 0;
                            sp.remove("learningMoreTime");
                        } else {
                            mQueue.addAll(mWords);
                            mType = TYPE.SUMMARY;
                            mIllustration.setType(mType);
                            mTempList.clear();
                            mTempCorrect.clear();
                            inCorrectCounter.clear();
                            next();
                        }
                    } else if (sp.getInt("todayLearningDuration") >= 10) {
                        if (mListener != null) {
                            mListener.onLearningComplete(false, -1);
                        }
                    } else {
                        mQueue.addAll(mWords);
                        mType = TYPE.SUMMARY;
                        mIllustration.setType(mType);
                        mTempList.clear();
                        mTempCorrect.clear();
                        inCorrectCounter.clear();
                        next();
                    }
                }
                break;
            // Status 3 gets the shared time rule only for free or bought vocabulary; otherwise it
            // completes with code 2.
            case 3:
                if (isFreeOrBought) {
                    if (mFromShareMinutes > 0 || sp.getInt("learningMoreTime", 0) > 0) {
                        mFromShareMinutes = sp.getInt("learningMoreTime", 0);
                        if (thisLearningDuration >= mFromShareMinutes) {
                            if (mListener != null) {
                                mListener.onLearningComplete(false, -1);
                            }
                            thisLearningDuration = 0;
                            sp.remove("learningMoreTime");
                        } else {
                            mQueue.addAll(mWords);
                            mType = TYPE.SUMMARY;
                            mIllustration.setType(mType);
                            mTempList.clear();
                            mTempCorrect.clear();
                            inCorrectCounter.clear();
                            next();
                        }
                    } else if (sp.getInt("todayLearningDuration") >= 10) {
                        if (mListener != null) {
                            mListener.onLearningComplete(false, -1);
                        }
                    } else {
                        mQueue.addAll(mWords);
                        mType = TYPE.SUMMARY;
                        mIllustration.setType(mType);
                        mTempList.clear();
                        mTempCorrect.clear();
                        inCorrectCounter.clear();
                        next();
                    }
                } else if (mListener != null) {
                    mListener.onLearningComplete(true, 2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Renders mCurrent for the current round. It restarts the idle counter when a listener is set,
     * hides every widget, restores the scroll view's default layout, then shows the widget for
     * mType.
     */
    private void showOne() {
        isPageChanged = false;
        if (mListener != null) {
            mListener.onStartTiming();
            mTimer.resetControl();
        }
        hideAll();
        // showDetail() removes the scroll view, so a different child at index 1 means it must be
        // detached from where Detail put it and reinserted below child 0, stretched between the
        // parent's sides.
        if (!(mContainer.getChildAt(1) instanceof NestedScrollView)) {
            ViewGroup parent = (ViewGroup) mScroll.getParent();
            if (parent != null)
                parent.removeView(mScroll);
            mContainer.addView(mScroll, 1);
            ConstraintSet set = new ConstraintSet();
            set.connect(mScroll.getId(), ConstraintSet.TOP, mContainer.getChildAt(0).getId(), ConstraintSet.BOTTOM);
            set.connect(mScroll.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT);
            set.connect(mScroll.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
            set.applyTo(mContainer);
        }
        mIllustration.setWord(getCurrent());
        mIllustration.show();
        // Undoes the spelling layout: the guideline top and scroll bottom are unconstrained, and
        // the scroll height returns to WRAP_CONTENT (-2).
        ConstraintSet set = new ConstraintSet();
        set.clone(mContainer);
        set.clear(mGuideline.getId(), ConstraintSet.TOP);
        set.clear(mScroll.getId(), ConstraintSet.BOTTOM);
        set.applyTo(mContainer);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mScroll.getLayoutParams();
        lp.height = -2;
        mScroll.setLayoutParams(lp);
        mIllustration.setType(mType);
        switch (mType) {
            case CARD:
                mIllustration.hide();
                mCard.setWord(getCurrent());
                mCard.show();
                break;
            case RECORDING:
                mRecording.setWord(getCurrent());
                mRecording.show();
                break;
            case SELECTION:
                mSelection.setWord(getCurrent());
                // Options are built from the whole group, so selection relies on mWords.
                mSelection.setOptions(WordResponse.getOptions(mWords, getCurrent()));
                mSelection.show();
                break;
            case FILLING:
                mFilling.setWord(getCurrent());
                mFilling.show();
                break;
            // Spelling ties the scroll bottom to the guideline, which is pinned to the top of the
            // spelling buttons. Height 0 (match constraint) then makes the scroll fill the space
            // above the buttons. The scroll's parent here is the container, since it was
            // reinserted above.
            case SPELLING:
                mScroll.scrollTo(0, 0);
                mSpelling.setWord(getCurrent());
                mSpelling.show();
                set.clone((ConstraintLayout) mScroll.getParent());
                set.connect(mScroll.getId(), ConstraintSet.BOTTOM, mGuideline.getId(), ConstraintSet.TOP);
                set.connect(mGuideline.getId(), ConstraintSet.TOP, mSpelling.getButtons().getId(), ConstraintSet.TOP);
                set.applyTo((ConstraintLayout) mGuideline.getParent());
                lp.height = 0;
                mScroll.setLayoutParams(lp);
                break;
            // Shows the group's words while fetching the next group. On failure only a toast
            // appears, and the next button stays hidden from hideAll().
            case SUMMARY:
                mIllustration.hide();
                mSummary.setVisibility(View.VISIBLE);
                mSummaryAdapter.setNewData(mWords);
                mUserRepo.getWords(new ResponseCallback<WordResponse>() {
                    @Override
                    public void onSuccess(WordResponse data) {
                        mBtnNext.setVisibility(View.VISIBLE);
                        // An empty result disables the next button and reports completion through
                        // the one-argument callback. Otherwise setWords() replaces the queue so
                        // the button can start the new group.
                        if (data.getWords().size() == 0) {
                            mBtnNext.setEnabled(false);
                            if (mListener != null)
                                mListener.onLearningComplete(true);
                        } else {
                            setWords(data.getWords());
                            mBtnNext.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        ToastUtils.showShort(e.getMsg());
                    }
                });
                break;
        }
    }

    private void hideAll() {
        mCard.hide();
        mDetail.hide();
        mSelection.hide();
        mRecording.hide();
        mFilling.hide();
        mSpelling.hide();
        mSummary.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
    }


    /**
     * Full volume on both channels, lowest priority, no loop, normal rate.
     */
    private void playSoundEffect(boolean correct) {
        mSoundPool.play(correct ? soundCorrect : soundIncorrect, 1, 1, 0, 0, 1);
    }

    /**
     * To be called when the screen goes away. It disposes the timer after saving its partial
     * period, frees audio, cancels every pending one-second delay so none of their callbacks run
     * later, and stores the session duration that the next first setWords() restores.
     */
    public void release() {
        if (mTimer != null)
            mTimer.release();
        if (mSoundPool != null)
            mSoundPool.release();
        if (mPlayer != null)
            mPlayer.release();
        for (Timer delay : mDelays)
            delay.cancel();
        mDelays.clear();
        sp.put("thisLearningDuration", thisLearningDuration);
        sp.remove("isFromHome");
    }

    /**
     * Each completed 50-tick period sends study time to the server.
     */
    private UpdateTimer mTimer = new UpdateTimer() {
        @Override
        void onFinish() {
            refreshTime();
        }

        @Override
        void onStopTiming() {
            //防止沙漏走得过程中界面发生切换从而计时停止的情形
            if (!isPageChanged) {
                if (mListener != null) {
                    mListener.onStopTiming();
                }
            }
        }
    };

    /**
     * Uses stop rather than pause, so both the report counter and the idle counter freeze until
     * resume().
     */
    public void pause() {
        if (mTimer != null)
            mTimer.stop();
    }

    public void resume() {
        if (mTimer != null)
            mTimer.resume();
    }

    /**
     * Must be called before startTiming(), since the timer pipelines write to these views on every
     * tick.
     */
    public void setTime(TextView tv50, TextView tv70) {
        mTv50 = tv50;
        mTv70 = tv70;
    }

    /**
     * Callbacks toward the screen. The two-argument onLearningComplete comes from
     * learningAccomplished(), with -1 when a time limit was reached and 0, 1 or 2 from the status
     * rules. The one-argument form fires only when the summary finds no further words, and does
     * nothing unless overridden.
     */
    public static abstract class StateListener {
        public abstract void onRefreshState(MoveWordBean bean);

        public abstract void onRefreshTime(UpdateTimeBean bean);

        public abstract void onLearningComplete(boolean isComplete, int userType);

        public void onLearningComplete(boolean isComplete) {
        }

        public abstract void onStartTiming();

        public abstract void onStopTiming();
    }

    /**
     * One-shot delay built on CountDownTimer: ticks are ignored, and onFinish runs once after the
     * given seconds. Each instance registers itself in mDelays so release() can cancel it.
     */
    abstract class Timer extends CountDownTimer {

        Timer(int seconds) {
            super(seconds * 1000, 1000);
            mDelays.add(this);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Session study time accumulated by refreshTime(). It is persisted by release(), restored for
     * the first group and compared with the stored "learningMoreTime".
     */
    private int thisLearningDuration;

    /**
     * Every delay created, kept only so release() can cancel them all.
     */
    private final List<Timer> mDelays = new ArrayList<>();

    /**
     * Two counters run off one shared one-second interval: lastTick counts toward the report
     * period, and controlTick toward the 70-tick idle stop. The flags freeze the counters while
     * the interval keeps ticking.
     */
    public abstract class UpdateTimer {
        private CompositeDisposable mDisposables;
        private AtomicLong lastTick = new AtomicLong(0);
        private AtomicLong controlTick = new AtomicLong(0);
        /**
         * isPaused freezes only lastTick; isStopped also freezes controlTick, and stop() sets
         * both.
         */
        private boolean isPaused, isStopped;

        /**
         * @param seconds 每到该秒数的整数倍则会提醒服务端更新数据;计时无操作满 70 秒则停止计时
         */
        void setTimer(int seconds) {
            // Restarting disposes the previous subscriptions first, so only one pair of pipelines
            // runs.
            if (mDisposables != null && !mDisposables.isDisposed()) mDisposables.dispose();
            mDisposables = new CompositeDisposable();
            // Ticks are produced on an io thread but observed on the main thread, because the
            // pipelines write to TextViews; share() feeds both pipelines from one interval.
            Observable<Long> timer = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .share();
            mDisposables.add(
                    timer.doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            // The report counter resumes from the partial period saved by
                            // release(). With 30 saved and a period of 50, the first emission is
                            // 30, and the server is called after 20 more unpaused seconds.
                            lastTick.set(SPUtils.getInstance("userInfo").getInt("secondsTillLastFinish", 0));
                            secondsTillLastFinish = (int) lastTick.get();
                        }
                    }).map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            // The value passed on is the counter, not the interval's own count;
                            // while paused, the same value repeats.
                            long tick = isPaused ? lastTick.get() : lastTick.getAndIncrement();
                            mTv50.setText("50s:" + tick % seconds);
                            return tick;
                        }
                    }).filter(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            // Counts unpaused ticks since the last report; release() saves it as
                            // the partial period.
                            if (!isPaused)
                                secondsTillLastFinish++;
                            // Zero is excluded so a fresh count does not report at once, and
                            // nothing passes while paused.
                            return aLong > 0 && aLong.intValue() % seconds == 0 && !isPaused;
                        }
                    }).doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            secondsTillLastFinish = 0;
                            LogUtils.e("=====>finish", aLong.intValue());
                            UpdateTimer.this.onFinish();
                        }
                    }).subscribe());
            mDisposables.add(timer.map(new Function<Long, Long>() {
                @Override
                public Long apply(Long aLong) throws Exception {
                    long tick = isStopped ? controlTick.get() : controlTick.getAndIncrement();
                    mTv70.setText("70s:" + tick % 70);
                    return tick;
                }
            })
                    .filter(new Predicate<Long>() {
                        @Override
                        public boolean test(Long aLong) throws Exception {
                            // After 70 unstopped ticks since the last resetControl(), the counter
                            // restarts at zero, both counters freeze and the controller is told.
                            // Each new page calls resetControl() when a listener is set, so only
                            // 70 seconds on one page triggers this.
                            return aLong > 0 && aLong.intValue() % 70 == 0 && !isStopped;
                        }
                    })
                    .doOnNext(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            controlTick.set(0);
                            stop();
                            onStopTiming();
                        }
                    }).subscribe());
        }

        abstract void onFinish();

        abstract void onStopTiming();

        private int secondsTillLastFinish;

        //暂停
        void pause() {
            isPaused = true;
            LogUtils.e("=====>pause", lastTick.get());
        }

        /**
         * Also clears both flags, so showing a new page ends any pause or stop.
         */
        void resetControl() {
            controlTick.set(0);
            isPaused = false;
            isStopped = false;
        }

        //恢复
        void resume() {
            isPaused = false;
            isStopped = false;
        }

        // 停止
        void stop() {
            // Stopping always includes pausing, so the report counter freezes together with the
            // idle counter.
            isStopped = true;
            pause();
        }

        /**
         * Saves the partial period before disposing, so the next setTimer() continues it rather
         * than starting from zero.
         */
        public void release() {
            SPUtils.getInstance("userInfo").put("secondsTillLastFinish", secondsTillLastFinish);
            if (mDisposables != null && !mDisposables.isDisposed()) mDisposables.dispose();
        }
    }
}
