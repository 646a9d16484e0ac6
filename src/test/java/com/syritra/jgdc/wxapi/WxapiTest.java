/*
 * Drives the app's two WeChat callback activities under Robolectric with intents shaped like
 * WeChat's replies, then checks what each screen does with the answer. fromWechat turns a response
 * into extras and adds the message fields the WeChat SDK reads. Each test builds its activity with
 * such an intent and runs setup (create, start, resume) before asserting. The pay test first puts
 * a callback into the static WxPay.payCallback so the screen has somewhere to send the result. It
 * then checks that the callback heard a cancel, reads BelroTix's pay status code and confirms the
 * screen finishes.
 */
package com.syritra.jgdc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.pay.WxPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat's answers reach the app's callback screens, which hand them to PayManager. */
@RunWith(RobolectricTestRunner.class)
public class WxapiTest {

    /** The intent the WeChat app starts a callback screen with (test-side stand-in for WeChat). */
    private static Intent fromWechat(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        int sdk = 0x27000D41;
        // The checksum extra is built from the same content, version and package values used
        // above, so changing any of them means passing the new value to that call too.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        return intent;
    }

    @Test
    public void wechatsPayAnswerReachesTheSellPagesPaymentAsCancelled() {
        // A one-slot array lets the anonymous callback store what it heard, since inner classes
        // can only capture effectively final locals; it stays null if no callback runs.
        final String[] heard = {null};
        // What the sell page's wechatPay leaves waiting once WeChat was asked to pay.
        WxPay.payCallback = new PayCallback() {
            public void onSuccess(String orderNo) { heard[0] = "paid"; }
            public void onFailed(int code, String msg) { heard[0] = "failed " + code; }
            public void onCancel() { heard[0] = "cancelled"; }
        };
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-local-7000000001";

        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, fromWechat(resp)).setup().get();

        assertEquals("cancelled", heard[0]);
        assertEquals(1, BelroTix.getPayStatus().getCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wechatsShareAnswersAreReportedAndTheScreenCloses() {
        SendMessageToWX.Resp cancelled = new SendMessageToWX.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity screen = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(cancelled)).setup().get();
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        SendMessageToWX.Resp failed = new SendMessageToWX.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_COMM;
        // Clears the first screen's cancel toast, so a count of 0 below means the failed share
        // showed none of its own.
        ShadowToast.reset();
        screen = Robolectric.buildActivity(WXEntryActivity.class, fromWechat(failed)).setup().get();
        assertEquals(0, ShadowToast.shownToastCount());
        assertTrue(screen.isFinishing());
    }
}
