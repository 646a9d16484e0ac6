/*
 * Answers a status query for an order from the status BelroTix.getPayStatus returns, not by asking
 * the server, and reports it to the given callback.
 */
package com.syritra.library.belrotix;

import android.text.TextUtils;

import com.syritra.library.belrotix.api.PayStatus;
import com.syritra.library.belrotix.log.PayLog;

/**
 * 主动查询支付状态：按 SDK 记录的支付状态回调（code 0 成功，1 取消，其余失败）
 */
public final class PaymentStatusChecker {

    /**
     * Does nothing at all without a callback.
     */
    public static void checkStatus(String orderNo, PayCallback callback) {
        if (callback == null) {
            return;
        }
        PayStatus status = BelroTix.getPayStatus();
        PayLog.debug("checkStatus orderNo=" + orderNo + " status=" + status);
        // An empty order number, no status, or code 1 all count as cancelled; a status with code 3
        // and message "x" for a non-empty order goes to onFailed(3, "x").
        if (TextUtils.isEmpty(orderNo) || status == null || status.getCode() == 1) {
            callback.onCancel();
        } else if (status.getCode() == 0) {
            callback.onSuccess(orderNo);
        } else {
            callback.onFailed(status.getCode(), status.getMsg());
        }
    }
}
