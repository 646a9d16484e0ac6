/*
 * Holds the JD pay outcome in static state: fail and cancel record a PayStatus in BelroTix, notify
 * the static callback once, and then clear it. JdPaySuccessListener and JdPayErrorListener reach
 * it through these static methods.
 */
package com.syritra.library.belrotix.pay;

import android.content.Context;

import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.api.PayStatus;

/**
 * 京东支付（网页流程）：预付接口返回支付地址，由购买页打开；结果由页面调用 jdPaymentStatus 查询
 */
public final class JdPayHelper {

    /**
     * Shared by every instance and by both JD listeners; it is cleared after the first outcome.
     */
    public static PayCallback callback;

    public final Context context;

    public JdPayHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void fail(int code, String message) {
        BelroTix.setPayStatus(PayStatus.create(code, message));
        if (callback != null) {
            callback.onFailed(code, message);
            callback = null;
        }
    }

    public static void cancel() {
        BelroTix.setPayStatus(PayStatus.create(1, "支付取消"));
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }
    }

    /**
     * Receives the pay URL from JdPaySuccessListener.
     */
    public interface UrlCallback {
        void onUrlReady(String url);
    }
}
