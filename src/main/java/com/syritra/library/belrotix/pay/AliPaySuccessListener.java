/*
 * Checks the Alipay prepay response: a null body or a non-zero code fails with 501, and otherwise
 * the whole response goes to startAliPay.
 */
package com.syritra.library.belrotix.pay;

import com.android.volley.Response;

import com.syritra.library.belrotix.log.PayLog;

import org.json.JSONObject;

public final class AliPaySuccessListener implements Response.Listener<JSONObject> {

    private final AliPayManager aliPay;

    public AliPaySuccessListener(AliPayManager aliPay) {
        this.aliPay = aliPay;
    }

    @Override
    public void onResponse(JSONObject response) {
        // optInt gives 0 when "code" is absent, so a response without a code is treated as
        // accepted.
        if (response == null || response.optInt("code") != 0) {
            aliPay.fail(501, "获取预付信息失败");
            PayLog.error("ali response=" + response);
            return;
        }
        aliPay.startAliPay(response);
    }
}
