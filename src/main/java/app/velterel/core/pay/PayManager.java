/*
 * Holds, in one shared instance, a single pending listener for each of pay, share and login. Each
 * request stores its listener before sending and, if the send does not go through, clears the slot
 * and reports a failure at once. The wxapi activities later call onSuccess, onCancel or onFail
 * with a type code; each of these takes the stored listener, clears its slot and only then calls
 * it, so a listener hears at most one result. A pay result with no stored callback goes to WxPay's
 * static callback instead. A request must therefore come before its result, or the result finds an
 * empty slot.
 */
package app.velterel.core.pay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ConvertUtils;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.http.response.PrepayResponse;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.pay.WxPay;
import com.syritra.library.belrotix.util.BitmapUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import com.blankj.utilcode.util.LogUtils;

/**
 * WeChat pay, share and login through the WeChat OpenSDK (WordsApp.wxApi). The results come back through
 * wxapi/WXEntryActivity (type 2 share, 3 auth) and WXPayEntryActivity (type 1 pay) as onSuccess/onCancel/onFail.
 * Where WeChat is not installed (or the request cannot be sent) the listener hears a failure with a null
 * response at once: the pay, share or login is not made.
 */
public class PayManager {

    /**
     * Type codes that choose which pending slot a result goes to; any other value is ignored by
     * all three result methods.
     */
    public static final int TYPE_PAY = 1;
    public static final int TYPE_SHARE = 2;
    public static final int TYPE_AUTH = 3;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile PayManager instance;

    /**
     * Starting a second request of the same kind before the first result replaces the slot, so the
     * earlier listener never hears back.
     */
    private PayCallback2 payCallback;
    private ShareListener shareListener;
    private WechatResponseListener authListener;

    public static PayManager getInstance() {
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    /**
     * Both a missing API object and a missing WeChat app count as a failed send.
     */
    private static boolean isWechatReady() {
        return WordsApp.wxApi != null && WordsApp.wxApi.isWXAppInstalled();
    }

    private static boolean send(BaseReq req) {
        // Short-circuits, so sendReq is never called when WeChat is not ready.
        boolean sent = isWechatReady() && WordsApp.wxApi.sendReq(req);
        // Logged at error level for every request, whether or not it was sent.
        LogUtils.e("PayManager", "WeChat request " + req.getClass().getSimpleName() + " sent=" + sent);
        return sent;
    }

    // ---- pay ----

    public void pay(PrepayResponse data, PayCallback2 callback) {
        // data must be non-null, or the first getter throws before any listener is stored.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Stored before sending so the pay entry activity's result finds it; cleared on a failed
        // send so it cannot catch a later pay's result.
        payCallback = callback;
        if (!send(req)) {
            payCallback = null;
            if (callback != null) {
                // A null response marks a request that never reached WeChat, unlike a failure
                // WeChat itself reports.
                callback.onPayFailed(null);
            }
        }
    }

    // ---- share ----

    /** Image share; scene 0 chat (SendMessageToWX.Req.WXSceneSession), 1 moments (WXSceneTimeline). */
    public void shareImage(Bitmap bitmap, int scene, ShareListener listener) {
        // A null bitmap fails at once, since the thumbnail is built from it; no listener is stored
        // on this path.
        if (bitmap == null || !isWechatReady()) {
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.thumbData = BitmapUtils.toThumbData(bitmap);
        sendShare(msg, scene, listener);
    }

    public void share(Bitmap bitmap, int scene, ShareListener listener) {
        shareImage(bitmap, scene, listener);
    }

    public void share(Context context, String url, String title, String description, Drawable icon, int scene,
                      ShareListener listener) {
        shareWebPage(context, url, title, description, icon, scene, listener);
    }

    public void shareWebPage(Context context, String url, String title, String description, Drawable icon, int scene,
                             ShareListener listener) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The icon drawable is turned into a bitmap and then into thumbnail bytes; the context is
        // not read here.
        msg.thumbData = BitmapUtils.toThumbData(ConvertUtils.drawable2Bitmap(icon));
        sendShare(msg, scene, listener);
    }

    /** Web page share to a chat; thumbUrl is not fetched, the drawable is the thumbnail. */
    public void shareWebPage(String url, String title, String description, String thumbUrl, Drawable icon,
                             ShareListener listener) {
        // Always shares to a chat, with a null context.
        shareWebPage(null, url, title, description, icon, SendMessageToWX.Req.WXSceneSession, listener);
    }

    private void sendShare(WXMediaMessage msg, int scene, ShareListener listener) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tag made of "share" and the current millisecond count.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // Same store-then-clear-on-failure rule as pay.
        shareListener = listener;
        if (!send(req)) {
            shareListener = null;
            if (listener != null) {
                listener.onError(null);
            }
        }
    }

