/*
 * An immutable outcome of one payment, built only through create; the pay managers record it with
 * BelroTix.setPayStatus.
 */
package com.syritra.library.belrotix.api;

/**
 * 支付状态：code 0 成功，1 取消，其余为失败码
 */
public final class PayStatus {

    private final int code;
    private final String msg;

    private PayStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static PayStatus create(int code, String msg) {
        return new PayStatus(code, msg);
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        // Appears in the debug lines of PaymentStatusChecker and H5Activity.
        return "PayStatus{code=" + code + ", msg='" + msg + "'}";
    }
}
