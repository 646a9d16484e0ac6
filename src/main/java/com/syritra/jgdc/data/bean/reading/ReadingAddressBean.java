/*
 * Wraps the gift details for a reading plan; Gson fills giftInformation from the JSON key
 * sendGiftInforMation instead of the field name.
 */
package com.syritra.jgdc.data.bean.reading;

import com.google.gson.annotations.SerializedName;

/**
 * Package name: com.syritra.jgdc.data.bean.reading
 * Description: 阅读计划礼品信息数据类
 */
public class ReadingAddressBean {

    @SerializedName("sendGiftInforMation")
    public ReadingGiftBean giftInformation;

    public ReadingGiftBean getGiftInformation() {
        return giftInformation;
    }

    public void setGiftInformation(ReadingGiftBean giftInformation) {
        this.giftInformation = giftInformation;
    }
}
