/*
 * Unchecked, so methods need not declare it; it is the base of the SDK's argument errors.
 */
package com.syritra.library.belrotix.exception;

/**
 * 支付 SDK 调用参数错误
 */
public class BelroTixException extends RuntimeException {

    public BelroTixException(String message) {
        super(message);
    }
}
