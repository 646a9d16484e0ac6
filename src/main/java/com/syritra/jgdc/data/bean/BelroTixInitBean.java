/*
 * Serializable holder for three string identifiers: WXAppId, unionid and openId. The getters and
 * setters read and write them without validation or defaults, so any of them may be null.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

public class BelroTixInitBean implements Serializable {

    public String WXAppId;
    public String unionid;
    public String openId;

    public String getOpenId() {
        return openId;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getWXAppId() {
        return WXAppId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setWXAppId(String WXAppId) {
        this.WXAppId = WXAppId;
    }

    @Override
    public String toString() {
        // Renders every field in single quotes, and a null field prints as 'null'.
        return "BelroTixInitBean{" +
                "WXAppId='" + WXAppId + '\'' +
                ", unionid='" + unionid + '\'' +
                ", openId='" + openId + '\'' +
                '}';
    }
}
