/*
 * Carries a new order's id and the fields a WeChat payment request is built from, each kept as the
 * server sent it.
 */
package com.syritra.jgdc.data.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order created by user/app-prepay: its id and the WeChat pay parameters to start payment with.
 */
public class PrepayResponse implements Serializable {

    /**
     * A long, not an int, so order ids above 2^31-1 still fit.
     */
    public long orderId;
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public long getOrderId() {
        return orderId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
