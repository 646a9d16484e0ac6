/*
 * Drives one Alipay purchase. AliPaySuccessListener and AliPayErrorListener receive the prepay
 * response and call startAliPay or fail. startAliPay runs PayTask on a worker thread and reports
 * through success, cancel or fail on the main thread. Each outcome records a PayStatus in BelroTix
 * first and then notifies the callback once, clearing it so that later outcomes only update the
 * status.
 */
package com.syritra.library.belrotix.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.PayCallback;
import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.log.PayLog;

import java.util.Map;

import org.json.JSONObject;

/**
 * Purchase using the Alipay SDK (PayTask): resultStatus 9000 paid, 6001 cancelled, anything else failed.
 */
public final class AliPayManager {

    public final Context context;
    /**
     * Null when built from a non-Activity context, in which case startAliPay fails with 502.
     */
    public final Activity activity;
    /**
     * Set by the caller and cleared after the first outcome it hears.
     */
    public PayCallback callback;
    public final AliPaySuccessListener listener = new AliPaySuccessListener(this);
    public final AliPayErrorListener errorListener = new AliPayErrorListener(this);
    /**
     * Posts PayTask results back onto the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public AliPayManager(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.context = context.getApplicationContext();
    }

    public void fail(int code, String message) {
        // The status is stored before the callback runs, so a callback that reads BelroTix already
        // sees it.
        BelroTix.setPayStatus(PayStatus.create(code, message));
        if (callback != null) {
            callback.onFailed(code, message);
            callback = null;
        }
    }

    public void cancel() {
        BelroTix.setPayStatus(PayStatus.create(1, "支付取消"));
        if (callback != null) {
            callback.onCancel();
            callback = null;
        }
    }

    public void success(String orderNo) {
        BelroTix.setPayStatus(PayStatus.create(0, "成功"));
        if (callback != null) {
            callback.onSuccess(orderNo);
            callback = null;
        }
    }

    /**
     * 拿到预付信息后调起支付宝；PayTask 是阻塞调用，放在子线程，结果回到主线程
     */
    public void startAliPay(JSONObject response) {
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            fail(501, "获取预付信息失败");
            return;
        }
        // outTradeNo is used first and orderId is the fallback; data {"orderId":"A1"} gives "A1",
        // and neither key gives "".
        final String orderNo = data.optString("outTradeNo", data.optString("orderId"));
        final String orderInfo = data.optString("orderInfo");
        if (TextUtils.isEmpty(orderNo) || activity == null) {
            fail(502, "预付信息参数错误");
            return;
        }
        // Stored before paying, so H5Activity.notifyPayResult can report this order on success.
        BelroTix.setOrderNo(orderNo);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user leaves the Alipay screen, which is why it runs on
                // its own thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        String status = result == null ? null : result.get("resultStatus");
                        PayLog.debug("ali_pay resultStatus=" + status);
                        if ("9000".equals(status)) {
                            success(orderNo);
                        } else if ("6001".equals(status)) {
                            cancel();
                        } else {
                            // Status "4000" gives 4000, while "abc" or no status gives 4000
                            // through the fallback; a missing memo is passed on as "null".
                            fail(TextUtils.isEmpty(status) ? 4000 : parse(status), result == null ? "支付失败" : String.valueOf(result.get("memo")));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Any non-numeric status maps to 4000.
     */
    private static int parse(String status) {
        try {
            return Integer.parseInt(status);
        } catch (NumberFormatException e) {
            return 4000;
        }
    }
}
