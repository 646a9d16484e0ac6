/*
 * Callback receiving the order number, status, price and info when a web payment starts.
 */
package com.syritra.library.belrotix.webview;

public interface PayStartCallback {
    void startWebPay(String orderNo, String orderStatus, String orderPrice, String orderInfo);
}
