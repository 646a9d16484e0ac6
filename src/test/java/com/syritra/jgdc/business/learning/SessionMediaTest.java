/*
 * Robolectric tests that drive a learning session, the word screen, the home screen and the share
 * screen into the media and end screens they start, then check those screens and what the server
 * now holds. The helpers build on each other. home builds the main screen and polls until the
 * cached sell-page keys and the pay SDK flag are both set. opened drains the application's queue
 * of started intents and builds the matching screen, and sellPage uses it to read the URL the pay
 * screen loaded. serverVideo and wordDetail fetch trial words through SessionTest.await, so a user
 * must be signed in first. Tests that end on a purchase page call home before the click.
 */
package com.syritra.jgdc.business.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.PayH5Activity;
import com.syritra.jgdc.business.learning.widget.Detail;
import com.syritra.jgdc.business.learning.widget.TeacherAudioView;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.JGVideoBean;
import com.syritra.jgdc.data.bean.WordBean;
import com.syritra.jgdc.data.http.response.WordResponse;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.library.belrotix.BelroTix;

import app.common.CacheUtil;
import app.dialog2.CommonDialog;
import app.learning.JgVideoLimiter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The screens a session opens: the memory video, the teacher audio, and the end screens (promo, achievement card, Collins "more"). */
@RunWith(RobolectricTestRunner.class)
public class SessionMediaTest {

