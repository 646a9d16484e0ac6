// Stand-in for the Alipay SDK (com.alipay.sdk:alipaysdk-android, not served): PayTask.payV2 as the belrotix
// AliPayManager calls it. No Alipay on this machine: it logs the request and answers as a user who backs out
// of the cashier, resultStatus 6001 ("用户中途取消"), so a payment is never paid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.i("AlipayStandIn", "payV2 asked for order: " + orderInfo + " (no Alipay here: cancelled)");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
