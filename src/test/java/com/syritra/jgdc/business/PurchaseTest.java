/*
 * Walks purchase flows end to end against the backend. Each flow signs in, then opens MainActivity
 * so that it caches the page-key mapping and initialises BelroTix. It then starts a sell page in
 * PayH5Activity and calls the page's syritraPay bridge as the web page would. The tests check the
 * URL loaded, the JavaScript answer evaluated back into the page and what a PayCallback heard,
 * then check that the server still treats the user as unpaid. One test instead feeds
 * BelroTixHelper cached PayPageKeyBean values directly, to check that it stops with a toast, or
 * silently, before any page opens.
 */
package com.syritra.jgdc.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syritra.jgdc.R;
import com.syritra.jgdc.SignIn;
import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.data.bean.PayPageKeyBean;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.webview.StarWebViewBridge;

import app.belrotix.BelroTixHelper;
import app.common.CacheUtil;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Buying from the learning home: the server's sell page opens in PayH5Activity, every payment ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** What a caller of BelroTixHelper hears back. */
    static final class Heard implements PayCallback {
        /**
         * Holds only the last outcome. null means no callback arrived at all.
         */
        String what;

        @Override
        public void onSuccess(String orderNo) {
            what = "paid " + orderNo;
        }

        @Override
        public void onFailed(int code, String msg) {
            what = "failed " + code + " " + msg;
        }

        @Override
        public void onCancel() {
            what = "cancelled";
        }
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in, opens the main screen (which loads the page-key mapping and inits the pay SDK) and returns it. */
    private static MainActivity signedInMain(String phone) throws Exception {
        // Resets both so that the wait below sees this screen's own load and init, not a previous
        // test's.
        BelroTix.isInited = false;
        CacheUtil.remove("pay_page_key_bean");
        SignIn.as(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 40 rounds of 100 ms for both, and does not fail on timeout; the caller's
        // asserts catch that.
        for (int i = 0; i < 40 && (CacheUtil.get("pay_page_key_bean") == null || !BelroTix.isInited); i++) SignIn.idle(100);
        return main;
    }

    /** The sell page PayH5Activity the app started, created as Android would. */
    private static ActivityController<PayH5Activity> openedSellPage() throws Exception {
        // Each round drains every started intent and keeps the last PayH5Activity one, so other
        // screens started meanwhile are dropped.
        Intent next = null;
        for (int i = 0; i < 60 && next == null; i++) {
            SignIn.idle(100);
            Intent started;
            while ((started = shadowOf(app()).getNextStartedActivity()) != null) {
                if (PayH5Activity.class.getName().equals(started.getComponent().getClassName())) next = started;
            }
        }
        assertNotNull("no sell page opened", next);
        // Builds the activity from the intent the app sent, so it gets the same extras.
        return Robolectric.buildActivity(PayH5Activity.class, next).setup();
    }

    /** Taps a pay button of the page as mall.html does: window.syritraPay.invokeNative(...). */
    private static String tapPay(PayH5Activity page, String method, String pageKey, String itemId) throws Exception {
        ShadowWebView web = shadowOf(page.getWebView());
        String url = web.getLastLoadedUrl();
        // The regex takes the openId query value as it stands. unionId is URL-decoded, so a value
        // sent as a%3Db comes back as a=b.
        String openId = url.replaceAll(".*[?&]openId=([^&]*).*", "$1");
        String unionId = android.net.Uri.decode(url.replaceAll(".*[?&]unionId=([^&]*).*", "$1"));
        JSONObject params = new JSONObject().put("pageKey", pageKey).put("sellPageItemId", itemId)
                .put("openId", openId).put("unionId", unionId).put("sellPageUrl", url);
        ((StarWebViewBridge) web.getJavascriptInterface("syritraPay")).invokeNative("pay-1", method, params.toString(), "onPayResult");
        // The bridge replies by evaluating JavaScript in the page. This polls up to 6 s for that
        // and returns null if nothing came.
        for (int i = 0; i < 60 && web.getLastEvaluatedJavascript() == null; i++) SignIn.idle(100);
        return web.getLastEvaluatedJavascript();
    }

    private static boolean serverSaysPaid() throws Exception {
        // Sets the local flag to true first, so a false read afterwards can only come from the
        // login check clearing it.
        app().getSharedPreferences("userInfo", 0).edit().putBoolean("isUserPaid", true).apply();
        new com.syritra.jgdc.data.repository.UserRepo().isSignedIn(new app.belrotix.LoginCheckCallback(null));
        // A fixed 1.5 s of idling rather than a poll, since the expected outcome may be a flag
        // that simply changes.
        SignIn.idle(1500);
        return app().getSharedPreferences("userInfo", 0).getBoolean("isUserPaid", false);
    }

    @Test
    public void buyFromTheLearningHomeReachesTheSellPageAndEndsUnpaid() throws Exception {
        MainActivity main = signedInMain("13900070001");
        assertTrue("pay SDK not initialised from the server", BelroTix.isInited);
        // The learning home is the first of the main screen's fragments.
        LearningFragment learning = (LearningFragment) main.mFragments[0];

        learning.getView().findViewById(R.id.btn_go_buy).performClick();
        ActivityController<PayH5Activity> page = openedSellPage();
        String url = shadowOf(page.get().getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://wechat.vocab.example/pages/mall.html?pageKey=fyf35nOG&isWxInstalled=0&openId="));
        assertTrue(url, url.contains("&unionId="));

        String answer = tapPay(page.get(), "aliPay", "fyf35nOG", "game-100");
        // The answer calls the callback named in invokeNative with the request id pay-1 and a JSON
        // result. Code 1 with the expected message is how this flow ends unpaid.
        assertTrue(answer, answer.startsWith("window.onPayResult('pay-1','"));
        assertTrue(answer, answer.contains("\"code\":1") && answer.contains("支付取消"));
        page.pause().stop().destroy();

        assertFalse(serverSaysPaid());
    }

    @Test
    public void aWebPagesPayRequestOpensTheSellPage() throws Exception {
        MainActivity main = signedInMain("13900070003");
        // Drives the H5 JavaScript bridge directly, as a page's requestPay call would, on a plain
        // WebView of the main screen.
        com.syritra.jgdc.util.h5.JavaScriptInterface bridge =
                new com.syritra.jgdc.util.h5.JavaScriptInterface(new android.webkit.WebView(main), null);

        bridge.callFromJS("requestPay", "{\"pageid\":\"8888888\"}", "");

        String url = shadowOf(openedSellPage().get().getWebView()).getLastLoadedUrl();
        // This pageid leads to a different pageKey from the one the learning-home button opens.
        assertTrue(url, url.startsWith("https://wechat.vocab.example/pages/mall.html?pageKey=SdK2HlnD&"));
    }

    @Test
    public void pageKeyChecksStopBeforeAnyPage() throws Exception {
        // A bare Activity with no sign-in and no cached mapping, so only the checks that come
        // before any page are reached.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // With no cached mapping, the helper shows the pagekey_fail toast.
        CacheUtil.remove("pay_page_key_bean");
        BelroTixHelper.payById(screen, 9999999);
        assertEquals(screen.getString(R.string.pagekey_fail), ShadowToast.getTextOfLatestToast());

        PayPageKeyBean closed = new PayPageKeyBean();
        closed.allowPay = false;
        closed.msg = "购买通道维护中";
        // A mapping with allowPay false shows the server's own msg as the toast instead.
        CacheUtil.put("pay_page_key_bean", closed);
        BelroTixHelper.payById(screen, 9999999);
        assertEquals("购买通道维护中", ShadowToast.getTextOfLatestToast());

        PayPageKeyBean open = new PayPageKeyBean();
        open.allowPay = true;
        // Paying is allowed but the list is empty, so id 4444444 finds no entry. No screen starts,
        // and the callback hears nothing, not even a failure.
        open.list = Collections.<PayPageKeyBean.ListBean>emptyList();
        CacheUtil.put("pay_page_key_bean", open);
        Heard heard = new Heard();
        BelroTixHelper.startPayWithCallback(screen, 4444444, heard);
        SignIn.idle(300);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertNull(heard.what);
    }

    @Test
    public void wechatWithoutWechatFailsAndJdCancelsLeavingTheUserUnpaid() throws Exception {
        MainActivity main = signedInMain("13900070002");

        Heard heard = new Heard();
        BelroTixHelper.startPayWithCallback(main, 8888888, heard);
        ActivityController<PayH5Activity> page = openedSellPage();
        ShadowWebView web = shadowOf(page.get().getWebView());
        ((StarWebViewBridge) web.getJavascriptInterface("syritraPay")).invokeNative("pay-1", "wechatPay",
                "{\"pageKey\":\"SdK2HlnD\",\"sellPageItemId\":\"reading-30\",\"openId\":\"o\",\"unionId\":\"u\"}", "onPayResult");
        // The loaded URL says isWxInstalled=0, and wechatPay reports straight to the caller's
        // PayCallback as a failure with code 405 and the message asserted below.
        SignIn.idle(300);
        page.pause().stop().destroy();
        assertEquals("failed 405 未安装微信客户端", heard.what);

        Heard jd = new Heard();
        // A second Heard keeps this flow's result apart from the first one's.
        BelroTixHelper.startPayWithCallback(main, 8888888, jd);
        page = openedSellPage();
        String answer = tapPay(page.get(), "jdPay", "SdK2HlnD", "reading-30");
        assertTrue(answer, answer.contains("\"code\":1"));
        page.pause().stop().destroy();
        // The page got code 1 and the caller heard onCancel, so the jdPay route ends as a cancel,
        // not a failure.
        assertEquals("cancelled", jd.what);

        // Neither flow may leave the server treating the user as paid.
        assertFalse(serverSaysPaid());
    }
}
