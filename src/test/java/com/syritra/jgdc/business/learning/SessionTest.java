/*
 * Robolectric tests of a day's learning session, from start to summary or end screen. Each test
 * signs in as its own account and prepares book 1 on the server. It then starts the session
 * through LearningManager as the home panel does, drives LearningActivity's buttons, and checks
 * both the views and the server's replies. await turns a repository callback into a returned value
 * by polling. startFromHome and session chain it, know and spell wrap the common button steps, and
 * SessionMediaTest reuses await and session. setUp resets the media provider and the
 * LearningManager singleton before each test, and screen keeps the last session's controller so a
 * test can take that activity through its lifecycle.
 */
package com.syritra.jgdc.business.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import android.graphics.Rect;
import android.text.Spannable;
import android.view.MenuItem;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.FeedbackSheet;
import com.syritra.jgdc.business.learning.widget.Recording;
import com.syritra.jgdc.business.learning.widget.SpellingSettingsDialog;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.response.WordFeedbackResponse;
import app.dialog2.CommonDialog;
import app.learning.LearningController;
import app.learning.LearningStage;
import app.learning.media.AudioPlayer;
import query.span.QueryWordSpan;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowToast;
import com.syritra.jgdc.data.http.response.BookListResponse;
import com.syritra.jgdc.data.http.response.CalendarResponse;
import com.syritra.jgdc.data.http.response.LoginResponse;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import base.common.library.http.exception.ApiException;
import e.d.a.http.ResultCallback;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import vocabulary.LearningManager;

