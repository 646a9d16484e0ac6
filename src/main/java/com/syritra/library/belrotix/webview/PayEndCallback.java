/*
 * Callback for a web payment's end: a final order status, or a cancellation with a tip.
 */
package com.syritra.library.belrotix.webview;

public interface PayEndCallback {
    void endWebPay(String orderNo, String orderStatus);
    void onCancel(String orderNo, String tip);
}
