/*
 * Maps a failed JD prepay request onto JdPayHelper's static fail: -1 when no response arrived, and
 * 999 when the server answered with an error status.
 */
package com.syritra.library.belrotix.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.syritra.library.belrotix.log.PayLog;

public final class JdPayErrorListener implements Response.ErrorListener {

    public JdPayErrorListener(JdPayHelper jdPay) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        PayLog.error(error.toString());
        if (error.networkResponse == null) {
            JdPayHelper.fail(-1, "网络异常");
        } else {
            JdPayHelper.fail(999, "内部错误");
        }
    }
}
