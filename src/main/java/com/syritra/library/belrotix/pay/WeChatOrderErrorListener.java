/*
 * Reports a failed order request through WxPay.notifyFailure. It reports code -1 when no HTTP
 * answer arrived, or logs the status and reports code 999 when one did, and the error itself is
 * logged last.
 */
package com.syritra.library.belrotix.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syritra.library.belrotix.log.PayLog;

public final class WeChatOrderErrorListener implements Response.ErrorListener {

    private final WxPay wxPay;

    public WeChatOrderErrorListener(WxPay wxPay) {
        this.wxPay = wxPay;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int code;
        String msg;
        // Volley leaves networkResponse null when no reply came back, such as on a timeout or a
        // lost connection.
        if (error.networkResponse == null) {
            msg = "网络异常";
            code = -1;
        } else {
            PayLog.error("Http status:" + error.networkResponse.statusCode);
            msg = "内部错误";
            code = 999;
        }
        WxPay.notifyFailure(code, msg);
        PayLog.error(error.toString());
    }
}
