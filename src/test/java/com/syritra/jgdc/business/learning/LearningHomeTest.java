/*
 * Robolectric tests of the learning tab's home fragment, reached as the first fragment of
 * MainActivity after signing in as seeded accounts of different kinds: paid, unpaid, a fresh
 * experience and an expired one. Each test reads the fragment's views and its calendarResponse.
 * The make-up tests also tap calendar cells by position, read the patch dialog, and compare the
 * coin balance in the "userInfo" preferences before and after. tapDay needs a home from openHome
 * and handles only the current and the previous month.
 */
package com.syritra.jgdc.business.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.vocabulary.BookActivity;
import com.syritra.jgdc.data.bean.HistoryBean;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.UserRepo;

import app.common2.DateUtil;
import app.dialog2.CommonDialog;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The learning tab's home panel and make-up days against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LearningHomeTest {

    /**
     * Builds and sets up MainActivity, idles long enough for the home data to load, and casts the
     * first fragment to LearningFragment.
     */
    static LearningFragment openHome() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2500);
        return (LearningFragment) MainActivity.getFragments(main)[0];
    }

    /**
     * Returns the date n days before a freshly constructed calendar-view date, using its add with
     * a negative count.
     */
    static com.haibin.calendarview.Calendar daysAgo(int n) {
        com.haibin.calendarview.Calendar day = new com.haibin.calendarview.Calendar();
        return day.add(-n);
    }

    /** Taps the day's cell in the calendar's month grid (weeks start on Sunday), as a finger would. */
    static void tapDay(LearningFragment home, com.haibin.calendarview.Calendar day) throws Exception {
        // A single previous-month click is made, so only the current and previous month are
        // reachable; the dates used here are at most 12 days back.
        if (day.getMonth() != new com.haibin.calendarview.Calendar().getMonth()) {
            home.getView().findViewById(R.id.btn_previous_month).performClick();
            SignIn.idle(1800);
        }
        // Measures at 700 px wide with free height, so the cell size below follows from the month
        // view's real bounds.
        home.mCalendarView.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        home.mCalendarView.layout(0, 0, 700, home.mCalendarView.getMeasuredHeight());
        View month = ((ViewGroup) home.mCalendarView.getMonthViewPager()).getChildAt(0);
        // Draws the month page once into an offscreen bitmap before any touch reaches it.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        Calendar first = Calendar.getInstance();
        // clear() drops the current time fields so only the first of the month is set; java.util
        // months are zero-based, hence getMonth() - 1.
        first.clear();
        first.set(day.getYear(), day.getMonth() - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday, so index is the Sunday-first offset of the first plus the
        // day; a month starting on Wednesday (4) with day 10 gives 3 + 9 = 12, column 12 % 7 = 5,
        // row 12 / 7 = 1.
        int index = first.get(Calendar.DAY_OF_WEEK) - 1 + day.getDay() - 1;
        // The grid is taken as seven columns and six rows, and the tap lands at the cell's centre;
        // for the example above, x = 5.5 w and y = 1.5 h.
        float w = month.getWidth() / 7f;
        float h = month.getHeight() / 6f;
        float x = (index % 7) * w + w / 2;
        float y = (index / 7) * h + h / 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        SignIn.idle(200);
    }

    /**
     * Returns null when the dialog exists but is not showing, so tests can assert that no make-up
     * was offered.
     */
    static Dialog shownPatchDialog(LearningFragment home) {
        Dialog dialog = LearningFragment.getPatchDialog(home);
        return dialog.isShowing() ? dialog : null;
    }

    @Test
    public void homePanelShowsTheServersProgressGameAndCurrentBook() throws Exception {
        SignIn.as("13900020091");
        LearningFragment home = openHome();

        assertEquals(View.VISIBLE, home.mRefresh.getVisibility());
        assertEquals(View.GONE, home.mScrollTrial.getVisibility());
        assertEquals("大学英语四级高频词", home.mTvLearningState.getText().toString());
        assertTrue(Integer.parseInt(home.mTvTotalWords.getText().toString()) >= 6);
        assertEquals("百日笃局", home.mTvGameState.getText().toString());
        assertTrue(home.mTvDaysRemain.getText().toString().contains("87"));
        assertEquals(View.VISIBLE, home.mCvAdBanner.getVisibility());
        int learnedDays = 0;
        // Counts the days in the server's history whose goal was completed; at least two are
        // expected.
        for (HistoryBean day : home.calendarResponse.getHistory()) if (day.isGoalCompleted()) learnedDays++;
        assertTrue(learnedDays >= 2);
        assertFalse("a learned day offers no make-up", home.calendarResponse.patchAvailable(daysAgo(1)));

        assertEquals("0", home.mTvTotalWordsToday.getText().toString());
        home.mTvTotalWordsToday.performClick();
        SignIn.idle(200);
        assertEquals("今天还没有学习单词", ((CommonDialog) ShadowDialog.getLatestDialog()).mTvTitle.getText().toString());
        home.mTvTotalWords.performClick();
        SignIn.idle(200);
        // Started intents come back in order, so earlier ones are skipped until
        // TotalLearnedActivity's appears; null means it was never started.
        Intent next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !TotalLearnedActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("all learned words open", next);
    }

    @Test
    public void unpaidUserSeesTheTrialPanelWhichLeadsToTheBooks() throws Exception {
        SignIn.as("13900020002");
        LearningFragment home = openHome();
        Application app = RuntimeEnvironment.getApplication();

        assertEquals(View.GONE, home.mRefresh.getVisibility());
        assertEquals(View.VISIBLE, home.mScrollTrial.getVisibility());
        assertEquals("免费试用学完试用单词后，购买解锁 24 个单词继续学习", home.mTvLabelTop.getText().toString());
        assertEquals("挑战尚未开始", home.mTvGameState.getText().toString());

        home.getView().findViewById(R.id.btn_go_trial).performClick();
        SignIn.idle(200); // lets ButterKnife's click debouncer (a static flag) open again for the next test
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A new user's experience runs expCount days from its first book choice: on the first, 2 more days are left. */
    @Test
    public void aNewExperienceCountsItsDaysDown() throws Exception {
        SignIn.as("13900020006");
        // Picks book "3" as the experience book before the home loads, so today is the
        // experience's first day.
        SessionTest.<String>await(cb -> new UserRepo().changeExpBook("3", cb));
        LearningFragment home = openHome();

        assertEquals(View.VISIBLE, home.mRefresh.getVisibility());
        assertEquals("3天体验挑战", home.mTvGameState.getText().toString());
        assertEquals("体验还剩 2 天", home.mTvDaysRemain.getText().toString());
    }

    /** The seeded user whose experience began 5 days ago is any unpaid user: the trial panel, and no words of the book. */
    @Test
    public void anExperiencePastItsDaysEndsInTheTrialPanel() throws Exception {
        SignIn.as("13900020094");
        LearningFragment home = openHome();

        assertEquals(View.VISIBLE, home.mScrollTrial.getVisibility());
        assertEquals("挑战尚未开始", home.mTvGameState.getText().toString());
        AssertionError refused = null;
        // await reports a server refusal as an AssertionError carrying the server's message; if
        // the call succeeds, refused stays null and the message check fails with a
        // NullPointerException.
        try {
            SessionTest.<WordResponse>await(cb -> new UserRepo().getWords(cb));
        } catch (AssertionError e) {
            refused = e;
        }
        assertEquals("请先购买词书《考研英语核心词》", refused.getMessage());
        // Reset so the second refusal is checked on its own.
        refused = null;
        try {
            SessionTest.<String>await(cb -> new UserRepo().changeExpBook("1", cb));
        } catch (AssertionError e) {
            refused = e;
        }
        assertEquals("体验已结束，请购买后继续学习", refused.getMessage());
    }

    @Test
    public void missedDayIsMadeUpWithTenCoins() throws Exception {
        SignIn.as("13900020091");
        LearningFragment home = openHome();
        // The balance stored before the make-up is the baseline for the 10-coin charge.
        int coins = RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("coinBalance", 0);
        com.haibin.calendarview.Calendar missed = null;
        // Looks for the most recent day between 3 and 12 days back that still offers a make-up;
        // the loop stops at the first one found.
        for (int n = 3; n <= 12 && missed == null; n++) if (home.calendarResponse.patchAvailable(daysAgo(n))) missed = daysAgo(n);
        assertNotNull("a missed day in the game", missed);

        tapDay(home, missed);
        Dialog patch = shownPatchDialog(home);
        assertNotNull(patch);
        assertEquals("当前金币：" + coins + " 个", ((TextView) patch.findViewById(R.id.tv_content_secondary)).getText().toString());
        assertEquals("补卡需消耗 10 金币，补卡后当天记为已学习。", ((TextView) patch.findViewById(R.id.tv_content)).getText().toString());
        patch.findViewById(R.id.btn_confirm).performClick();
        SignIn.idle(1500);

        assertFalse(patch.isShowing());
        assertEquals("补卡成功", ShadowToast.getTextOfLatestToast());
        // Calls the fragment's refresh path directly, so the preferences and calendarResponse
        // reflect the server after the make-up.
        LearningFragment.refreshFromReceiver(home);
        SignIn.idle(1500);
        assertEquals("the server's balance", coins - 10,
                RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("coinBalance", 0));
        boolean patched = false;
        for (HistoryBean day : home.calendarResponse.getHistory()) {
            // millisToDay turns the record's date into a calendar-view date, which is compared
            // with equals against the made-up day.
            if (day.moneyCardUsed && DateUtil.millisToDay(day.getDate()).equals(missed)) patched = true;
        }
        assertTrue("the server holds the made-up day", patched);
        // The same dialog object is checked after tapping again: it stays hidden on a day now
        // marked as learned.
        tapDay(home, missed);
        assertFalse("a made-up day offers no make-up", patch.isShowing());
    }

    @Test
    public void makeUpIsRefusedWhenCoinsAreShortAndOnlyMissedDaysOfferIt() throws Exception {
        SignIn.as("13900020092");
        LearningFragment home = openHome();

        // For this user, the day 1 back is learned and the day 3 back is missed; only the missed
        // one opens the dialog.
        tapDay(home, daysAgo(1));
        assertEquals("a learned day", null, shownPatchDialog(home));
        tapDay(home, daysAgo(3));
        Dialog patch = shownPatchDialog(home);
        assertNotNull(patch);
        assertEquals("当前金币：5 个", ((TextView) patch.findViewById(R.id.tv_content_secondary)).getText().toString());
        // With 5 coins, fewer than the 10 a make-up costs, confirm is disabled and the stored
        // balance stays 5.
        assertFalse(patch.findViewById(R.id.btn_confirm).isEnabled());
        assertEquals(5, RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).getInt("coinBalance", 0));
    }
}
