/*
 * Reads the JD prepay response. On failure it reports 501 through JdPayHelper. Otherwise it stores
 * the order number in BelroTix and passes the pay URL on to the UrlCallback.
 */
package com.syritra.library.belrotix.pay;

import android.text.TextUtils;

import com.android.volley.Response;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.log.PayLog;

import org.json.JSONObject;

public final class JdPaySuccessListener implements Response.Listener<JSONObject> {

    private final JdPayHelper.UrlCallback urlCallback;

    public JdPaySuccessListener(JdPayHelper.UrlCallback urlCallback) {
        this.urlCallback = urlCallback;
    }

    @Override
    public void onResponse(JSONObject response) {
        // A null body or a non-zero code leaves data null; a missing code reads as 0 through
        // optInt.
        JSONObject data = response == null || response.optInt("code") != 0 ? null : response.optJSONObject("data");
        if (data == null) {
            JdPayHelper.fail(501, "获取预付信息失败");
            PayLog.error("jd response=" + response);
            return;
        }
        // outTradeNo is used first and orderId is the fallback; this runs even when payUrl then
        // turns out to be empty.
        BelroTix.setOrderNo(data.optString("outTradeNo", data.optString("orderId")));
        String payUrl = data.optString("payUrl");
        // No pay page to open: the user never reaches a payment, so it ends as cancelled.
        if (TextUtils.isEmpty(payUrl)) {
            PayLog.error("jd payUrl is empty");
            JdPayHelper.cancel();
            return;
        }
        // Only the URL is passed on; no status is recorded on this path.
        if (urlCallback != null) {
            urlCallback.onUrlReady(payUrl);
        }
    }
}
