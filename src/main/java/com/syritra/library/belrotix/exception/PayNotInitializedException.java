/*
 * Carries a fixed message that tells the caller to run BelroTix.init first; it is unchecked
 * through BelroTixException.
 */
package com.syritra.library.belrotix.exception;

/**
 * 未调用 BelroTix.init 就发起支付
 */
public class PayNotInitializedException extends BelroTixException {

    public PayNotInitializedException() {
        super("BelroTix 未初始化，请先调用 BelroTix.init");
    }
}