/** A day's session against the backend replacement: LearningActivity and the widgets it opens. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Set by session() each time. A test that backs out of its session uses it to pause, stop and
     * destroy that activity.
     */
    static org.robolectric.android.controller.ActivityController<LearningActivity> screen;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer plays any pronunciation URL as a one-second sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Drops the singleton so each test starts without words, status or a book list cached by
        // an earlier test.
        LearningManager.sInstance = null;
    }

    /** Waits for one repository call and hands back its data (or fails with the server's message). */
    static <T> T await(java.util.function.Consumer<ResultCallback<T>> call) throws Exception {
        // Holds at most the first answer: the data itself, or an AssertionError standing for a
        // failure.
        final List<Object> out = new ArrayList<>();
        call.accept(new ResultCallback<T>() {
            public void onStart() { }
            // A null result is stored as the empty string so it still counts as an answer. Callers
            // typed String or Object, such as the resetBook and setWordVideoEnabled calls, receive
            // it as is.
            public void onSuccess(T data) { out.add(data == null ? "" : data); }
            // A server-side refusal becomes an AssertionError carrying the server's message, so
            // the test fails with that text.
            public void onFailure(ApiException e) { out.add(new AssertionError(e.getMsg())); }
            public void onError(Throwable e) { out.add(new AssertionError(e)); }
            public void onFinish() { }
        });
        // Polls at most 100 rounds, idling 50 each, before giving up with "no answer".
        for (int i = 0; i < 100 && out.isEmpty(); i++) SignIn.idle(50);
        if (out.isEmpty()) throw new AssertionError("no answer");
        // The failure is rethrown here, on the test thread, because an error thrown inside the
        // callback would not fail the test.
        if (out.get(0) instanceof AssertionError) throw (AssertionError) out.get(0);
        // The cast is unchecked, so a mistyped T only fails where the caller first uses the value.
        @SuppressWarnings("unchecked") T t = (T) out.get(0);
        return t;
    }

    /** Signs in, picks the free book and presses start the way the home panel does; returns the screen opened. */
    static Intent startFromHome(String phone, boolean paid) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as(phone);
        // Each call waits for its answer before the next, so book 1's reset, the book choice and
        // the learning mode are all settled on the server before the status check.
        SessionTest.<String>await(cb -> new UserRepo().resetBook(1, cb));
        SessionTest.<String>await(cb -> new UserRepo().changeUserBook("1", cb));
        SessionTest.<String>await(cb -> new UserRepo().setLearningMode(3, cb));
        // Paid status is written only to the local userInfo preferences, which the session reads.
        // The server account itself stays unpaid.
        if (paid) RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit()
                .putInt("userStatus", 2).putInt("userStatusIgnoringExp", 2).putBoolean("isUserPaid", true).commit();
        // The manager is dropped again so checkUserStatus loads the status of the account signed
        // in above.
        LearningManager.sInstance = null;
        // Empties the queue so the intent found below can only come from this start.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // Does what the home panel's start button does, and starts the next screen asynchronously.
        LearningManager.getInstance().checkUserStatus(new UserRepo());
        Intent next = null;
        // Takes the first intent that appears within 60 rounds of 50. It may return null, which
        // session() then rejects.
        for (int i = 0; i < 60 && next == null; i++) {
            SignIn.idle(50);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Signs in, sets three new words a day, picks the free book and opens the session the start button opens. */
    static LearningActivity session(String phone, boolean paid) throws Exception {
        Intent next = startFromHome(phone, paid);
        assertNotNull(next);
        assertEquals(LearningActivity.class.getName(), next.getComponent().getClassName());
        // The built controller is kept in screen for tests that later tear the activity down.
        screen = Robolectric.buildActivity(LearningActivity.class, next).setup();
        LearningActivity a = screen.get();
        // Words arrive asynchronously, so it waits at most 60 rounds for the controller's current
        // word. The activity is returned even if none came.
        for (int i = 0; i < 60 && a.mController.getCurrent() == null; i++) SignIn.idle(50);
        return a;
    }

    /** "I know it" on the card, then on from the word's detail. */
    static void know(LearningActivity a) throws Exception {
        a.findViewById(R.id.btn_recognize).performClick();
        SignIn.idle(300);
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
    }

    /** Types text on the spelling keyboard and confirms it; returns the background resource the answer is marked with. */
    static int spell(LearningActivity a, String text) {
        // Sets the whole text at once rather than key by key, then confirms.
        a.mSpelling.etWord.setText(text);
        a.mSpelling.mBtnConfirm.performClick();
        // Reads the resource id the field's new background was created from, which tells whether
        // the answer was marked correct or incorrect.
        return shadowOf(a.mSpelling.etWord.getBackground()).getCreatedFromResId();
    }

    static List<String> names(List<WordBean> words) {
        List<String> out = new ArrayList<>();
        // Word texts in list order, so sessions and lists can be compared by name.
        for (WordBean w : words) out.add(w.getWord());
        return out;
    }

    @Test
    public void answersMoveWordsOnTheServerAndTheNextSessionSeesThem() throws Exception {
        LearningActivity a = session("13900030001", true);
        List<String> first = names(a.mWords);
        // A session holds three new words, and the card shows the first one.
        assertEquals(3, first.size());
        assertEquals(View.VISIBLE, a.mCard.getVisibility());
        assertEquals(first.get(0), a.mController.getCurrent().getWord());
        assertTrue(!a.mTv50.isShown());                                  // the debug figures stay hidden

        a.findViewById(R.id.btn_recognize).performClick();          // known: its detail, then continue
        SignIn.idle(500);
        assertEquals(View.VISIBLE, a.mDetail.getVisibility());
        // Compares global visible rectangles to check that the detail's word and the button bar do
        // not overlap on screen.
        android.graphics.Rect word = new android.graphics.Rect();
        android.graphics.Rect buttons = new android.graphics.Rect();
        a.mDetail.mTvWord.getGlobalVisibleRect(word);
        a.mDetailButtons.getGlobalVisibleRect(buttons);
        assertTrue("the word clear of the buttons", SignIn.onScreen(a.mDetail.mTvWord) && !android.graphics.Rect.intersects(word, buttons));
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
        // The second word is not known, so the in-session remembering page shows. This account has
        // no memory-video path in this test.
        a.findViewById(R.id.btn_un_recognize).performClick();       // not known: the remembering page
        SignIn.idle(500);
        assertEquals(View.VISIBLE, a.mRemembering.getVisibility());
        a.findViewById(R.id.btn_go_detail).performClick();
        SignIn.idle(300);
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
        // The third word is marked mastered, which ends the first pass over the three.
        a.findViewById(R.id.btn_predominate).performClick();        // mastered
        SignIn.idle(800);

        // the word not known comes back in this pass; the counts shown are the server's
        assertEquals(LearningStage.CARD, a.mController.getType());
        assertEquals(first.get(1), a.mController.getCurrent().getWord());
        // The new-word figure starts with a space before the count, 3 here, matching the server's
        // new-word count.
        assertTrue(a.mTvNew.getText().toString().startsWith(" 3"));
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        assertEquals(3, me.getTodayCache().getNewWordCount());
        assertEquals(3, me.getLearntWordCount());
        // the next session of the day starts with new words: none of the three is due today
        WordResponse again = SessionTest.<WordResponse>await(cb -> new UserRepo().getWords(cb));
        // None of the three words returned by a fresh getWords call is from this session, and
        // there are again three.
        for (String w : names(again.getWords())) assertTrue(w, !first.contains(w));
        assertEquals(3, again.getWords().size());

        // stage order (a free book has no recording round): the word known at once waits, the one learnt
        // in this pass goes on to the choice of meanings
        a.findViewById(R.id.btn_recognize).performClick();
        SignIn.idle(300);
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
        // After the second word is known, the controller moves it to the choice of meanings.
        assertEquals(LearningStage.SELECTION, a.mController.getType());
        assertEquals(first.get(1), a.mController.getCurrent().getWord());
        assertEquals(View.VISIBLE, a.mSelection.getVisibility());
    }

    @Test
    public void aSessionLeftHalfwayIsOfferedToContinueWhereItStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LearningActivity a = session("13900030010", true);
        // Masters the first word, so the session stops partway with a new current word.
        a.findViewById(R.id.btn_predominate).performClick();
        SignIn.idle(300);
        WordBean current = a.mController.getCurrent();
        // Tears the session down through the controller kept in screen, as backing out would.
        screen.pause().stop().destroy();                                 // back out of the session
        // the home panel's start button again
        while (shadowOf(app).getNextStartedActivity() != null) { }
        LearningManager.getInstance().checkUserStatus(new UserRepo());
        SignIn.idle(300);
        // With a session half done, the start button opens the continue screen instead of a new
        // session.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ContinueActivity.class.getName(), next.getComponent().getClassName());
        ContinueActivity cont = Robolectric.buildActivity(ContinueActivity.class, next).setup().get();
        cont.findViewById(R.id.btn_continue).performClick();
        SignIn.idle(500);
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(LearningActivity.class.getName(), next.getComponent().getClassName());
        LearningActivity b = Robolectric.buildActivity(LearningActivity.class, next).setup().get();
        SignIn.idle(300);
        // Identity, not equality: the resumed session must hold the very same WordBean. This can
        // only hold because LearningManager is not reset between the two sessions.
        assertTrue(b.mController.getCurrent() == current);
        assertEquals(View.VISIBLE, b.mCard.getVisibility());
    }

    @Test
    public void startWithoutABookChosenDoesNotCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13900030099");                                       // a new user: no book chosen, none stored
        BookListResponse books = SessionTest.<BookListResponse>await(cb -> new UserRepo().getBookList(cb));
        // The manager must hold the same response object that the getBookList call returned, not
        // merely an equal one.
        assertTrue(books.getActiveBook() == null && LearningManager.getInstance().getBookListResponse() == books);
        while (shadowOf(app).getNextStartedActivity() != null) { }
        LearningManager.getInstance().checkUserStatus(new UserRepo());  // the home panel's start button, the list held
        SignIn.idle(300);
        // With no active book, start opens no screen at all, and the test passes as long as
        // nothing throws.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void trialSessionMovesNothingAndEndsAtTrialCompleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LearningActivity a = session("13900030002", false);
        // An unpaid account runs in trial, with the buy button shown.
        assertTrue(a.mInTrial);
        assertEquals(View.VISIBLE, a.mBtnBuy.getVisibility());
        int n = a.mWords.size();
        // Masters every word of the trial, one click each.
        for (int i = 0; i < n; i++) {
            a.findViewById(R.id.btn_predominate).performClick();
            SignIn.idle(100);
        }
        Intent end = shadowOf(app).getNextStartedActivity();
        assertNotNull(end);
        assertEquals(TrialCompletedActivity.class.getName(), end.getComponent().getClassName());
        // The session finishes itself once the trial-completed screen starts.
        assertTrue(a.isFinishing());
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        // A trial moves no word on the server, so its learnt count stays 0.
        assertEquals(0, me.getLearntWordCount());
    }

    @Test
    public void paidSessionPastTenMinutesEndsAtShare() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LearningActivity a = session("13900030003", true);
        // today's minutes as the server's learning-time reply leaves them
        app.getSharedPreferences("userInfo", 0).edit().putInt("todayLearningDuration", 10).commit();
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.btn_predominate).performClick();
            SignIn.idle(200);
        }
        Intent end = shadowOf(app).getNextStartedActivity();
        assertNotNull(end);
        assertEquals(ShareActivity.class.getName(), end.getComponent().getClassName());
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        // Unlike a trial, a paid session moves all three words on the server.
        assertEquals(3, me.getLearntWordCount());
    }

    @Test
    public void paidSessionUnderTenMinutesGoesOnToTheSummary() throws Exception {
        LearningActivity a = session("13900030004", true);
        List<String> words = names(a.mWords);
        for (int i = 0; i < 3; i++) {
            a.findViewById(R.id.btn_predominate).performClick();
            SignIn.idle(200);
        }
        // An extra idle lets the summary and the next group load after the last word.
        SignIn.idle(800);
        assertEquals(LearningStage.SUMMARY, a.mController.getType());
        assertEquals(View.VISIBLE, a.mCvContainerSummary.getVisibility());
        // Row 2 of the summary list carries the third word, so the three rows are laid out in
        // session order.
        assertEquals(words.get(2), SignIn.rowText(a.mRvSummary, 2, R.id.tv_word));   // the three words, laid out
        assertEquals(View.VISIBLE, a.mBtnNext.getVisibility());   // the next group came from the server
        assertTrue(!a.isFinishing());
    }

    @Test
    public void wordDetailShowsTheWordItsTabsAndSavesTheFavourite() throws Exception {
        LearningActivity a = session("13900030005", false);
        WordBean word = a.mController.getCurrent();
        a.findViewById(R.id.btn_recognize).performClick();
        // The longer idle lets the detail's word data load after the card is left.
        SignIn.idle(1500);
        Detail d = a.mDetail;
        assertEquals(View.VISIBLE, d.getVisibility());
        assertTrue(d.mTvWord.getText().toString().startsWith(word.getWord()));
        assertTrue(d.mTvPhonetic.getText().toString().contains(word.getPhoneticSymbol()));
        assertEquals(word.getDefinition(), d.mTvDefinition.getText().toString());
        assertTrue(d.mTvSentence.getText().length() > 0);
        // The detail's pager has exactly two tabs for this word.
        assertEquals(2, d.mViewPager.getAdapter().getCount());       // the Jiguang and Collins tabs
        assertEquals(View.VISIBLE, d.mViewPager.getVisibility());
        d.phoneticSpan.onClick();                                    // the phonetic plays the word
        SignIn.idle(300);
        // The player is reached through a static accessor on the controller. Its source must be
        // the word's own pronunciation URL.
        AudioPlayer player = LearningController.getPlayer(a.mController);
        assertEquals(word.getPronunciationURL(), player.audioSource);
        assertTrue(player.mPlayer.isPlaying());

        // The checkbox is set pressed before each click, as a finger press would leave it.
        d.mCbCollection.setPressed(true);
        d.mCbCollection.performClick();
        SignIn.idle(800);
        assertTrue(d.mCbCollection.isChecked());
        assertTrue(word.isCollected());
        // Book 1's trial list starts with this session's first word, so its flag shows what the
        // server saved.
        WordResponse trial = SessionTest.<WordResponse>await(cb -> new UserRepo().getTrialWords(1, cb));
        assertTrue(trial.getWords().get(0).isCollected());
        // A second press and click clears the favourite, and the server's flag follows.
        d.mCbCollection.setPressed(true);
        d.mCbCollection.performClick();
        SignIn.idle(800);
        trial = SessionTest.<WordResponse>await(cb -> new UserRepo().getTrialWords(1, cb));
        assertTrue(!trial.getWords().get(0).isCollected());
    }

    @Test
    public void wordScreenShowsTheDetailOfEachWordOfAList() throws Exception {
        SignIn.as("13900030011");
        List<WordBean> words = SessionTest.<WordResponse>await(cb -> new UserRepo().getTrialWords(1, cb)).getWords().subList(0, 2);
        // Opens the list's word screen on index 0. The next button then moves the same Detail view
        // to the second word.
        WordActivity w = Robolectric.buildActivity(WordActivity.class, WordActivity.createIntent(words, 0)).setup().get();
        SignIn.idle(1500);
        Detail d = w.findViewById(R.id.detail);
        assertTrue(d.mTvWord.getText().toString().startsWith(words.get(0).getWord()));
        assertEquals(words.get(0).getDefinition(), d.mTvDefinition.getText().toString());
        w.findViewById(R.id.btn_next).performClick();
        SignIn.idle(1500);
        assertTrue(d.mTvWord.getText().toString().startsWith(words.get(1).getWord()));
        assertEquals(2, d.mViewPager.getAdapter().getCount());
    }

    @Test
    public void tappingAWordInTheSentenceLooksItUp() throws Exception {
        LearningActivity a = session("13900030006", false);
        a.findViewById(R.id.btn_recognize).performClick();
        SignIn.idle(1000);
        TextView sentence = a.mDetail.mTvSentence;
        Spannable text = (Spannable) sentence.getText();
        QueryWordSpan span = null;
        // Finds the sentence's clickable span whose text matches the current word, ignoring case.
        for (QueryWordSpan q : text.getSpans(0, text.length(), QueryWordSpan.class)) {
            if (q.text.toString().equalsIgnoreCase(a.mController.getCurrent().getWord())) span = q;
        }
        assertNotNull(span);
        // Sends the span a tap at its start offset, with a 40 by 20 rectangle as the tapped area.
        span.notifyClick(sentence, text, false, 10, 10, 0, text.getSpanStart(span), new Rect(0, 0, 40, 20));
        PopupWindow popup = a.mDetail.queryWordPopup;
        SignIn.waitFor("the word's popup (after the query's 1 s debounce and the server's answer)", popup::isShowing);
        assertEquals(a.mController.getCurrent().getWord(), ((TextView) popup.getContentView().findViewById(R.id.tv_word)).getText().toString());
        assertTrue(((TextView) popup.getContentView().findViewById(R.id.tv_translation)).getText().length() > 0);
    }

    @Test
    public void turningTheWordVideoOffIsSavedAndTheSessionFollowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LearningActivity a = session("13900030007", false);
        // The raw casts let an Object-typed callback stand where these calls expect their own data
        // type. Both switches are put on first, so the test starts from the defaults.
        SessionTest.<Object>await(cb -> new UserRepo().setWordVideoEnabled(true, (ResultCallback) cb));   // the defaults
        SessionTest.<Object>await(cb -> new UserRepo().setRememberingSentenceEnabled(true, (ResultCallback) cb));
        SignIn.idle(500);
        assertNotNull(a.mController.getCurrent().getJgVideo());         // the first word has a memory video
        // Calling spellingHint opens the settings dialog, as the session menu does.
        a.mController.spellingHint();                                    // the session menu's settings
        SignIn.idle(300);
        SpellingSettingsDialog dialog = a.mSpelling.settingsDialog;
        assertTrue(dialog.isShowing());
        assertTrue(dialog.mSwitchJGVideo.isChecked());
        dialog.mSwitchJGVideo.performClick();
        SignIn.idle(800);
        assertTrue(!dialog.mSwitchJGVideo.isChecked());
        // Switching the video off is saved in two places: the local userInfo preference and the
        // server's config.
        assertTrue(!app.getSharedPreferences("userInfo", 0).getBoolean("jgWordVideoEnabled", true));
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        assertTrue(!me.getConfig().getJgVideo().isSwitchState());
        dialog.dismiss();
        SignIn.idle(300);
        // a word not known now opens the remembering page instead of its video
        a.findViewById(R.id.btn_un_recognize).performClick();
        SignIn.idle(500);
        assertEquals(View.VISIBLE, a.mRemembering.getVisibility());
        // No activity is started: the video screen is skipped entirely.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        // The switch is put back on at the server, since the server keeps it after the test.
        SessionTest.<Object>await(cb -> new UserRepo().setWordVideoEnabled(true, (ResultCallback) cb));
    }

    @Test
    public void aWrongWordIsReportedWithTheServersOptions() throws Exception {
        LearningActivity a = session("13900030008", false);
        String word = a.mController.getCurrent().getWord();
        MenuItem item = a.mAmvMenu.getMenu().findItem(R.id.action_feedback);
        // The feedback sheet is opened through the menu handler, as a tap on the menu item would.
        a.onOptionsItemSelected(item);
        SignIn.idle(1000);
        FeedbackSheet sheet = a.mFeedbackSheet;
        android.support.v7.widget.RecyclerView tags = sheet.getDialog().findViewById(R.id.rv_tags);
        @SuppressWarnings("unchecked") List<WordFeedbackResponse.FeedbackBean> options =
                ((com.chad.library.adapter.base.BaseQuickAdapter<WordFeedbackResponse.FeedbackBean, ?>) tags.getAdapter()).getData();
        assertEquals("释义有误", options.get(0).getName());
        assertEquals(1, options.get(options.size() - 1).getItemType());
        sheet.getDialog().findViewById(R.id.btn_confirm).performClick();   // nothing chosen: refused
        assertEquals("请至少选择一项~", ShadowToast.getTextOfLatestToast());
        SignIn.idle(100);
        // Choosing the first option makes the second confirm succeed, after which the sheet
        // closes.
        tags.getLayoutManager().findViewByPosition(0).performClick();
        sheet.getDialog().findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(1000);
        assertEquals("感谢你的反馈~", ShadowToast.getTextOfLatestToast());
        assertTrue(!sheet.isVisible());
    }

    @Test
    public void aSpokenSentenceIsRecordedUploadedAndScored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front so recording starts without a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LearningActivity a = session("13900030009", false);
        // Jumps straight to the recording stage for the current word, since a free book has no
        // recording round.
        a.mController.showWord(a.mController.getCurrent(), LearningStage.RECORDING);
        Recording rec = a.mRecording;
        assertEquals(View.VISIBLE, rec.getVisibility());
        rec.findViewById(R.id.btn_record).performClick();
        SignIn.idle(200);
        // Recording has started. The second click on the same button stops it and uploads the
        // file.
        assertTrue(rec.recorder.isRecording());
        // the microphone of this host: Robolectric's recorder writes no sound, so the file gets an AMR frame
        Files.write(rec.recorder.getOutputFile().toPath(), "#!AMR\n0123456789abcdef".getBytes("UTF-8"));
        rec.findViewById(R.id.btn_record).performClick();
        SignIn.idle(1500);
        assertTrue(!rec.recorder.isRecording());
        assertEquals(View.VISIBLE, rec.mTvScore.getVisibility());
        // The score text only has to contain a number.
        assertTrue(rec.mTvScore.getText().toString().matches(".*\\d+.*"));
    }

    @Test
    public void spellingFollowsTheChoiceOfMeaningsAndMarksEachAnswer() throws Exception {
        LearningActivity a = session("13900030012", true);
        List<String> first = names(a.mWords);
        // Known at once, so this word goes straight to the spelling stage.
        know(a);                                                        // known at once: waits for the spelling
        a.findViewById(R.id.btn_un_recognize).performClick();           // not known: remembering, its detail, on
        SignIn.idle(500);
        a.findViewById(R.id.btn_go_detail).performClick();
        SignIn.idle(300);
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
        a.findViewById(R.id.btn_predominate).performClick();           // mastered: done with
        SignIn.idle(300);
        // The word that was not known comes back in this pass and is known now, which leads it to
        // the choice of meanings.
        know(a);                                                        // the word not known comes back, known now
        assertEquals(LearningStage.SELECTION, a.mController.getType());
        RecyclerView options = a.mSelection.findViewById(R.id.rv_options);
        // The options are WordBeans, so the right answer's position is the index of the current
        // word in the adapter's data.
        int right = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) options.getAdapter()).getData().indexOf(a.mController.getCurrent());
        options.getLayoutManager().findViewByPosition(right).findViewById(R.id.btn_option).performClick();
        SignIn.idle(1500);

        // selection -> spelling: the word known at once, then the one chosen right
        assertEquals(LearningStage.SPELLING, a.mController.getType());
        assertEquals(View.VISIBLE, a.mSpelling.getVisibility());
        assertTrue(a.mAmvMenu.getMenu().findItem(R.id.action_spelling_settings).isVisible());
        // The feedback sounds are read from the controller's SoundPool, cleared first so only
        // plays from here on count.
        SoundPool sounds = LearningController.getSoundPool(a.mController);
        shadowOf(sounds).clearPlayed();
        assertEquals(first.get(0), a.mController.getCurrent().getWord());
        assertEquals(R.drawable.bg_button_learning_recognize_correct, spell(a, first.get(0)));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.correct));
        SignIn.idle(1500);
        assertEquals(first.get(1), a.mController.getCurrent().getWord());
        // One extra trailing letter makes the answer wrong, which plays the wrong sound.
        assertEquals(R.drawable.bg_button_learning_recognize_incorrect, spell(a, first.get(1) + "e"));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.wrong));
        // After a wrong spelling the detail is shown. Confirming brings the same word back to
        // spell again.
        SignIn.idle(1500);                                               // the answer is shown, then the word comes again
        assertEquals(View.VISIBLE, a.mDetail.getVisibility());
        a.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(300);
        assertEquals(LearningStage.SPELLING, a.mController.getType());
        assertEquals(first.get(1), a.mController.getCurrent().getWord());
        // Once the retry is right, every word has been spelt, and the session moves to the
        // summary.
        spell(a, first.get(1));
        SignIn.idle(1500);
        assertEquals(LearningStage.SUMMARY, a.mController.getType());
        assertEquals(View.VISIBLE, a.mCvContainerSummary.getVisibility());
        // each word moved once, at its card; the spelling answers move nothing more
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        assertEquals(3, me.getTodayCache().getNewWordCount());
        // The spelling answers record no reviews on the server; only the three new words count.
        assertEquals(0, me.getTodayCache().getReviewedWordCount());
    }

    @Test
    public void aPhraseIsSpeltOnTheKeyboardWithItsSpaceInAnyCase() throws Exception {
        LearningActivity a = session("13900030013", true);
        WordBean phrase = a.mController.getCurrent();
        // Renames the current bean locally to a phrase with a space and shows it at the spelling
        // stage directly.
        phrase.setWord("ice cream");
        a.mController.showWord(phrase, LearningStage.SPELLING);
        // the check ignores case but compares the whole phrase, so the keyboard must let its space through
        assertEquals(R.drawable.bg_button_learning_recognize_correct, spell(a, "Ice Cream"));
    }

    @Test
    public void turningSpellingOffIsSavedAndTheNextWordSkipsTheSpelling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LearningActivity a = session("13900030014", true);
        // All three words are known at once, so the session goes straight to spelling.
        for (int i = 0; i < 3; i++) know(a);                            // every word known at once: straight to spelling
        assertEquals(LearningStage.SPELLING, a.mController.getType());
        a.onOptionsItemSelected(a.mAmvMenu.getMenu().findItem(R.id.action_spelling_settings));
        SignIn.idle(300);
        SpellingSettingsDialog dialog = a.mSpelling.settingsDialog;
        assertTrue(dialog.isShowing());
        assertEquals("拼写练习", dialog.mSwitchSpelling.mTvTitle.getText().toString());
        dialog.mSwitchSpelling.performClick();                          // asks first
        SignIn.idle(300);
        ((CommonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_positive).performClick();
        SignIn.idle(800);
        assertTrue(!dialog.isShowing());
        // The choice is saved locally, as spellingEnabled false, and on the server, where
        // getJumpSpell becomes 1.
        assertTrue(!app.getSharedPreferences("userInfo", 0).getBoolean("spellingEnabled", true));
        LoginResponse me = SessionTest.<LoginResponse>await(cb -> new UserRepo().isSignedIn(cb));
        assertEquals(1, me.getJumpSpell());
        // Skipping the word on screen, with spelling now off, leads straight to the summary.
        a.mSpellingButtons.btnSkip.performClick();                      // the word on screen is let go: the others are not spelt
        SignIn.idle(500);
        assertEquals(LearningStage.SUMMARY, a.mController.getType());
        assertEquals(View.VISIBLE, a.mCvContainerSummary.getVisibility());
        assertEquals(View.GONE, a.mSpelling.getVisibility());
    }

    @Test
    public void theTimerReportsFiftySecondsOfLearningToTheServer() throws Exception {
        TestScheduler seconds = new TestScheduler();                    // the timer's ticker runs on the computation scheduler
        // Every computation-scheduler request gets the test scheduler, so the timer's seconds pass
        // only when advanceTimeBy moves them.
        RxJavaPlugins.setComputationSchedulerHandler(s -> seconds);
        try {
            session("13900030015", true);
            SignIn.idle(300);
            // Exactly 50 seconds pass, and the idle afterwards lets the duration report reach the
            // server.
            seconds.advanceTimeBy(50, TimeUnit.SECONDS);
            SignIn.idle(1000);
            // The range from 0 to Long.MAX_VALUE takes in every day, so the single day of history
            // is today.
            CalendarResponse days = SessionTest.<CalendarResponse>await(cb -> new UserRepo().getStartupSummary(0, Long.MAX_VALUE, cb));
            assertEquals(1, days.getHistory().size());
            assertEquals(50, days.getHistory().get(0).getDuration());   // seconds, as the home calendar reads them
        } finally {
            // Restores the default scheduler even on failure, so later tests get real computation
            // threads.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}