    /**
     * Its Robolectric shadow records every activity the app starts and holds the shadowed system
     * services the tests adjust.
     */
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen of the given class that the app started last (others started meanwhile are skipped), as Android creates it. */
    static <T extends android.app.Activity> T opened(Class<T> type) throws Exception {
        // Stays null until a match is found. At most 60 rounds run, each idling 100 before it
        // looks.
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            SignIn.idle(100);
            Intent started;
            // Each round empties the whole queue, so when one batch holds several matches the last
            // one wins. A non-matching intent is dropped, not kept for later.
            while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
                if (type.getName().equals(started.getComponent().getClassName())) next = started;
            }
        }
        // Fails with the screen's simple class name once all 60 rounds pass without a match.
        assertNotNull("no " + type.getSimpleName() + " opened", next);
        // Building from the intent the app really sent lets its extras reach the screen. setup()
        // takes it through create, start, resume and visible.
        T screen = Robolectric.buildActivity(type, next).setup().get();
        // Gives the screen's first network loads time to land before the caller inspects it.
        SignIn.idle(300);
        return screen;
    }

    /** The main screen of the signed-in user, which loads the sell-page keys and the pay SDK (as every purchase needs). */
    static MainActivity home() throws Exception {
        // Clearing the flag and the cached keys first makes the loop below wait for this screen's
        // own loads, not for state left by an earlier test.
        BelroTix.isInited = false;
        CacheUtil.remove("pay_page_key_bean");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits at most 40 rounds of 100 for both to be set. It returns even if they are not, so a
        // later sellPage assertion is where a missing key shows up.
        for (int i = 0; i < 40 && (CacheUtil.get("pay_page_key_bean") == null || !BelroTix.isInited); i++) SignIn.idle(100);
        return main;
    }

    /**
     * The URL is read from the shadow of the pay screen's web view, and callers check its pageKey
     * query parameter. The trailing ampersand in their checks stops a longer key from matching.
     */
    static String sellPage() throws Exception {
        return shadowOf(opened(PayH5Activity.class).getWebView()).getLastLoadedUrl();
    }

    /** The word's video as the server now gives it (the trial list starts with the session's first word). */
    static JGVideoBean serverVideo() throws Exception {
        // Book 1's trial list is read fresh on each call, so a like toggled just before shows up
        // in the returned bean.
        return SessionTest.<WordResponse>await(cb -> new UserRepo().getTrialWords(1, cb)).getWords().get(0).getJgVideo();
    }

    /** The word screen (as a list opens it) on the second word of book 2's list, with its detail loaded. */
    static Detail wordDetail() throws Exception {
        // The first two words of book 2's trial list. The intent below opens index 1, the second
        // word.
        List<WordBean> words = SessionTest.<WordResponse>await(cb -> new UserRepo().getTrialWords(2, cb)).getWords().subList(0, 2);
        WordActivity w = Robolectric.buildActivity(WordActivity.class, WordActivity.createIntent(words, 1)).setup().get();
        SignIn.idle(1500);
        Detail d = w.findViewById(R.id.detail);
        // Checks that the fixture's second word is the one the teacher-audio and Collins tests
        // assert against.
        assertTrue(d.mTvWord.getText().toString().startsWith("benefit"));
        return d;
    }

    @Test
    public void aWordNotKnownPlaysItsVideoWhoseLikeIsKeptOnTheServer() throws Exception {
        LearningActivity a = SessionTest.session("13900035001", false);
        // Sets the active network to a connected WiFi network through the shadowed connectivity
        // service.
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));   // on WiFi: nothing asks about mobile data
        WordBean word = a.mController.getCurrent();
        assertNotNull(word.getJgVideo());
        // For a word with a memory video, not knowing it starts the separate video screen rather
        // than the in-session remembering page.
        a.findViewById(R.id.btn_un_recognize).performClick();
        RememberingVideoActivity video = opened(RememberingVideoActivity.class);
        assertTrue(video.mPlayer.isPlaying());
        assertEquals(View.GONE, video.mIvCover.getVisibility());        // the first frame is shown
        assertTrue("like count and 去详情 on screen", SignIn.onScreen(video.mTvLikeCount) && SignIn.onScreen(video.findViewById(R.id.btn_go_detail)));

        // The first click likes the video. The idle lets the server call finish before serverVideo
        // reads it back.
        video.mBtnLike.performClick();
        SignIn.idle(800);
        JGVideoBean onServer = serverVideo();
        assertTrue(onServer.isCommend());
        // The count on screen must equal the server's count, not a figure bumped only on the
        // client.
        assertEquals(String.valueOf(onServer.getCommendCount()), video.mTvLikeCount.getText().toString());
        assertTrue(word.getJgVideo().isCommend());                        // the session heard it too
        // A second click undoes the like, on the server and on the session's own bean.
        video.mBtnLike.performClick();
        SignIn.idle(800);
        assertTrue(!serverVideo().isCommend());
        assertTrue(!word.getJgVideo().isCommend());
    }

    @Test
    public void pastTheDailyCapTheVideoWaitsAndContinuingOpensItsPurchasePage() throws Exception {
        LearningActivity a = SessionTest.session("13900035002", false);
        // Loads the sell-page keys so the purchase page opened below can build its URL.
        home();
        WordBean word = a.mController.getCurrent();
        // three other words' videos were watched today (the server's cap is 3)
        for (int i = 1; i <= 3; i++) JgVideoLimiter.put(new com.haibin.calendarview.Calendar().toString(), word.getId() + i);
        a.findViewById(R.id.btn_un_recognize).performClick();
        RememberingVideoActivity video = opened(RememberingVideoActivity.class);
        // Past the cap the player has not started, and the continue dialog is showing instead.
        assertTrue(!video.mPlayer.isPlaying());
        // The dialog is reached through a static accessor on the video screen.
        CommonDialog ask = RememberingVideoActivity.getContinueWatchDialog(video);
        assertTrue(ask.isShowing());
        assertEquals("是否需要继续观看助记视频", ask.mTvTitle.getText().toString());
        // Confirming the dialog leads to the video purchase page, checked through its pageKey.
        ask.findViewById(R.id.btn_positive).performClick();
        assertTrue(sellPage().contains("pageKey=jgVideoVip&"));
        // The video stays paused once the pay screen has opened.
        assertTrue(!video.mPlayer.isPlaying());
    }

    @Test
    public void teacherAudioPlaysTheServersRecordingForAUserWithTheRight() throws Exception {
        SignIn.as("13800000001");                                        // the seed user holding the teacher-audio right
        Detail d = wordDetail();
        // The teacher-audio row is visible for a user holding the right.
        assertEquals(View.VISIBLE, d.mLlContainerTeacherAudio.getVisibility());
        d.mLlContainerTeacherAudio.performClick();
        TeacherAudioActivity t = opened(TeacherAudioActivity.class);
        assertEquals("benefit", t.mTvWord.getText().toString());
        assertEquals("在历年考试中考察：12次", t.mTvWordFrequency.getText().toString());
        // The content list starts with a header row, so row 2 is the second meaning.
        assertEquals("有益于", SignIn.rowText(t.mRvContent, 2, R.id.tv_definition_cn));   // below the header, the second meaning
        assertEquals(View.GONE, t.findViewById(R.id.btn_re_buy).getVisibility());          // no re-buy reminder while the right holds
        // The player is reached through a static accessor. Its first media source URI must be the
        // recording address the server sent.
        app.media.AudioPlayer player = TeacherAudioView.getPlayer(t.mAudioView);
        assertEquals("https://wechat.vocab.example/static/audio/teacher-benefit.mp3", player.mediaSource.uris().get(0).toString());
        t.mAudioView.mBtnPlay.performClick();
        // Playback starts after a short idle that follows the play click.
        SignIn.idle(300);
        assertTrue(player.isPlaying());
    }

    @Test
    public void teacherAudioWithoutTheRightGoesToItsPurchasePage() throws Exception {
        // An account without the teacher-audio right. home() loads the sell keys that the purchase
        // redirect needs.
        SignIn.as("13900035003");
        home();
        Detail d = wordDetail();
        d.mLlContainerTeacherAudio.performClick();
        assertTrue(sellPage().contains("pageKey=tchAudio&"));
        Intent started;
        // Drains every intent still queued after the pay screen and checks that none of them is
        // the teacher-audio screen.
        while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
            assertTrue(!TeacherAudioActivity.class.getName().equals(started.getComponent().getClassName()));
        }
    }

    @Test
    public void theHomeBannerOpensThePromoPageWhoseBuyButtonOpensTheSellPage() throws Exception {
        SignIn.as("13900035004");
        MainActivity main = home();
        ((LearningFragment) main.mFragments[0]).getView().findViewById(R.id.cv_banner).performClick();
        SoftAdActivity ad = opened(SoftAdActivity.class);
        ShadowWebView web = shadowOf(ad.mAgentWeb.getWebCreator().getWebView());
        // The promo screen's web view loads the screen's own mUrl field.
        assertEquals(ad.mUrl, web.getLastLoadedUrl());
        ad.findViewById(R.id.btn_go_buy).performClick();
        // Its buy button leads to the sell page of the promo's own page key.
        assertTrue(sellPage().contains("pageKey=fyf35nOG&"));
    }

    /** Drawn with the platform's real graphics, so that the medal, the avatar and the QR code must be images that decode. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theAchievementCardShowsTheServersMedalAndItsShareIsNeverMade() throws Exception {
        SignIn.as("13900035005");
        // Builds the share screen directly, without a start intent. The idle lets its data load
        // before the achievement button is used.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        SignIn.idle(500);
        share.findViewById(R.id.btn_achievement).performClick();
        AchievementCardActivity card = opened(AchievementCardActivity.class);
        // The card bitmap is drawn asynchronously, so the test polls at most 40 rounds of 100 for
        // it.
        for (int i = 0; i < 40 && card.cardBitmap == null; i++) SignIn.idle(100);
        assertNotNull(card.cardBitmap);
        assertNotNull(card.mIvCard.getDrawable());
        // More than half the decor view's width stands in for filling the screen's width.
        assertTrue("the card fills the screen's width", card.mIvCard.getWidth() > card.getWindow().getDecorView().getWidth() / 2);
        card.findViewById(R.id.btn_share).performClick();
        SignIn.idle(300);
        // The share sheet's view exists only after the share click, and its photo button is
        // expected to be visible.
        assertNotNull("share sheet not shown", card.shareDialog.getView());
        assertEquals(View.VISIBLE, card.shareDialog.getView().findViewById(R.id.btn_photo).getVisibility());
        // Robolectric's package manager lists no WeChat app, so the WeChat share stops at the
        // install prompt toast and no share is made.
        card.shareDialog.getView().findViewById(R.id.btn_wechat).performClick();
        SignIn.idle(200);
        assertEquals(card.getString(R.string.please_install_wechat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void collinsMoreListsEveryMeaningOfTheEntry() throws Exception {
        SignIn.as("13800000001");                                        // the seed user holding the Collins right
        Detail d = wordDetail();
        RecyclerView collins = d.collinsRecycler;
        // A RecyclerView creates its child rows only during layout, so it is measured and laid out
        // at 1080 by 1920 first.
        collins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        collins.layout(0, 0, 1080, 1920);
        View more = null;
        // Takes the first laid-out row whose Collins "more" link is visible. Rows without the
        // link, or with it hidden, are skipped.
        for (int i = 0; i < collins.getChildCount() && more == null; i++) {
            View m = collins.getChildAt(i).findViewById(R.id.collins_more_ll);
            if (m != null && m.getVisibility() == View.VISIBLE) more = m;
        }
        assertNotNull("no Collins \"more\" link", more);
        more.performClick();
        WordDetailMoreActivity detail = opened(WordDetailMoreActivity.class);
        assertTrue(SignIn.rowText(detail.recyclerView, 1, R.id.tv_content).contains("有益于"));   // n. 益处, then v. 有益于
    }

    @Test
    public void theJiguangTabShowsTheExamSentencesOfTheSessionsBookAndItsMoreListsThemAll() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));   // the word's pronunciation plays
        LearningActivity a = SessionTest.session("13900036001", false);
        // The fixture's first word of this account's session is "apple".
        assertEquals("apple", a.mController.getCurrent().getWord());    // three exam sentences of book 1 and one of book 2
        // Knowing the word opens its detail, whose Jiguang tab holds the exam-sentence section.
        a.findViewById(R.id.btn_recognize).performClick();
        SignIn.idle(1500);
        RecyclerView jg = a.mDetail.jgRecycler;
        jg.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        jg.layout(0, 0, 1080, 1920);
        View exam = null;
        for (int i = 0; i < jg.getChildCount() && exam == null; i++) {
            // Sections are found by their title text, because row order depends on which sections
            // the word has.
            if ("真题例句".contentEquals(((TextView) jg.getChildAt(i).findViewById(R.id.title_tv)).getText())) exam = jg.getChildAt(i);
        }
        assertNotNull("no 真题例句 section", exam);
        assertEquals("An apple a day keeps the doctor away.", ((TextView) exam.findViewById(R.id.tv_content)).getText().toString());
        // The section's "more" link opens the full list on the detail-more screen.
        exam.findViewById(R.id.more_ll).performClick();
        RecyclerView more = opened(WordDetailMoreActivity.class).recyclerView;
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        more.layout(0, 0, 1080, 1920);
        List<String> shown = new ArrayList<>();
        // Collects the content text of every row the 1920-pixel layout created, in order. The
        // expected list names exactly the book-1 sentences.
        for (int i = 0; i < more.getChildCount(); i++) shown.add(((TextView) more.getChildAt(i).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(Arrays.asList("An apple a day keeps the doctor away.", "He cut the apple into four pieces.",
                "There are some apples on the table."), shown);             // book 2's sentence is not among them
    }
}
