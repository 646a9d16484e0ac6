/*
 * Drives the reading screens under Robolectric against the server, after signing in a seeded or
 * new phone through SignIn. The helpers build activities with setup, keeping the last
 * ActivityController in a static field so a test can pause, resume or destroy that screen. They
 * also find the ReadingFragment inside a fresh MainActivity, collect lesson ids from the tab's
 * adapter, and search a host and its child managers for a shown dialog fragment. Each test taps
 * views and then idles the main looper or waits through SignIn.waitFor. It then checks started
 * intents, adapter rows, values kept in the "userInfo" preferences and replies from ReadingRepo.
 * The After hook idles the main looper once more so that posted work finishes before the next
 * test.
 */
package com.syritra.jgdc.business.reading;

import static com.syritra.jgdc.SignIn.tap;
import static com.syritra.jgdc.SignIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity;
import com.syritra.jgdc.business.reading.activity.ReadingCompleteActivity;
import com.syritra.jgdc.business.reading.activity.ReadingExamActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftListActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity;
import com.syritra.jgdc.business.reading.activity.ReadingLearningActivity;
import com.syritra.jgdc.business.reading.calendar.ReadingCalendarDialog;
import com.syritra.jgdc.business.reading.dialog.ReadingListFilterSheet;
import com.syritra.jgdc.business.reading.dialog.SpeedDialog;
import com.syritra.jgdc.business.reading.dialog.WechatPublicDialog;
import com.syritra.jgdc.business.reading.fragment.ReadingExplanationFragment;
import com.syritra.jgdc.business.reading.fragment.ReadingFragment;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;
import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.bean.reading.LessonBean;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;
import com.syritra.jgdc.data.bean.reading.ReadingGiftBean;
import com.syritra.jgdc.data.http.response.reading.LessonResponse;
import com.syritra.jgdc.data.repository.ReadingRepo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The reading tab against the backend replacement: the lesson list and its filter, reading a lesson with its
 * audio, notes, share and WeChat dialog, the quiz and its result, gifts and the address, the calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * The Robolectric application; every preference read and every intent built here goes through
     * it.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next started activity of that class (others started meanwhile are skipped). */
    private static Intent started(Class<? extends Activity> cls) throws Exception {
        // Delegates to SignIn.started with a bound of 60, twice the 30 that ReviewTest passes for
        // the same lookup.
        return SignIn.started(cls, 60);
    }

    /**
     * Holds the controller of the screen that open built most recently; the timing test pauses,
     * resumes and destroys the lesson through it. It is static and outlives a test, so read it
     * only right after an open.
     */
    private static org.robolectric.android.controller.ActivityController<? extends Activity> lastController;

    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        // Robolectric's setup runs create, start, post-create, resume and visible, so the screen
        // is laid out before any test reads its views.
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        lastController = controller;
        T activity = controller.get();
        // Gives the screen's first requests time to be answered before the caller inspects it.
        SignIn.idle(800);
        return activity;
    }

    private static ReadingFragment openReadingTab() throws Exception {
        // A fresh MainActivity on every call; the signed-in phone decides what the tab loads.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pager page 1 is where the ReadingFragment is expected; false switches without the scroll
        // animation.
        main.mVpContainer.setCurrentItem(1, false);
        // The tab is looked up among the activity's fragments, not taken from the pager. If no
        // ReadingFragment is attached, the AssertionError below ends the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReadingFragment) {
                ReadingFragment tab = (ReadingFragment) f;
                // Returns only once at least one lesson id is listed, so callers can read the
                // adapter straight away.
                waitFor("the list loads", () -> !lessonIds(tab).isEmpty());
                return tab;
            }
        }
        throw new AssertionError("no reading tab");
    }

    private static List<String> lessonIds(ReadingFragment tab) {
        List<String> ids = new ArrayList<>();
        // Only rows of item type 0 (today's lesson at the head) and type 3 (the rows after the
        // head, as filtered reads them) count, and only when their id is not null. Rows of types 1
        // and 2, the banner and the filter bar, are skipped.
        for (Object o : tab.mAdapter.getData()) {
            LessonBean lesson = (LessonBean) o;
            if ((lesson.getItemType() == 0 || lesson.getItemType() == 3) && lesson.getLessonId() != null) ids.add(lesson.getLessonId());
        }
        return ids;
    }

    private static <T extends DialogFragment> T shown(FragmentActivity host, Class<T> cls) {
        // Idling first lets the pending transaction of show() run; before that the dialog fragment
        // is not yet in any manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The search goes one level deep: each top fragment, then the children of the added
            // ones. A dialog nested further down is not found.
            if (cls.isInstance(f)) return cls.cast(f);
            for (Fragment child : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                if (cls.isInstance(child)) return cls.cast(child);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static ReadingLearningActivity openLesson(String lessonId) throws Exception {
        // createIntent puts the lesson id into the intent that the activity reads.
        ReadingLearningActivity lesson = open(ReadingLearningActivity.class, ReadingLearningActivity.createIntent(app(), lessonId));
        // Both the activity's lesson data and its explanation fragment's data must be set, because
        // the tests read both right after this returns.
        waitFor("lesson content", () -> lesson.mData != null && lesson.explanationFragment.mData != null);
        return lesson;
    }

    /** ButterKnife ignores clicks until a posted runnable re-enables them: run it before the next test. */
    @org.junit.After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- the lesson list ----

    @Test
    public void lessonListPagesRefreshesAndOpensALesson() throws Exception {
        // A phone with no subscription, which is the case the head checks below expect.
        SignIn.as("13900040001");
        ReadingFragment tab = openReadingTab();

        List<String> ids = lessonIds(tab);
        // containsAll rather than equals, so extra lessons on the server do not fail the test.
        assertTrue(ids.toString(), ids.containsAll(java.util.Arrays.asList("L101", "L102", "L201", "L202", "L203", "L204")));
        // a new user's head: today's lesson, the banner with its text, the filter bar; then a lesson on every row
        List<?> list = tab.mAdapter.getData();
        // The first three rows must be today (0), the banner (1) and the filter bar (2), in that
        // order.
        assertEquals(java.util.Arrays.asList(0, 1, 2), java.util.Arrays.asList(((LessonBean) list.get(0)).getItemType(),
                ((LessonBean) list.get(1)).getItemType(), ((LessonBean) list.get(2)).getItemType()));
        // The banner row carries its text in buyString.
        assertFalse(android.text.TextUtils.isEmpty(((LessonBean) list.get(1)).getBuyString()));
        // Every row except the banner and the filter bar holds a lesson. For example, 8 rows give
        // 6 ids.
        assertEquals(list.size() - 2, ids.size());
        // The label counts every lesson row shown, today's included.
        assertEquals("已更新 " + ids.size() + " 篇", tab.mTvFilterLabel.getText().toString());

        // a load-more asks page 2, which the server has not: nothing is added twice
        int rows = tab.mAdapter.getData().size();
        // Load more is only tried once the first load has returned the refresh layout to the None
        // state.
        waitFor("first load settles", () -> tab.mRefresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // A long scroll reaches the bottom. When the list outgrows the screen, the adapter asks
        // for the next page by itself.
        tab.mRvContent.scrollBy(0, 100000); // to the end, which loads more on its own when the list is longer than the screen
        SignIn.idle(1500);
        // If the page counter is still 1, scrolling did not trigger load more, as happens when the
        // list fits the screen.
        if (tab.mAdapter.currentPage == 1) {
            // A negative dy drags up: a pull-up at the end of the list.
            drag(tab.mRefresh, -800); // else a pull-up at the end of the list
            SignIn.idle(1500);
        }
        // The counter advances to 2 even though page 2 brings no lessons, and the row count stays
        // as it was.
        assertEquals(2, tab.mAdapter.currentPage);
        assertEquals(rows, tab.mAdapter.getData().size());

        // pull to refresh reloads the list from its first page and settles
        tab.mRvContent.scrollToPosition(0);
        SignIn.idle(300);
        // The list was just scrolled to the top, so a positive drag of 800 pulls down to refresh.
        drag(tab.mRefresh, 800);
        SignIn.idle(1500);
        waitFor("refresh finishes", () -> tab.mRefresh.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None);
        // Refresh resets the counter to page 1 and lists the same ids in the same order.
        assertEquals(1, tab.mAdapter.currentPage);
        assertEquals(ids, lessonIds(tab));

        // tapping a lesson row opens it
        int row = tab.mAdapter.getData().indexOf(findLesson(tab, "L102"));
        // Scrolling the row in makes RecyclerView bind it; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        tab.mRvContent.scrollToPosition(row);
        SignIn.idle(200);
        RecyclerView.ViewHolder holder = tab.mRvContent.findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        tap(holder.itemView);
        // started skips other activities started meanwhile and returns the intent of the first
        // ReadingLearningActivity.
        assertEquals("L102", started(ReadingLearningActivity.class).getStringExtra(ReadingLearningActivity.LESSON_ID));
    }

    /** A reply with no lessons at all (no list, no free list) still builds the list's head: today's row alone. */
    @Test
    public void anEmptyLessonReplyStillBuildsTheHomeList() {
        // Builds the home list from a LessonResponse with nothing set, as a reply without lessons
        // would be parsed.
        List<LessonBean> home = new LessonResponse().getHomeListDataFirstPage();
        assertEquals(1, home.size());
        // The one row left is today's, item type 0.
        assertEquals(0, home.get(0).getItemType());
    }

    /** A finger drag on the view: dy > 0 pulls down, dy < 0 pulls up. */
    private static void drag(View view, int dy) {
        // All events share a single down time. The moves follow 20 ms apart and the lift comes 100
        // ms after the press.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 400, 0));
        // Four equal steps. With dy 800 the finger goes from y 400 to 600, 800, 1000 and 1200, and
        // then lifts at 1200.
        for (int k = 1; k <= 4; k++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20 * k, android.view.MotionEvent.ACTION_MOVE, 100, 400 + dy * k / 4f, 0));
        }
        // The lift at y 400 + dy ends the gesture where the last move left it.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 100, 400 + dy, 0));
    }

    /** The lessons a filter found: the rows after the list's head (the head's banner and today rows stay). */
    private static List<String> filtered(ReadingFragment tab) {
        List<String> ids = new ArrayList<>();
        // Only type 3 rows count, so today's row in the head is left out even when it matches the
        // filter. Adding "" turns a null id into the text "null".
        for (Object o : tab.mAdapter.getData()) if (((LessonBean) o).getItemType() == 3) ids.add(((LessonBean) o).getLessonId() + "");
        return ids;
    }

    private static LessonBean findLesson(ReadingFragment tab, String id) {
        // Returns the first row with that id; rows with a null id never match because equals is
        // called on the wanted id.
        for (Object o : tab.mAdapter.getData()) if (id.equals(((LessonBean) o).getLessonId())) return (LessonBean) o;
        throw new AssertionError(id + " not listed");
    }

    @Test
    public void filterSheetListsTheLessonsOfALabel() throws Exception {
        SignIn.as("13900040002");
        ReadingFragment tab = openReadingTab();

        // The filter button lives in the tab's root view, not in the activity.
        tap(tab.mRootView.findViewById(R.id.btn_filter));
        ReadingListFilterSheet sheet = shown(tab.getActivity(), ReadingListFilterSheet.class);
        // More than one label means the server's label list has arrived.
        waitFor("labels load", () -> sheet.mAdapter.getData().size() > 1);
        TagListBean.ListBean culture = null;
        // If several labels are named 文化, the last one wins.
        for (TagListBean.ListBean tag : sheet.mAdapter.getData()) if ("文化".equals(tag.getName())) culture = tag;
        assertNotNull(culture);
        // The row's checkbox; the 文化 row must be laid out for its holder to exist.
        View tagBox = sheet.mRvTags.findViewHolderForAdapterPosition(sheet.mAdapter.getData().indexOf(culture)).itemView.findViewById(R.id.cb_tag);
        tap(tagBox);
        tap(sheet.getView().findViewById(R.id.btn_confirm));
        // Gives the filtered request time to be answered and shown.
        SignIn.idle(1500);

        // 文化 holds L102 (free, in the list's head) and L202 (paid); other paid lessons are gone
        assertEquals(java.util.Collections.singletonList("L202"), filtered(tab));
        assertEquals("已更新 1 篇", tab.mTvFilterLabel.getText().toString());
        // After the confirm the tab stays in FILTER mode, which governs its later loads.
        assertEquals(ReadingFragment.LoadMode.FILTER, tab.loadMode);

        // closed without confirming: the confirmed 文化 stays, the unconfirmed "已订阅" is dropped
        tap(tab.mRootView.findViewById(R.id.btn_filter));
        ReadingListFilterSheet closed = shown(tab.getActivity(), ReadingListFilterSheet.class);
        // Ticks 已订阅 and then closes the sheet without confirming.
        tap(closed.mCbSubscribed);
        tap(closed.getView().findViewById(R.id.btn_close));
        // buildFilterIds gives the confirmed tag ids as text; with only 文化 confirmed, it is that
        // id alone.
        assertEquals(String.valueOf(culture.getId()), tab.filterSheet.buildFilterIds());
        // The tick made in a sheet that was closed without confirming is not kept.
        assertFalse(tab.filterSheet.isSubscribed());

        // "已订阅": a new user has no paid lesson open to them
        tap(tab.mRootView.findViewById(R.id.btn_filter));
        ReadingListFilterSheet again = shown(tab.getActivity(), ReadingListFilterSheet.class);
        // 文化 is still ticked from the first confirm; this adds 已订阅 to it.
        tap(again.mCbSubscribed);
        tap(again.getView().findViewById(R.id.btn_confirm));
        SignIn.idle(1500);
        // No type 3 rows remain: this user can open none of the paid lessons.
        assertEquals(new ArrayList<String>(), filtered(tab));
        assertEquals("已更新 0 篇", tab.mTvFilterLabel.getText().toString());
        // With nothing found, row 0 shows the empty message as its title.
        assertEquals("没有找到相关课程", SignIn.rowText(tab.mRvContent, 0, R.id.tv_title));
    }

    // ---- reading a lesson ----

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void readingALessonPlaysItsAudioAtAnotherSpeedAndKeepsItsTime() throws Exception {
        SignIn.as("13900040003");
        // Removes any reading time kept for L102 by an earlier run, so the count starts from zero.
        app().getSharedPreferences("userInfo", 0).edit().remove("L102").commit();
        ReadingLearningActivity lesson = openLesson("L102");
        ReadingExplanationFragment explanation = lesson.explanationFragment;
        // Two pages, and the one at index 1 is shown first.
        assertEquals(2, lesson.mVpContainer.getAdapter().getCount());
        assertEquals(1, lesson.mVpContainer.getCurrentItem());
        assertFalse(explanation.mData.isLocked());
        // On a 360×640 dp screen, the text list under the audio view must get a height greater
        // than 0.
        assertTrue("the 精读 text has room on a 360×640 dp screen", explanation.mRvContent.getHeight() > 0);
        ReadingAudioView audio = explanation.mAudioView;

        tap(audio.findViewById(R.id.btn_play));
        // idleFor advances the looper clock by 2 s, so the player position reaches at least 1000
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(audio.isPlaying());
        assertTrue(audio.getPosition() >= 1000);

        tap(audio.findViewById(R.id.btn_loop));
        assertTrue(audio.mPlayer.isRepeatEnabled());
        // The loop button also shows a toast confirming repeat.
        assertEquals("已开启循环", ShadowToast.getTextOfLatestToast());

        tap(audio.findViewById(R.id.btn_speed));
        SpeedDialog speed = shown(lesson, SpeedDialog.class);
        ((WheelView) speed.getView().findViewById(R.id.wheel_data)).setCurrentItem(3);
        // The fourth wheel entry, index 3, is confirmed. It sets the speed to 1.5 and puts that
        // entry's text from reading_speeds on the button.
        tap(speed.getView().findViewById(R.id.btn_confirm));
        assertEquals(1.5f, audio.getSpeed(), 0.001f);
        assertEquals(lesson.getResources().getStringArray(R.array.reading_speeds)[3], audio.mBtnSpeed.getText().toString());

        SeekBar seek = audio.mSeekProgress;
        assertTrue(seek.isEnabled());
        // The listener is called around setProgress, just as a drag on the bar would call it.
        SeekBar.OnSeekBarChangeListener seeker = shadowOf(seek).getOnSeekBarChangeListener();
        seeker.onStartTrackingTouch(seek);
        seek.setProgress(1);
        seeker.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        // Seeking to progress 1 puts the position from 1000 ms up to, but not including, 1500 ms.
        assertTrue(String.valueOf(audio.getPosition()), audio.getPosition() >= 1000 && audio.getPosition() < 1500);

        // A second tap on play pauses.
        tap(audio.findViewById(R.id.btn_play));
        assertFalse(audio.isPlaying());

        // the reading time counts on real seconds and is kept under the lesson's id when the lesson is left
        SignIn.idle(2500);
        int counted = explanation.countdownTimer.getCount();
        // After 2.5 s of real time, at least 2 whole seconds are counted.
        assertTrue(String.valueOf(counted), counted >= 2);
        // not while the screen is paused; again once it resumes
        lastController.pause();
        int paused = explanation.countdownTimer.getCount();
        SignIn.idle(2500);
        // While paused, the count does not move.
        assertEquals(paused, explanation.countdownTimer.getCount());
        lastController.resume();
        SignIn.idle(2500);
        assertTrue(explanation.countdownTimer.getCount() > paused);
        // Leaving the lesson writes its count into "userInfo" under the key "L102".
        lastController.pause().stop().destroy();
        assertTrue(app().getSharedPreferences("userInfo", 0).getInt("L102", 0) >= counted);
        // Reopening the lesson starts its timer from the kept value, not from zero.
        ReadingLearningActivity back = openLesson("L102");
        assertTrue(back.explanationFragment.countdownTimer.getCount() >= counted);
    }

    @Test
    public void notesShareAndTheWechatDialogOpenFromALesson() throws Exception {
        SignIn.as("13900040004");
        ReadingLearningActivity lesson = openLesson("L101");

        tap(lesson.findViewById(R.id.btn_notes));
        Intent notes = started(H5Activity.class);
        assertEquals(lesson.mData.getLessonEvaluate().getNote(), notes.getStringExtra(H5Activity.EXTRA_URL));
        assertTrue(notes.getStringExtra(H5Activity.EXTRA_URL).contains("L101"));

        lesson.onOptionsItemSelected(new RoboMenuItem(R.id.action_reading_learning_share));
        assertNotNull(shown(lesson, ShareDialog.class));

        tap(lesson.findViewById(R.id.btn_reading_wechat));
        WechatPublicDialog wechat = shown(lesson, WechatPublicDialog.class);
        assertTrue(wechat.getDialog().isShowing());
    }

    // ---- the quiz ----

    @Test
    public void quizStaysLockedUntilFiveMinutesOfReading() throws Exception {
        SignIn.as("13900040005");
        // 10 kept seconds, far below the 300 the quiz needs.
        app().getSharedPreferences("userInfo", 0).edit().putInt("L101", 10).commit();
        ReadingLearningActivity lesson = openLesson("L101");
        SignIn.idle(1200);
        // After 1.2 s of reading, the quiz button is still disabled.
        assertFalse(lesson.explanationFragment.goExamButton.isEnabled());

        lesson.finish();
        // 299 kept seconds: one more counted second reaches 300 and enables the quiz.
        app().getSharedPreferences("userInfo", 0).edit().putInt("L101", 299).commit();
        ReadingLearningActivity later = openLesson("L101");
        waitFor("the quiz opens at 300 s", () -> later.explanationFragment.goExamButton.isEnabled());
        tap(later.explanationFragment.goExamButton);
        Intent exam = started(ReadingExamActivity.class);
        // The exam intent carries the reading time in its "time" extra, 300 or more.
        assertTrue(exam.getExtras().toString(), exam.getIntExtra("time", 0) >= 300);
    }

    private static void choose(ReadingExamActivity exam, int question, int option) throws Exception {
        // Waits until the question's row is laid out, because the row only exists once the list
        // has scrolled to it.
        waitFor("question " + question + " shown", () -> exam.mRvQuestion.findViewHolderForAdapterPosition(question) != null);
        // option is a child index of the radio group, so 1 is the second option, B.
        RadioGroup options = exam.mRvQuestion.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.rg_options);
        tap(options.getChildAt(option));
        // An answer alone does not turn the page; Next does, and the idle lets the scroll finish.
        tap(exam.mBtnNext);
        SignIn.idle(600);
    }

    /** Paid lesson L201 read by the subscribed seed user: two questions, one right (B) and one wrong. */
    @Test
    public void quizAnswersAreScoredSubmittedAndShownOnTheResult() throws Exception {
        SignIn.as("13800000001");
        // 300 kept seconds, so the quiz opens without any wait.
        app().getSharedPreferences("userInfo", 0).edit().putInt("L201", 300).commit();
        ReadingLearningActivity lesson = openLesson("L201");
        assertFalse(lesson.mData.isLocked());
        waitFor("the quiz is open", () -> lesson.explanationFragment.goExamButton.isEnabled());
        tap(lesson.explanationFragment.goExamButton);
        // The recorded intent is replayed into a real ReadingExamActivity, since Robolectric only
        // records started activities.
        ReadingExamActivity exam = open(ReadingExamActivity.class, started(ReadingExamActivity.class));
        // the first question's four options, each across the whole row, so none is cut off
        RadioGroup first = SignIn.itemView(exam.mRvQuestion, 0).findViewById(R.id.rg_options);
        assertEquals(4, first.getChildCount());
        // Every option is as wide as its group, so each one spans the whole row.
        for (int i = 0; i < 4; i++) assertEquals("option " + (i + 1), first.getWidth(), first.getChildAt(i).getWidth());
        // a swipe does not turn the question; Next after an answer does
        exam.mRvQuestion.scrollBy(exam.mRvQuestion.getWidth(), 0);
        SignIn.idle(300);
        assertEquals(0, exam.mLayoutManager.findFirstCompletelyVisibleItemPosition());

        // Second option (B) on question 0, which is right; first option on question 1, which is
        // wrong.
        choose(exam, 0, 1);
        assertEquals(1, exam.mLayoutManager.findFirstCompletelyVisibleItemPosition());
        choose(exam, 1, 0);
        Intent complete = started(ReadingCompleteActivity.class);
        // Submitting the second answer starts the result screen and finishes the exam.
        assertTrue(exam.isFinishing());

        ReadingCompleteActivity result = open(ReadingCompleteActivity.class, complete);
        // One right answer out of two gives 50.00%.
        assertEquals("50.00%", result.mTvAccuracy.getText().toString());
        // the server holds the answers: the achievement card of the subscription counts them (L101 2/0 from the seed)
        assertEquals(301, app().getSharedPreferences("userInfo", 0).getInt("readingSubscriptionId", 0));
        ReadingAchievementCardBean[] card = new ReadingAchievementCardBean[1];
        // The one-element array lets the callback hand the card back from the anonymous class.
        new ReadingRepo().loadAchievementCard(301, new ReadingRepo.Callback<ReadingAchievementCardBean>() {
            @Override
            public void onSuccess(ReadingAchievementCardBean data) {
                card[0] = data;
            }
        });
        waitFor("card data", () -> card[0] != null);
        // 3 right and 1 wrong are this quiz's 1 and 1 plus L101's seeded 2 and 0.
        assertEquals(3, card[0].getRightCount());
        assertEquals(1, card[0].getWrongCount());
        // "超过了 X%" ranks 3/4 among the other users' seeded results (50%, 0%, 100%): two are below it
        assertTrue(card[0].getPm(), card[0].getPm().endsWith("超过了 66% 的同学"));
        // a type 1 card comes on day 21 only; this plan is days short of it
        int days = app().getSharedPreferences("userInfo", 0).getInt("readingDaysCurrent", 0);
        // The day count kept for the plan is between 1 and 20.
        assertTrue(String.valueOf(days), days > 0 && days < 21);
        // Drains every intent started so far and checks that none of them is the card screen.
        for (Intent next = shadowOf(app()).getNextStartedActivity(); next != null; next = shadowOf(app()).getNextStartedActivity()) {
            assertFalse(ReadingAchievementCardActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    /** The card of the subscribed seed user: drawn from the server's counts for the plan, then shared. */
    @Test
    public void achievementCardIsDrawnFromThePlansCounts() throws Exception {
        SignIn.as("13800000001");
        openReadingTab(); // loads the subscription the card is asked for
        assertEquals(301, app().getSharedPreferences("userInfo", 0).getInt("readingSubscriptionId", 0));
        // Type 1 is the card kind that comes on day 21; it is opened here directly.
        Intent intent = new Intent(app(), ReadingAchievementCardActivity.class).putExtra("type", 1);
        ReadingAchievementCardActivity card = open(ReadingAchievementCardActivity.class, intent);
        // mBitmap is set once the card has been drawn from the server's counts.
        waitFor("the card is drawn", () -> card.mBitmap != null);
        // The card is wider than half the window.
        assertTrue("the card fills the screen's width", card.mIvCard.getWidth() > card.getWindow().getDecorView().getWidth() / 2);
        tap(card.findViewById(R.id.btn_share));
        assertNotNull(shown(card, ShareDialog.class));
    }

    /** A card reply without its counts shows zeros, not figures of the bean's own. */
    @Test
    public void aCardReplyWithoutCountsShowsZeros() {
        // Only pm is in the JSON, so each of the four counts must come out as 0.
        ReadingAchievementCardBean card = new com.google.gson.Gson().fromJson("{\"pm\":\"超过了 0% 的同学\"}", ReadingAchievementCardBean.class);
        assertEquals(java.util.Arrays.asList(0, 0, 0, 0),
                java.util.Arrays.asList(card.getTc(), card.getCompleteCount(), card.getRightCount(), card.getWrongCount()));
    }

    // ---- a locked lesson ----

    @Test
    public void aLockedLessonKeepsItsLimits() throws Exception {
        // A phone without a subscription, so the paid lesson L201 opens locked.
        SignIn.as("13900040006");
        ReadingLearningActivity lesson = openLesson("L201");
        ReadingExplanationFragment explanation = lesson.explanationFragment;
        assertTrue(lesson.mData.isLocked());

        // Locked: no timer is shown or created, seeking is off, and the plan-complete label is
        // visible.
        assertEquals(View.GONE, explanation.mTvTimer.getVisibility());
        assertEquals(null, explanation.countdownTimer);
        assertFalse(explanation.mAudioView.mSeekProgress.isEnabled());
        assertEquals(View.VISIBLE, lesson.mTvPlanComplete.getVisibility());

        // seeking past 180 s stops at 180 s
        SeekBar seek = explanation.mAudioView.mSeekProgress;
        // With the bar's max set to 600, progress 400 is past 180 s, and the position must stop at
        // 180,000 ms or less.
        seek.setMax(600);
        SeekBar.OnSeekBarChangeListener seeker = shadowOf(seek).getOnSeekBarChangeListener();
        seeker.onStartTrackingTouch(seek);
        seek.setProgress(400);
        seeker.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(explanation.mAudioView.getPosition()), explanation.mAudioView.getPosition() <= 180_000);

        // playing shows the subscribe prompt
        tap(explanation.mAudioView.findViewById(R.id.btn_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, explanation.mLlNeedSubscribe.getVisibility());

        tap(lesson.findViewById(R.id.btn_notes));
        // Notes on a locked lesson only toast; the notes page is not opened.
        assertEquals("购买后才能查看讲义", ShadowToast.getTextOfLatestToast());
    }

    // ---- gifts and the address ----

    @Test
    public void giftAddressIsSavedThroughTheServerAndShownAgain() throws Exception {
        // The seeded subscribed user, whose subscription is 301.
        SignIn.as("13800000001");
        ReadingFragment tab = openReadingTab();
        // The tab's gift button starts the gift list.
        tap(tab.mBtnGift);
        ReadingGiftListActivity gifts = open(ReadingGiftListActivity.class, started(ReadingGiftListActivity.class));
        waitFor("gift list", () -> !gifts.mAdapter.getData().isEmpty());

        int row = -1;
        // Looks for the claimable row (type 0) of subscription 301; if there are several, the last
        // one wins.
        for (int i = 0; i < gifts.mAdapter.getData().size(); i++) {
            ReadingGiftBean g = gifts.mAdapter.getData().get(i);
            if (g.getItemType() == 0 && g.getSubscribeId() == 301) row = i;
        }
        if (row >= 0) {
            tap(gifts.mRvContent.findViewHolderForAdapterPosition(row).itemView);
        } else {
            ReadingGiftSelectionActivity.startGiftSelection(gifts, 301); // an earlier run claimed it already
        }
        Intent selection = started(ReadingGiftSelectionActivity.class);
        // The selection screen receives the subscription in its "subscriptionId" extra.
        assertEquals(301, selection.getIntExtra("subscriptionId", 0));
        ReadingGiftSelectionActivity choose = open(ReadingGiftSelectionActivity.class, selection);
        // Choosing the gift on mLlCet starts the gift screen.
        tap(choose.mLlCet);
        ReadingGiftActivity gift = open(ReadingGiftActivity.class, started(ReadingGiftActivity.class));
        tap(gift.findViewById(R.id.btn_fill_address));
        ReadingAddressActivity address = open(ReadingAddressActivity.class, started(ReadingAddressActivity.class));

        address.mItemConsignee.getContentView().setText("小鹿");
        address.mItemPhone.getContentView().setText("13800000001");
        // Tapping the location content opens the city picker dialog.
        tap(address.mItemLocation.findViewById(R.id.tv_content));
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's ListView is searched for in the latest dialog's views.
        android.widget.ListView places = findListView(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        for (int level = 0; level < 3; level++) {
            // Three clicks, each on the first item and each followed by an idle, walk through the
            // picker's three levels.
            places.performItemClick(places, 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        address.mItemAddress.getContentView().setText("学院路 1 号");
        // the region comes from the city picker's wheels (first province, city, district)
        String region = address.mItemLocation.getContent();
        assertFalse(region.isEmpty());
        // With every field filled, save is enabled.
        assertTrue(address.mBtnSaveToUse.isEnabled());
        tap(address.mBtnSaveToUse);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Saving asks for confirmation in a dialog; its positive button sends the address.
        tap(confirm.findViewById(R.id.btn_positive));
        SignIn.idle(1500);
        // Once the server accepts, the address screen finishes.
        assertTrue(address.isFinishing());

        // A new gift list loads from the server, so the address shown comes from the server and
        // not from the screen.
        ReadingGiftListActivity again = open(ReadingGiftListActivity.class, new Intent(app(), ReadingGiftListActivity.class));
        waitFor("gift list", () -> !again.mAdapter.getData().isEmpty());
        ReadingGiftBean saved = null;
        // The type 2 row of subscription 301 is the one that holds the saved address.
        for (ReadingGiftBean g : again.mAdapter.getData()) if (g.getItemType() == 2 && g.getSubscribeId() == 301) saved = g;
        assertNotNull(saved);
        assertEquals("13800000001", saved.getPhone());
        // The saved address is the region text followed directly by the street, with nothing
        // between them.
        assertEquals(region + "学院路 1 号", saved.getAddress());
        // The gift chosen through mLlCet is stored with gift type 1.
        assertEquals(1, saved.getGiftType());
    }

    // ---- the calendar ----

    @Test
    @SuppressWarnings("unchecked")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text measured as drawn
    public void calendarMarksThePlanDaysSoFar() throws Exception {
        SignIn.as("13800000001");
        ReadingFragment tab = openReadingTab();
        tap(tab.mRootView.findViewById(R.id.btn_calendar));
        // Gives the calendar's data time to arrive before the dialog is looked up.
        SignIn.idle(1500);
        ReadingCalendarDialog calendar = shown(tab.getActivity(), ReadingCalendarDialog.class);
        // The previous-month button's text fits on one line, so the dialog is wide enough.
        assertEquals("上一个月 on one line: the dialog has its width", 1, ((TextView) calendar.getView().findViewById(R.id.btn_previous_month)).getLineCount());
        // mSchemeDates is a private field of the calendar library's CalendarView; reflection reads
        // the set of marked dates.
        Field dates = com.haibin.calendarview.CalendarView.class.getDeclaredField("mSchemeDates");
        dates.setAccessible(true);
        // The map is read from the CalendarView reached through the dialog's mCalendar fields;
        // each key is one marked day.
        Map<String, ?> marked = (Map<String, ?>) dates.get(calendar.mCalendar.mCalendar);
        // the subscription began five days ago: six plan days up to today, and its last day
        assertEquals(7, marked.size());
    }

    /**
     * Depth-first search: the view itself first, then its children in order. Returns the first
     * ListView found, or null when there is none.
     */
    private static android.widget.ListView findListView(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findListView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