    // ---- login ----

    public void requestWechatAuth(WechatResponseListener listener) {
        SendAuth.Req req = new SendAuth.Req();
        // Asks for the user-info scope; the state is a fixed tag sent with the request.
        req.scope = "snsapi_userinfo";
        req.state = "jgdc_wechat_login";
        authListener = listener;
        if (!send(req)) {
            authListener = null;
            if (listener != null) {
                listener.onAuthFailed(null);
            }
        }
    }

    // ---- results from the wxapi activities: type 1 pay, 2 share, 3 auth ----

    public void onSuccess(int type, BaseResp resp) {
        if (type == TYPE_PAY) {
            // Read and cleared before the call, so a callback that starts a new pay from inside
            // itself keeps its new slot.
            PayCallback2 callback = payCallback;
            payCallback = null;
            if (callback != null) {
                callback.onPaySuccess(resp);
            } else if (WxPay.payCallback != null) {
                // A pay started from the BelroTix sell page.
                BelroTix.setPayStatus(PayStatus.create(0, "成功"));
                WxPay.payCallback.onSuccess(WxPay.orderNo);
            }
        } else if (type == TYPE_SHARE) {
            ShareListener listener = shareListener;
            shareListener = null;
            if (listener != null) {
                listener.onSuccess(resp);
            }
        } else if (type == TYPE_AUTH) {
            WechatResponseListener listener = authListener;
            authListener = null;
            if (listener != null) {
                listener.onAuthResponse(resp);
            }
        }
    }

    public void onCancel(int type, BaseResp resp) {
        if (type == TYPE_PAY) {
            PayCallback2 callback = payCallback;
            payCallback = null;
            if (callback != null) {
                callback.onPayCancelled(resp);
            } else if (WxPay.payCallback != null) {
                // Status 1 is recorded before the sell page's cancel callback runs.
                BelroTix.setPayStatus(PayStatus.create(1, "支付取消"));
                WxPay.payCallback.onCancel();
            }
        } else if (type == TYPE_SHARE) {
            ShareListener listener = shareListener;
            shareListener = null;
            if (listener != null) {
                listener.onCancel(resp);
            }
        } else if (type == TYPE_AUTH) {
            WechatResponseListener listener = authListener;
            authListener = null;
            if (listener != null) {
                listener.onAuthCancel(resp);
            }
        }
    }

    public void onFail(int type, BaseResp resp) {
        if (type == TYPE_PAY) {
            PayCallback2 callback = payCallback;
            payCallback = null;
            if (callback != null) {
                callback.onPayFailed(resp);
            } else if (WxPay.payCallback != null) {
                // A null response gives code -1, and a missing errStr gives a fixed message; for
                // example, errCode -2 with a null errStr passes -2 and the fixed text.
                WxPay.notifyFailure(resp == null ? -1 : resp.errCode, resp == null || resp.errStr == null ? "支付失败" : resp.errStr);
            }
        } else if (type == TYPE_SHARE) {
            ShareListener listener = shareListener;
            shareListener = null;
            if (listener != null) {
                listener.onError(resp);
            }
        } else if (type == TYPE_AUTH) {
            WechatResponseListener listener = authListener;
            authListener = null;
            if (listener != null) {
                listener.onAuthFailed(resp);
            }
        }
    }

    /** WeChat pay result. A null response: the pay could not be made. */
    public interface PayCallback2 {
        void onPaySuccess(BaseResp result);

        void onPayFailed(BaseResp result);

        void onPayCancelled(BaseResp result);
    }

    /** WeChat share result. A null response: the share could not be made. */
    public interface ShareListener {
        void onSuccess(BaseResp resp);

        void onError(BaseResp resp);

        void onCancel(BaseResp resp);
    }

    /** WeChat login result. A null response: the login could not be asked for. */
    public interface WechatResponseListener {
        void onAuthResponse(BaseResp resp);

        void onAuthCancel(BaseResp resp);

        void onAuthFailed(BaseResp resp);
    }
}
