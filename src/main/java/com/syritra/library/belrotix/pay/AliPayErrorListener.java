/*
 * Turns a failed Volley prepay request for Alipay into an AliPayManager failure.
 */
package com.syritra.library.belrotix.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syritra.library.belrotix.log.PayLog;

public final class AliPayErrorListener implements Response.ErrorListener {

    private final AliPayManager aliPay;

    public AliPayErrorListener(AliPayManager aliPay) {
        this.aliPay = aliPay;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PayLog.error(error.toString());
        // No network response means no answer arrived, for example with no connection, and is
        // reported as -1; an HTTP error status is reported as 999.
        if (error.networkResponse == null) {
            aliPay.fail(-1, "网络异常");
        } else {
            aliPay.fail(999, "内部错误");
        }
    }
}
