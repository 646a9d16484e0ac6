/*
 * Holds one activity entry as plain string fields that are read back unchanged, except that
 * getContent builds a display line from the start and end values.
 */
package com.syritra.jgdc.data.bean;

import com.google.gson.annotations.SerializedName;

public class ActivityBean {

    public String endAt;
    public String startAt;
    public String name;
    public String buttonText;
    /**
     * Gson fills this field from the JSON key "androidUri" rather than from the field name, so
     * renaming the field does not change which key it reads.
     */
    @SerializedName("androidUri")
    public String address;

    public String getAddress() {
        return address;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getContent() {
        // Puts the fixed label before start and end joined by a hyphen; startAt "9:00" and endAt
        // "18:00" give the label followed by "9:00-18:00", and a null value prints as "null".
        return String.format("活动时间：%s-%s", getStartAt(), getEndAt());
    }

    public String getEndAt() {
        return endAt;
    }

    public String getName() {
        return name;
    }

    public String getStartAt() {
        return startAt;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }
}
