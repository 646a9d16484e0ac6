/*
 * Drives WeChat payment through static state shared with the order and share listeners. The
 * constructor creates and registers the SDK handle with the configured WeChat key, and startWxPay
 * turns a server prepay reply into a PayReq. notifyFailure records a failure status and notifies
 * the pending callback, and release tears the handle down. A WxPay must be constructed before
 * payment or sharing, since both use the static api.
 */
package com.syritra.library.belrotix.pay;

import android.content.Context;
import android.text.TextUtils;

import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.log.PayLog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 * Purchase using WeChat Api
 */
public final class WxPay {

    public Context context;

    public static IWXAPI api;
    /**
     * One-shot: notifyFailure clears it after calling onFailed, and release clears it too.
     */
    public static PayCallback payCallback;
    public static String orderNo;

    public WxPay(Context context) {
        super();
        this.context = context.getApplicationContext();
        // The handle is static, so each new WxPay replaces the one that every listener uses.
        api = WXAPIFactory.createWXAPI(context, BelroTix.getPayConfig().getWechatKey());
        api.registerApp(BelroTix.getPayConfig().getWechatKey());
    }

    /**
     * 释放资源
     */
    public static void release() {
        if (api != null) {
            api.detach();
            api = null;
        }
        // Also cancels every queued request tagged "star_request".
        BelroTix.getRequestQueue().cancelAll("star_request");
        if (payCallback != null) {
            payCallback = null;
        }
    }

    public static void notifyFailure(final int code, final String message) {
        BelroTix.setPayStatus(PayStatus.create(code, message));
        // Status is recorded on every failure, but the callback fires at most once before it is
        // cleared.
        if (payCallback != null) {
            payCallback.onFailed(code, message);
            payCallback = null;
        }
    }

    public static void startWxPay(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            notifyFailure(501, "获取预付信息失败");
            PayLog.debug("data为空");
            return;
        }
        PayLog.debug(data.toString());

        // All eight fields must be non-empty. optString returns an empty string for a missing key,
        // so any absent field fails with 502.
        if (TextUtils.isEmpty(data.optString("appid"))
                || TextUtils.isEmpty(data.optString("partnerid"))
                || TextUtils.isEmpty(data.optString("prepayid"))
                || TextUtils.isEmpty(data.optString("noncestr"))
                || TextUtils.isEmpty(data.optString("timestamp"))
                || TextUtils.isEmpty(data.optString("package"))
                || TextUtils.isEmpty(data.optString("sign"))
                || TextUtils.isEmpty(data.optString("outTradeNo"))) {
            notifyFailure(502, "预付信息参数错误");
            PayLog.debug("params may be null");
            return;
        }
        // The order number is saved statically and in BelroTix before the request is sent.
        orderNo = data.optString("outTradeNo");
        BelroTix.setOrderNo(orderNo);
        PayReq req = new PayReq();
        req.appId = data.optString("appid");
        req.partnerId = data.optString("partnerid");
        req.prepayId = data.optString("prepayid");
        req.nonceStr = data.optString("noncestr");
        req.timeStamp = data.optString("timestamp");
        req.packageValue = data.optString("package");
        req.sign = data.optString("sign");
        api.sendReq(req);
    }
}
