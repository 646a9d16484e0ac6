package com.syritra.jgdc.data.http.request;

/**
 * Body of user/startup-summary: the period (epoch ms) whose learning days are wanted.
 */
public class CalendarRequest {

    public long startTime;
    public long endTime;

    public CalendarRequest(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
