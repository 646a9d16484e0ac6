/*
 * Carries the business side's reply, as one string, back to the purchase page that asked.
 */
package com.syritra.library.belrotix;

/**
 * 业务方处理完成后回传给购买页的信息
 */
public interface CompleteCallback {

    void complete(String msg);
}
