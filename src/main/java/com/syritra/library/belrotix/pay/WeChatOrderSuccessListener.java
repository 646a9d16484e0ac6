/*
 * Checks the order server's JSON reply before payment starts. A null reply or a non-zero "code"
 * reports failure 501 and stops; otherwise the whole reply goes to WxPay.startWxPay, which reads
 * its "data" object.
 */
package com.syritra.library.belrotix.pay;

import com.android.volley.Response;

import com.syritra.library.belrotix.log.PayLog;

import org.json.JSONObject;

public final class WeChatOrderSuccessListener implements Response.Listener<JSONObject> {

    private final WxPay wxPay;

    public WeChatOrderSuccessListener(WxPay wxPay) {
        this.wxPay = wxPay;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (response == null) {
            WxPay.notifyFailure(501, "获取预付信息失败");
            PayLog.error("wx response is null");
            return;
        }
        // optInt yields 0 when "code" is missing or not numeric, so a reply without a usable code
        // passes this check.
        int code = response.optInt("code");
        if (code != 0) {
            WxPay.notifyFailure(501, "获取预付信息失败");
            PayLog.error("response code=" + code);
            return;
        }
        WxPay.startWxPay(response);
    }
}
