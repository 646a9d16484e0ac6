/*
 * Robolectric tests drive the app's shell screens (the guide pager, the main screen's tab bar and
 * floating views, web pages, the consent and login links, the start-up dialogs) and check what
 * they show, which activity is started next and what the server holds afterwards. Most tests call
 * SignIn.as or SignIn.withOpenId before building an activity. They then call SignIn.idle between
 * an action and the checks that depend on it. Started activities are read back through nextStarted
 * and dialogs through ShadowDialog. Backend state is read through fetch and signedIn, which send
 * their requests with BaseRepo's own call builders.
 */
package com.syritra.jgdc.business;

import static com.syritra.jgdc.SignIn.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.business.me.ActivityCenterActivity;
import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.business.me.MeFlutterActivity;
import com.syritra.jgdc.business.me.MeFragment;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.util.h5.JavaScriptInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dialog2.CommonDialog;
import app.dialog2.EventDialog;
import app.network.api.HttpMethod;
import io.flutter.plugin.common.MethodChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shell: the first-run guide, the main screen with its four tabs, the web pages, the popup queue. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /** What a fresh process would hold: no login screen pending, taps let through. */
    @Before
    public void asInAFreshProcess() throws Exception {
        SignIn.asInAFreshProcess();
    }

    /**
     * Walks the view tree depth-first, parents before children and children in index order, and
     * appends the text of each TextView whose isShown is true, which needs the view and every
     * ancestor to be visible. One list is passed down and returned, so callers start it empty and
     * read the result straight from the call.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void guideShowsFivePagesThenGoesOnToLoginOrMain() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the whole flow twice, once with isLoginNeeded true and once with false, so both
        // exits from the last page are checked against the same five-page guide.
        for (boolean loginNeeded : new boolean[]{true, false}) {
            // Cleared before each pass; otherwise the second pass's ifGuidingNeeded check could
            // pass on the false written by the first pass.
            app.getSharedPreferences("userInfo", 0).edit().clear().commit();
            Intent start = new Intent(app, GuidingActivity.class).putExtra("isLoginNeeded", loginNeeded);
            GuidingActivity guide = Robolectric.buildActivity(GuidingActivity.class, start).setup().get();
            assertEquals(5, guide.mVpContainer.getAdapter().getCount());
            for (int i = 0; i < 5; i++) {
                // Switches pages without smooth scrolling, then idles the main looper so the page
                // fragment and the indicator reflect the new position before they are read.
                guide.mVpContainer.setCurrentItem(i, false);
                shadowOf(Looper.getMainLooper()).idle();
                GuidingActivity.GuidingFragment page = guide.mFragments.get(i);
                assertEquals(guide.mSlogans[i], page.mTvSlogan.getText().toString());
                assertEquals(guide.mRgIndicator.getChildAt(i).getId(), guide.mRgIndicator.getCheckedRadioButtonId());
                // Only index 4, the fifth page, may show the go button; pages 0 to 3 must keep it
                // hidden.
                assertEquals(i == 4, page.mBtnGo.getVisibility() == View.VISIBLE);
            }

            guide.mFragments.get(4).mBtnGo.performClick();

            // With loginNeeded true the next activity must be LoginActivity; with false it must be
            // MainActivity.
            assertNotNull(nextStarted(loginNeeded ? LoginActivity.class : MainActivity.class));
            assertTrue(guide.isFinishing());
            // The default is true, so a missing key fails this check; only an explicit false
            // written during the flow passes.
            assertFalse(app.getSharedPreferences("userInfo", 0).getBoolean("ifGuidingNeeded", true));
        }
    }

    @Test
    public void mainScreenOpensFourTabsByTapEachWithItsContent() throws Exception {
        SignIn.as("13900010001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(3000);

        assertEquals(4, main.mTab.getItemCount());
        List<List<String>> shown = new ArrayList<>();
        // Taps the tabs from last to first, so every tab, including the one the screen opens on,
        // is reached by a tap. shown.add(0, …) puts each tab's texts back at that tab's index:
        // after the loop, shown.get(0) holds tab 0.
        for (int i = 3; i >= 0; i--) {
            main.mTab.sd(i).performClick();
            SignIn.idle(1500);
            assertEquals(i, main.mVpContainer.getCurrentItem());
            assertTrue(main.mFragments[i].isResumed());
            shown.add(0, texts(main.mFragments[i].getView(), new ArrayList<>()));
        }
        // Learning: the server's daily minutes; reading: the lesson count; review: its games; me: the user.
        assertTrue(shown.get(0).toString(), shown.get(0).toString().contains("学习 10 分钟"));
        // The whole text list, as one string, must match the pattern with one or more digits in
        // place of \d+.
        assertTrue(shown.get(1).toString(), shown.get(1).toString().matches(".*已更新 \\d+ 篇.*"));
        // The review tab is checked only by the number of shown texts, at least six, and not by
        // their content.
        assertTrue(shown.get(2).toString(), shown.get(2).size() >= 6);
        // List.contains compares whole entries, so one TextView must read exactly this text,
        // unlike the substring checks above.
        assertTrue(shown.get(3).toString(), shown.get(3).contains("用户0001"));
    }

    /** The bubble over the reading tab marks lessons the user has not been told of: once per user. */
    @Test
    public void readBubbleShowsNewLessonsOncePerUserAndLeadsToReading() throws Exception {
        SignIn.as("13900010004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2000);
        // The bubble must be visible on the first start for this user, before anything is tapped.
        assertEquals(View.VISIBLE, main.mReadBubbleIv.getVisibility());
        main.mReadBubbleIv.performClick();
        SignIn.idle(300);
        assertEquals(1, main.mVpContainer.getCurrentItem());
        // The one tap both moves the pager to the reading tab (index 1) and hides the bubble.
        assertEquals(View.GONE, main.mReadBubbleIv.getVisibility());

        // A second MainActivity for the same user keeps the bubble hidden, so the seen state
        // outlives the first activity instance.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2000);
        assertEquals(View.GONE, again.mReadBubbleIv.getVisibility());

        // A different user gets the bubble again, so the seen state is kept per user and not for
        // the whole app.
        SignIn.as("13900010005");
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2000);
        assertEquals(View.VISIBLE, other.mReadBubbleIv.getVisibility());
    }

    /** The activity control: its sticky icon and the invite button float over the learning tab only, and open their pages. */
    @Test
    public void stickyIconsFromTheActivityControlShowOnLearningAndOpenTheirPages() throws Exception {
        SignIn.as("13900010007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2500);
        View sticky = main.findViewById(R.id.btn_sticky_one);
        assertEquals(View.VISIBLE, sticky.getVisibility());
        assertEquals(View.VISIBLE, main.mBtnInviteGift.getVisibility());

        main.mTab.sd(2).performClick();
        SignIn.idle(300);
        // Off the learning tab the sticky icon becomes INVISIBLE, keeping its layout space, while
        // the invite button becomes GONE; the two are hidden in different ways.
        assertEquals(View.INVISIBLE, sticky.getVisibility());
        assertEquals(View.GONE, main.mBtnInviteGift.getVisibility());
        main.mTab.sd(0).performClick();
        SignIn.idle(300);
        assertEquals(View.VISIBLE, sticky.getVisibility());
        assertEquals(View.VISIBLE, main.mBtnInviteGift.getVisibility());

        sticky.performClick();
        Intent page = nextStarted(H5Activity.class);
        assertNotNull(page);
        assertTrue(page.getStringExtra(H5Activity.EXTRA_URL).endsWith("/pages/activity.html"));
        main.mBtnInviteGift.performClick();
        // The invite button's start is only checked after idling, while the sticky icon's start is
        // checked right after the click.
        SignIn.idle(300);
        assertNotNull(nextStarted(InviteGiftActivity.class));
    }

    /** A tapped notification reaches the main screen with its extras, which hands it on to the page it names. */
    @Test
    public void notificationOpensItsPageThroughTheMainScreen() throws Exception {
        SignIn.as("13900010006");
        Application app = RuntimeEnvironment.getApplication();
        // The extra under this key is a JSON string: openType "page" names an in-app page path in
        // openPage, and openType "url" carries the address in openUrl.
        Intent page = new Intent(app, MainActivity.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"openType\":\"page\",\"openPage\":\"me/activityCenter\"}");
        // No idle follows setup: the routing is expected while the activity is being created.
        Robolectric.buildActivity(MainActivity.class, page).setup();
        assertNotNull(nextStarted(ActivityCenterActivity.class));

        String url = "https://static.example/news.html?key=201908-iTjSPEYACFJJ";
        Intent web = new Intent(app, MainActivity.class)
                .putExtra("cn.jpush.android.EXTRA", "{\"openType\":\"url\",\"openUrl\":\"" + url + "\"}");
        Robolectric.buildActivity(MainActivity.class, web).setup();
        Intent h5 = nextStarted(H5Activity.class);
        assertNotNull(h5);
        // The address must reach H5Activity unchanged, query string included.
        assertEquals(url, h5.getStringExtra(H5Activity.EXTRA_URL));
    }

    @Test
    public void backTwiceLeavesTheMainScreen() throws Exception {
        SignIn.as("13900010002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(1000);

        // The first back press only shows the toast and keeps the activity; the second one, right
        // after it, finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.back_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirServedPageAndThePageCanCloseItselfThroughTheBridge() throws Exception {
        // The splash screen's consent dialog: its 《用户协议》 link.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Idles the main looper so the consent dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) consent.getText();
        // Finds the ClickableSpan whose covered text is exactly the link text and calls its
        // onClick directly, as a tap on that span would.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if ("《用户协议》".equals(text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())) link.onClick(consent);
        }
        Intent user = nextStarted(H5Activity.class);
        assertNotNull(user);
        // The served page is checked by fetching its URL through BaseRepo and reading its title,
        // not by rendering it.
        assertTrue(fetch(user.getStringExtra(H5Activity.EXTRA_URL)).contains("<title>用户协议</title>"));

        // The login screen's privacy link, found by its word.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        SignIn.byWord(login, "《隐私政策》").performClick();
        Intent open = nextStarted(H5Activity.class);
        assertNotNull(open);
        // The intent the login link produced is used to build H5Activity itself, so the web view's
        // load can be compared with the intent's URL.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, open).setup().get();
        SignIn.onTop(page);
        WebView web = page.mAgentWeb.getWebCreator().getWebView();
        assertEquals(open.getStringExtra(H5Activity.EXTRA_URL), shadowOf(web).getLastLoadedUrl());
        assertTrue(fetch(shadowOf(web).getLastLoadedUrl()).contains("<title>隐私政策</title>"));

        // The page's script asks the app to close the page.
        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(web).getJavascriptInterface(JavaScriptInterface.JSBridge);
        // Calls the object the page registered under JSBridge with REQUEST_FINISH, an empty JSON
        // object and a callback name, as a page script would; the activity must then be finishing.
        bridge.callFromJS(JavaScriptInterface.REQUEST_FINISH, "{}", "onFinish");
        assertTrue(page.isFinishing());
    }

    /** The page as the backend serves it, through the app's own client. */
    private static String fetch(String url) throws Exception {
        // execute runs the call synchronously. try-with-resources closes the response after
        // body().string() has read the whole body into memory.
        try (okhttp3.Response response = new BaseRepo().buildCall(HttpMethod.GET, url).execute()) {
            return response.body().string();
        }
    }

    /**
     * The dialogs the server asks for on start come one at a time in the queue's order: for a WeChat account (no phone) with
     * the daily reminder off and on the popovers' list, the bind-phone dialog (priority 1), the notification prompt (2),
     * then the popovers as listed; a popover's button opens its page.
     */
    @Test
    public void startDialogsTheServerAsksForComeOneAtATimeInTheQueuesOrder() throws Exception {
        SignIn.withOpenId("jgdc_11");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(3000);

        // The notification dialog must not show while the bind-phone dialog is up, so only one
        // dialog is up at a time.
        assertTrue(main.bindPhoneDialog.isVisible());
        assertFalse(main.notificationDialog.isShowing());
        main.bindPhoneDialog.mBtnClose.performClick();
        SignIn.idle(300);

        assertTrue(main.notificationDialog.isShowing());
        assertEquals(main.getString(R.string.enable_notification), main.notificationDialog.mTvTitle.getText().toString());
        main.notificationDialog.findViewById(R.id.btn_dismiss).performClick();
        SignIn.idle(300);

        // The popovers are EventDialogs taken from the latest shown dialog. Each is identified by
        // its confirm button label and closed before the next one is expected.
        EventDialog invite = (EventDialog) ShadowDialog.getLatestDialog();
        assertTrue(invite.isShowing());
        assertEquals("立即邀请", invite.confirmButton.getText().toString());
        invite.dismissTopButton.performClick();
        SignIn.idle(300);

        EventDialog camp = (EventDialog) ShadowDialog.getLatestDialog();
        assertTrue(camp.isShowing());
        assertEquals("去参加", camp.confirmButton.getText().toString());
        // The confirm button both closes the popover and starts H5Activity with the activity
        // page's URL.
        camp.confirmButton.performClick();
        SignIn.idle(300);
        assertFalse(camp.isShowing());
        Intent page = nextStarted(H5Activity.class);
        assertNotNull(page);
        assertTrue(page.getStringExtra(H5Activity.EXTRA_URL).endsWith("/pages/activity.html"));
    }

    /** An account logged off (past the protection period after its cancel) is offered, on start, only to recover it; recovering restores it on the server. */
    @Test
    public void aLoggedOffAccountIsAskedToRecoverOnStartAndRecovers() throws Exception {
        SignIn.as("13900010012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignIn.idle(2500);
        CommonDialog recover = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(recover.isShowing());
        assertEquals("恢复账号", recover.mTvTitle.getText().toString());
        // A back press must leave the recover dialog open, so it can only be left through its
        // positive button.
        recover.onBackPressed();
        assertTrue(recover.isShowing());

        recover.findViewById(R.id.btn_positive).performClick();
        SignIn.idle(1000);
        assertFalse(recover.isShowing());
        // The user's status is read again from the server through signedIn; Gson returns numbers
        // in an untyped Map as Double, hence the Number cast.
        assertEquals(1, ((Number) ((Map<?, ?>) signedIn().get("user")).get("status")).intValue());

        // The next start asks nothing, and the app holds the account as normal again.
        Robolectric.buildActivity(MainActivity.class).setup();
        SignIn.idle(2500);
        // Passes only if the last dialog shown, whichever it is, is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The default of 3 makes a missing key fail, so the app must have stored status 1 locally.
        assertEquals(1, main.getSharedPreferences("userInfo", 0).getInt("status", 3));
    }

    /** Text the view draws (what the user reads on a badge). */
    private static List<String> drawnText(Object view) {
        List<String> drawn = new ArrayList<>();
        // A view that is not VISIBLE yields an empty list without drawing, so "[]" means nothing
        // is drawn.
        if (((View) view).getVisibility() != View.VISIBLE) return drawn;
        ((View) view).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return drawn;
    }

    /**
     * The unread messages (commends from classmates) the server counts show on the me tab and on the classmates item; the
     * classmates page lists them, which reads them: the badges go and the server counts none.
     */
    @Test
    public void messageBadgeShowsTheServersUnreadCountUntilTheyAreRead() throws Exception {
        SignIn.as("13900010013");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        SignIn.idle(1500);
        // "[2]" is the toString of a one-element list, so the badge draws exactly the text "2" and
        // nothing else.
        assertEquals("[2]", drawnText(main.badgeView).toString());
        // The badge must share a parent with tab 3's item, which ties it to the me tab.
        assertTrue(((ViewGroup) ((View) main.badgeView).getParent()).indexOfChild(main.mTab.sd(3)) >= 0);
        MeFragment me = (MeFragment) main.mFragments[3];
        assertEquals("[2]", drawnText(me.badgeView).toString());

        main.mTab.sd(3).performClick();
        me.mItemMatesRank.performClick();
        Intent rank = nextStarted(MeFlutterActivity.class);
        assertNotNull(rank);
        // The main screen is paused while the Flutter page runs and resumed after it finishes, so
        // the badge checks below follow a real pause and resume.
        home.pause();
        MeFlutterActivity page = Robolectric.buildActivity(MeFlutterActivity.class, rank).setup().get();
        // Sends getLikedClassmateList on CHANNEL_MY as a Dart call would; the returned
        // RecordingResult's status and result are read only after idling.
        MethodChannel.RecordingResult liked = MethodChannel.simulateCallFromDart(MeFlutterActivity.CHANNEL_MY, "getLikedClassmateList", null);
        SignIn.idle(1000);
        assertEquals(MethodChannel.RecordingResult.Status.SUCCESS, liked.status);
        assertTrue(String.valueOf(liked.result), String.valueOf(liked.result).contains("同学甲") && String.valueOf(liked.result).contains("同学乙"));
        page.finish();
        home.resume();
        SignIn.idle(300);

        assertEquals("[]", drawnText(me.badgeView).toString());
        assertEquals("[]", drawnText(main.badgeView).toString());
        // The server's own count must be 0 as well, not only the badges.
        assertEquals(0, ((Number) signedIn().get("newMessageCount")).intValue());
    }

    /** What the server holds now for the signed-in user (auth/is-signed-in through the app's own client). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> signedIn() throws Exception {
        // Posts an empty parameter map to auth/is-signed-in and returns the "data" object of the
        // JSON reply as a Map; any failure to connect or parse is thrown to the test.
        try (okhttp3.Response response = new BaseRepo().buildCallWithParams(HttpMethod.POST, "auth/is-signed-in", new HashMap<>()).execute()) {
            return (Map<String, Object>) new Gson().fromJson(response.body().string(), Map.class).get("data");
        }
    }
}
