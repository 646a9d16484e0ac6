/*
 * Drives the review tab and the screens its blocks open under Robolectric against the server, with
 * each test signing in a phone from newPhone. learn moves words to RECOGNIZE through UserRepo and
 * saves each result, so both the server and the local "totalWords" count change. Game tests build
 * a ReviewFlutterActivity after clearing the channels and play the Dart side with
 * MethodChannel.simulateCallFromDart. call waits until a handler answers, and wordIds reads word
 * ids out of the JSON answers. Started screens are checked either as the very next intent (opened,
 * noneStarted) or as the next intent of a class (started); the After hook idles the main looper.
 */
package com.syritra.jgdc.business.review;

import static com.syritra.jgdc.SignIn.tap;
import static com.syritra.jgdc.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.flashing.activity.FlashingMainActivity;
import com.syritra.jgdc.business.me.ExamCompletedActivity;
import com.syritra.jgdc.business.me.MeFlutterActivity;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.fragment.ReadingOriginFragment;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.http.request.MoveWordRequest;
import com.syritra.jgdc.data.repository.UserRepo;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.RecordingResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The review tab against the backend replacement: its menu and the screens each block opens, radio reading,
 * and the review games' channels answered by the app's own handlers (the Dart side played by the Flutter stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A phone of the review range not used before on this backend (its state lives as long as the server runs). */
    private static String newPhone(int job) {
        // "1390008", then the job digit, then three random digits padded with zeros. For example,
        // job 3 with a draw of 7 gives 13900083007.
        return "1390008" + job + String.format("%03d", new java.util.Random().nextInt(1000));
    }

    /** The next started activity of that class (others started meanwhile are skipped). */
    private static Intent started(Class<? extends Activity> cls) throws Exception {
        // Delegates to SignIn.started with a bound of 30.
        return SignIn.started(cls, 30);
    }

    /** The screen a tap opened: the very next started activity. */
    private static Intent opened(Class<? extends Activity> cls) {
        // Only the very next started intent is looked at; unlike started, this fails if another
        // screen came first.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void noneStarted() throws Exception {
        SignIn.idle(300);
        Intent next = shadowOf(app()).getNextStartedActivity();
        // The message is the started class name, so a failure names the screen that opened.
        assertNull(next == null ? null : next.getComponent().getClassName(), next);
    }

    private static ReviewFragment openReviewTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager page 2 is where the ReviewFragment is expected.
        main.mVpContainer.setCurrentItem(2, false);
        SignIn.idle(500);
        while (shadowOf(app()).getNextStartedActivity() != null) ; // the screens the sign-in opened
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first ReviewFragment attached; the AssertionError follows if there is
            // none.
            if (f instanceof ReviewFragment) return (ReviewFragment) f;
        }
        throw new AssertionError("no review tab");
    }

    /** Learns words through the app's own repository (as the learning screen does), which also counts them locally. */
    private static void learn(int... wordIds) throws Exception {
        UserRepo repo = new UserRepo();
        // A one-element array so the callbacks can count completed moves.
        int[] done = {0};
        for (int id : wordIds) {
            // Each id moves to RECOGNIZE on the server, one request per id.
            repo.moveWord(id, MoveWordRequest.State.RECOGNIZE, new e.d.a.http.SimpleCallback<com.syritra.jgdc.data.bean.MoveWordBean>() {
                @Override
                public void onSuccess(com.syritra.jgdc.data.bean.MoveWordBean data) {
                    // Saving the result is what raises the local "totalWords" count that the
                    // choose-meaning block checks.
                    repo.saveMoveWordResult(data); // as the learning screen's MoveWordCallback does
                    done[0]++;
                }
            });
            // A short idle between requests lets each one go out.
            SignIn.idle(100);
        }
        // The wait ends only once every id's onSuccess has run.
        waitFor("words learned", () -> done[0] == wordIds.length);
    }

    private static int[] range(int from, int count) {
        int[] ids = new int[count];
        // Consecutive ids: range(1001, 24) gives 1001 through 1024.
        for (int i = 0; i < count; i++) ids[i] = from + i;
        return ids;
    }

    private static RecordingResult call(String channel, String method, Map<String, Object> args) throws Exception {
        // A null result means no handler is registered on that channel.
        RecordingResult result = MethodChannel.simulateCallFromDart(channel, method, args);
        assertNotNull("no handler on " + channel, result);
        // The status leaves PENDING once the handler replies, whether it succeeds, fails or is not
        // implemented.
        waitFor(method + " answered", () -> result.status != RecordingResult.Status.PENDING);
        return result;
    }

    private static Map<String, Object> args(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Arguments are read as key and value pairs, each key cast to String. An odd count throws
        // at the last key.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the review menu ----

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void reviewBlocksOpenTheirScreens() throws Exception {
        SignIn.as(newPhone(1));
        ReviewFragment tab = openReviewTab();
        View root = tab.getView();
        // On a 360×640 dp screen, the last block must be on screen.
        assertTrue("the last block is in view", SignIn.onScreen(root.findViewById(R.id.block_vocabulary_test)));

        tap(root.findViewById(R.id.block_reading));
        // Each tap is checked against the very next intent, so a second screen opened by the same
        // tap would show up at the following check.
        opened(RadioReadingActivity.class);
        tap(root.findViewById(R.id.block_flashing));
        opened(FlashingMainActivity.class);
        tap(root.findViewById(R.id.block_elimination));
        // The flutterRoute extra names the Dart route each block opens.
        assertEquals("/wordGame", opened(ReviewFlutterActivity.class).getStringExtra("flutterRoute"));
        tap(root.findViewById(R.id.block_select_english));
        assertEquals("/reviewChooseWordBooks", opened(ReviewFlutterActivity.class).getStringExtra("flutterRoute"));
        tap(root.findViewById(R.id.block_vocabulary_test));
        assertEquals("/ExamVocabularyEntry", opened(MeFlutterActivity.class).getStringExtra("flutterRoute"));
    }

    @Test
    public void chooseMeaningNeedsSixtyLearnedWordsAConfirmAndTheNetwork() throws Exception {
        SignIn.as(newPhone(2));
        ReviewFragment tab = openReviewTab();
        View block = tab.getView().findViewById(R.id.block_select_chinese);

        // a new user has learned nothing: the warning shows and nothing opens
        tap(block);
        // The warning shows and the confirm dialog mDialog is never created.
        assertTrue(tab.wordsNotEnough60Dialog.isShowing());
        assertNull(tab.mDialog);
        noneStarted();
        tab.wordsNotEnough60Dialog.dismiss();

        // 59 words are still too few; the 60th opens the confirm dialog
        learn(range(1001, 24));
        learn(range(2001, 24));
        learn(range(3001, 11));
        assertEquals(59, app().getSharedPreferences("userInfo", 0).getInt("totalWords", 0));
        tap(block);
        // At 59 the warning still shows instead of the confirm dialog, so it is dismissed before
        // the next word.
        assertNull(tab.mDialog);
        tab.wordsNotEnough60Dialog.dismiss();
        // The sixtieth word, which reaches the 60 the block needs.
        learn(3012);
        tap(block);
        assertTrue(tab.mDialog.isShowing());
        noneStarted();

        // confirmed while offline: a toast, no screen
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        tap(tab.mDialog.mBtnConfirm);
        // Confirm closes the dialog first, then only toasts the network message.
        assertFalse(tab.mDialog.isShowing());
        assertEquals(app().getString(R.string.please_check_network), ShadowToast.getTextOfLatestToast());
        noneStarted();

        // confirmed online: the choose-meaning game opens
        shadowOf(cm).setActiveNetworkInfo(online);
        // The dialog closed on the offline confirm, so the block is tapped again to reopen it.
        tap(block);
        tap(tab.mDialog.mBtnConfirm);
        assertEquals("/reviewChooseMean", started(ReviewFlutterActivity.class).getStringExtra("flutterRoute"));
    }

    // ---- radio reading ----

    private static List<String> lessonIds(RadioReadingActivity list) {
        // Only type 3 rows are lessons in this list.
        List<String> ids = new ArrayList<>();
        for (LessonBean lesson : list.mAdapter.getData()) if (lesson.getItemType() == 3) ids.add(lesson.getLessonId());
        return ids;
    }

    private static String shownLesson(RadioReadingDetailActivity detail) {
        ReadingOriginFragment fragment = detail.mFragment;
        // Null until the lesson data arrives; the id comes from its lessonDetail.
        return fragment.mData == null ? null : fragment.mData.getLessonDetail().getLessonId();
    }

    @Test
    public void radioReadingListsFiltersAndStepsThroughLessons() throws Exception {
        SignIn.as(newPhone(3));
        RadioReadingActivity list = Robolectric.buildActivity(RadioReadingActivity.class).setup().get();
        waitFor("the list loads", () -> !lessonIds(list).isEmpty());
        List<String> all = lessonIds(list);
        assertTrue(all.toString(), all.size() > 1);
        // The label starts with 已更新 and then gives the count.
        assertTrue(list.mTvLabel.getText().toString(), list.mTvLabel.getText().toString().startsWith("已更新 "));

        // a lesson opens on its row, previous/next step through the list, past the end the list has no more
        list.mRvContent.scrollToPosition(0);
        SignIn.idle(200);
        RecyclerView.ViewHolder row = list.mRvContent.findViewHolderForAdapterPosition(0);
        tap(row.itemView);
        Intent open = started(RadioReadingDetailActivity.class);
        // EXTRA_POSITION carries the row's adapter position, 0 for the first row.
        assertEquals(0, open.getIntExtra(RadioReadingDetailActivity.EXTRA_POSITION, -1));
        // The controller is kept so that the screen can be destroyed later and the wake lock
        // checked.
        org.robolectric.android.controller.ActivityController<RadioReadingDetailActivity> screen =
                Robolectric.buildActivity(RadioReadingDetailActivity.class, open).setup();
        RadioReadingDetailActivity detail = screen.get();
        waitFor("the lesson loads", () -> all.get(0).equals(shownLesson(detail)));
        assertTrue("the screen keeps the device awake while a lesson is read", detail.mWakeLock.isHeld());
        View previous = detail.mFragment.mAudioView.mBtnPrevious;
        View next = detail.mFragment.mAudioView.mBtnNext;
        tap(previous);
        // At position 0, previous only toasts that this is the newest lesson.
        assertEquals("当前文章为最新文章", ShadowToast.getTextOfLatestToast());
        tap(next);
        waitFor("the next lesson loads", () -> all.get(1).equals(shownLesson(detail)));
        tap(previous);
        waitFor("the previous lesson loads", () -> all.get(0).equals(shownLesson(detail)));
        // From position 0, each tap of next shows the next id, up to the last.
        for (int i = 1; i < all.size(); i++) {
            String lesson = all.get(i);
            tap(next);
            waitFor("lesson " + lesson, () -> lesson.equals(shownLesson(detail)));
        }
        tap(next);
        // Past the last lesson, next only toasts.
        waitFor("no more lessons", () -> "当前文章为最后一篇文章".equals(ShadowToast.getTextOfLatestToast()));
        // The position stays on the last index.
        assertEquals(all.size() - 1, detail.position);
        // and lets go when the reader leaves
        android.os.PowerManager.WakeLock awake = detail.mWakeLock;
        assertTrue(awake.isHeld());
        screen.pause().stop().destroy();
        // Destroying the screen releases the wake lock.
        assertFalse(awake.isHeld());

        // the label filter lists that label's lessons only, again when chosen again
        filter(list, "文化");
        // Waits until the list differs from the unfiltered one.
        waitFor("the filtered list", () -> !lessonIds(list).equals(all));
        assertEquals(Arrays.asList("L202"), lessonIds(list));
        // Clears the toasts so that any toast from the second, identical filter would show.
        ShadowToast.reset();
        filter(list, "文化");
        SignIn.idle(1000);
        // Confirming the same label again raises no toast and keeps the same single lesson.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("L202"), lessonIds(list));
    }

    /** Opens the filter sheet and confirms it with that label ticked (the sheet keeps its ticks between uses). */
    private static void filter(RadioReadingActivity list, String label) throws Exception {
        tap(list.mBtnFilter);
        ReadingListFilterSheet sheet = list.filterSheet;
        // The tap adds the activity's own filterSheet; its ticks persist from one use to the next.
        assertTrue(sheet.isAdded());
        waitFor("labels load", () -> sheet.mAdapter.getData().size() > 1);
        TagListBean.ListBean tag = null;
        for (TagListBean.ListBean t : sheet.mAdapter.getData()) if (label.equals(t.getName())) tag = t;
        assertNotNull(tag);
        // Ticks only when the tag is not already ticked. A repeat call with the same label then
        // just confirms, since another tap would untick it.
        if (!tag.isSelect()) tap(sheet.mRvTags.findViewHolderForAdapterPosition(sheet.mAdapter.getData().indexOf(tag)).itemView.findViewById(R.id.cb_tag));
        tap(sheet.getView().findViewById(R.id.btn_confirm));
    }

    // ---- the review games' channels ----

    private static ReviewFlutterActivity openGame(Intent intent) throws Exception {
        // Clears the handlers of earlier games, so calls reach the new activity's handlers.
        MethodChannel.resetAll();
        ReviewFlutterActivity game = Robolectric.buildActivity(ReviewFlutterActivity.class, intent).setup().get();
        SignIn.idle(300);
        return game;
    }

    /** The ids of the words in a channel answer's data ({"code":200,"msg":"success","data":[words]}). */
    private static Set<Integer> wordIds(RecordingResult answer) throws Exception {
        // The answer must succeed, and its result must be a JSON string with code 200.
        assertEquals(RecordingResult.Status.SUCCESS, answer.status);
        JSONObject json = new JSONObject((String) answer.result);
        assertEquals(200, json.getInt("code"));
        JSONArray words = json.getJSONArray("data");
        Set<Integer> ids = new HashSet<>();
        // Duplicate ids collapse in the set.
        for (int i = 0; i < words.length(); i++) ids.add(words.getJSONObject(i).getInt("id"));
        return ids;
    }

    private static Set<Integer> set(int... ids) {
        Set<Integer> out = new HashSet<>();
        for (int id : ids) out.add(id);
        return out;
    }

    @Test
    public void reviewChannelsAnswerWithTheServersLearnedWords() throws Exception {
        SignIn.as(newPhone(4));
        learn(1001, 1002, 1003, 1004, 1005);
        learn(2001, 2002, 2003);
        // Every media source reports a 1000 ms duration and no preparation delay, so sounds can be
        // prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ReviewFlutterActivity game = openGame(ReviewFlutterActivity.createChooseWordBooksIntent(app()));
        // The container's first child is the FlutterView, opened on the route the intent asked
        // for.
        assertEquals("/reviewChooseWordBooks", ((io.flutter.view.FlutterView) game.mFlContainer.getChildAt(0)).getRoute());

        // the learned books, then the words of one of them to choose from
        RecordingResult books = call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL, "getLearnedWordlibList", null);
        JSONArray list = new JSONObject((String) books.result).getJSONArray("data");
        Map<Integer, Integer> learnt = new HashMap<>();
        // Maps each book id to its learntWordCount.
        for (int i = 0; i < list.length(); i++) learnt.put(list.getJSONObject(i).getInt("id"), list.getJSONObject(i).getInt("learntWordCount"));
        // Book 1 holds the five words 1001–1005 and book 2 holds the three words 2001–2003.
        assertEquals(Integer.valueOf(5), learnt.get(1));
        assertEquals(Integer.valueOf(3), learnt.get(2));
        // Asking for 10 words when only 5 are learned returns all 5.
        assertEquals(set(1001, 1002, 1003, 1004, 1005), wordIds(call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL,
                "getReviewChooseWordList", args("bookId", 1, "wordCount", 10))));
        // Asking for 4 returns four of the five, with no other ids.
        Set<Integer> some = wordIds(call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL, "getReviewChooseWordList", args("bookId", 1, "wordCount", 4)));
        assertEquals(4, some.size());
        assertTrue(set(1001, 1002, 1003, 1004, 1005).containsAll(some));

        // the choose-meaning list spans every learned book
        assertEquals(set(1001, 1002, 1003, 1004, 1005, 2001, 2002, 2003), wordIds(call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL,
                "getReviewChooseMeanList", args("wordCount", 20))));

        // the game's own requests go to the server through FlutterRepo and come back as the server's body
        RecordingResult post = call(ReviewFlutterActivity.FLUTTER_REQ_CHANNEL, "request.post",
                args("url", "user/get-review-words", "data", new HashMap<>(args("bookId", 2, "wordsCount", 10))));
        // The answer is the server's reply body as text.
        JSONObject body = new JSONObject((String) post.result);
        assertEquals(200, body.getInt("code"));
        // Book 2 returns its 3 learned words even though 10 were asked for.
        assertEquals(3, body.getJSONObject("data").getJSONArray("words").length());

        // local services: the date, a toast, sounds
        long now = System.currentTimeMillis();
        // The date is formatted as yyyy-MM-dd in the default time zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(now)),
                call(ReviewFlutterActivity.REVIEW_CHANNEL, "formatDate", args("date", now)).result);
        // Not awaited; the idle below lets the toast show.
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "toast", args("value", "加油"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加油", ShadowToast.getTextOfLatestToast());
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "sound", args("value", true));
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "play", args("url", "wordGame_sound_error", "loop", false));
        // After the sound and play calls, the pool has played correct and word_game_wrong, but not
        // wrong.
        assertTrue(shadowOf(game.mSoundPool).wasResourcePlayed(R.raw.correct));
        assertTrue(shadowOf(game.mSoundPool).wasResourcePlayed(R.raw.word_game_wrong));
        assertFalse(shadowOf(game.mSoundPool).wasResourcePlayed(R.raw.wrong));

        // an unknown call is not implemented; finish closes the game
        assertEquals(RecordingResult.Status.NOT_IMPLEMENTED, call(ReviewFlutterActivity.REVIEW_CHANNEL, "noSuchMethod", null).status);
        call(ReviewFlutterActivity.REVIEW_CHANNEL, "finish", null);
        // finish closes the game's activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void gameResultsOpenTheirScreens() throws Exception {
        SignIn.as(newPhone(5));
        learn(1001, 1002, 1003, 1004, 1005, 1006);

        // the word game's result: score and time, play again on the same book, share
        ReviewFlutterActivity game = openGame(ReviewFlutterActivity.createWordGameIntent(app(), "1"));
        // The book id is carried in the route's query.
        assertEquals("/wordGame?bookId=1", game.getRoute());
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "wordGameResult",
                args("correctWordCount", 6, "allTime", 125, "bookId", 1));
        // The result call starts the completed screen and finishes the game.
        Intent result = started(ReviewCompletedActivity.class);
        assertTrue(game.isFinishing());
        ReviewCompletedActivity completed = Robolectric.buildActivity(ReviewCompletedActivity.class, result).setup().get();
        assertEquals(String.format(app().getString(R.string.elimination_words), 6), completed.mTvWordCount.getText().toString());
        // 125 s is formatted as 2 min 5 s.
        assertEquals(String.format(app().getString(R.string.elimination_time), 2, 5), completed.mTvTimeCost.getText().toString());
        tap(completed.findViewById(R.id.btn_share));
        assertTrue(completed.shareDialog.isAdded());
        completed.shareDialog.dismiss();
        // Dismissing the share dialog and idling clear it before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        tap(completed.findViewById(R.id.btn_again));
        // Again restarts the word game on the same book route and closes the result screen.
        assertEquals("/wordGame?bookId=1", started(ReviewFlutterActivity.class).getStringExtra("flutterRoute"));
        assertTrue(completed.isFinishing());

        // the choose-meaning result: counts and the wrong words go to the exam result screen
        ReviewFlutterActivity mean = openGame(ReviewFlutterActivity.createChooseMeanIntent(app()));
        Set<Integer> words = wordIds(call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL, "getReviewChooseMeanList", args("wordCount", 20)));
        // The six learned words make up the whole choose-meaning list.
        assertEquals(set(1001, 1002, 1003, 1004, 1005, 1006), words);
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "review/chooseMeanResult",
                args("allCount", 6, "errIds", new ArrayList<>(Arrays.asList(1002, 1005))));
        Intent exam = started(ExamCompletedActivity.class);
        assertEquals(2, exam.getIntExtra("wrongCount", -1));
        assertEquals(4, exam.getIntExtra("correctCount", -1));
        assertTrue(exam.getBooleanExtra("fromReview", false));
        List<WordBean> wrong = exam.getParcelableArrayListExtra("words");
        assertEquals(2, wrong.size());
        // Compared as sets, so the order of the wrong words does not matter.
        assertEquals(set(1002, 1005), set(wrong.get(0).getId(), wrong.get(1).getId()));
        assertTrue(mean.isFinishing());
        ExamCompletedActivity done = Robolectric.buildActivity(ExamCompletedActivity.class, exam).setup().get();
        // The wrong-words button shows because there are wrong words.
        assertEquals(View.VISIBLE, done.findViewById(R.id.btn_check_wrong_words).getVisibility());
        tap(done.findViewById(R.id.btn_again));
        assertEquals("/reviewChooseMean", started(ReviewFlutterActivity.class).getStringExtra("flutterRoute"));
    }

    @Test
    public void aGameWithTooFewWordsSaysSoAndCloses() throws Exception {
        SignIn.as(newPhone(6));
        boolean[] chosen = {false};
        // Picks book 1 on the server without learning any of its words.
        new UserRepo().changeUserBook("1", new e.d.a.http.SimpleCallback<String>() {
            @Override
            public void onSuccess(String data) {
                chosen[0] = true;
            }
        });
        waitFor("a book chosen", () -> chosen[0]);
        // A null book id builds the game without one.
        ReviewFlutterActivity game = openGame(ReviewFlutterActivity.createWordGameIntent(app(), null));
        // a book chosen but nothing learned: the server has no words to review, and the game's "not enough" dialog closes it
        assertEquals(set(), wordIds(call(ReviewFlutterActivity.LOCAL_REQ_CHANNEL, "getReviewChooseMeanList", args("wordCount", 20))));
        MethodChannel.simulateCallFromDart(ReviewFlutterActivity.REVIEW_CHANNEL, "wordsNotEnough4", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog shows, and the game stays open until it is answered.
        assertTrue(game.wordsNotEnough4Dialog.isShowing());
        assertFalse(game.isFinishing());
        tap(game.wordsNotEnough4Dialog.findViewById(R.id.btn_positive));
        // The dialog's positive button finishes the game.
        assertTrue(game.isFinishing());
    }
}
