/*
 * A fixed-message subtype of BelroTixException, so callers can catch either one.
 */
package com.syritra.library.belrotix.exception;

/**
 * 带购买页的支付传入的 AuthInfo 为 null
 */
public class AuthInfoNullException extends BelroTixException {

    public AuthInfoNullException() {
        super("AuthInfo 不能为空");
    }
}
