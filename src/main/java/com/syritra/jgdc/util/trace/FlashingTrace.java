/*
 * Gson payload for a Trace event. Each constructor fills a different subset of fields for a
 * different kind of event, and the rest stay null, which Gson leaves out of the JSON by default.
 */
package com.syritra.jgdc.util.trace;

import com.google.gson.annotations.SerializedName;

public class FlashingTrace implements Trace {

    @SerializedName("vid")
    public String videoId;
    public Integer time;
    @SerializedName("share_way")
    public String shareType;
    @SerializedName("share_result")
    public Boolean shareResult;
    @SerializedName("record_time")
    public Long recordTime;
    @SerializedName("send_type")
    public Integer sendType;

    public FlashingTrace(String videoId) {
        this.videoId = videoId;
    }

    public FlashingTrace(String videoId, String shareType, boolean shareResult) {
        this.videoId = videoId;
        this.shareType = shareType;
        this.shareResult = shareResult;
    }

    public FlashingTrace(int time, long recordTime, int sendType) {
        this.time = time;
        // Integer division drops the remainder, so 90500 ms is stored as 90.
        this.recordTime = recordTime / 1000; // 毫秒转成秒
        this.sendType = sendType;
    }

}
