/*
 * Reports how one payment ended: success with the order id, failure with a code and message, or
 * cancellation.
 */
package com.syritra.library.belrotix;

/**
 * 支付结果回调
 */
public interface PayCallback {

    void onSuccess(String orderId);

    void onFailed(int code, String message);

    void onCancel();
}
