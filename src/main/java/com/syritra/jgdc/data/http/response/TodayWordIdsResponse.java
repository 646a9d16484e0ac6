/*
 * Holds a duration, several flags, a game id to add, an update time and two lists of word ids,
 * with no logic. Every member is a public field with a plain getter and setter, so unset numbers
 * stay 0, flags stay false and lists stay null.
 */
package com.syritra.jgdc.data.http.response;

import java.util.List;

public class TodayWordIdsResponse {

    public int duration;
    public boolean learntDayCountUpdated;
    public int userGameIdToAdd;
    /**
     * Held as long, unlike the other numeric fields, so copying it into an int needs a cast that
     * can truncate.
     */
    public long updatedAt;
    public int shareTimes;
    public boolean refundQueued;
    /**
     * Both lists hold boxed Integer ids, and remove(int) removes by position, so remove an id with
     * remove(Integer.valueOf(id)). Compare elements with equals, not ==.
     */
    public List<Integer> allWordIds;
    public List<Integer> newWordIds;
    public boolean refunded;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isLearntDayCountUpdated() {
        return learntDayCountUpdated;
    }

    public void setLearntDayCountUpdated(boolean learntDayCountUpdated) {
        this.learntDayCountUpdated = learntDayCountUpdated;
    }

    public int getUserGameIdToAdd() {
        return userGameIdToAdd;
    }

    public void setUserGameIdToAdd(int userGameIdToAdd) {
        this.userGameIdToAdd = userGameIdToAdd;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(int shareTimes) {
        this.shareTimes = shareTimes;
    }

    public boolean isRefundQueued() {
        return refundQueued;
    }

    public void setRefundQueued(boolean refundQueued) {
        this.refundQueued = refundQueued;
    }

    public List<Integer> getAllWordIds() {
        return allWordIds;
    }

    public void setAllWordIds(List<Integer> allWordIds) {
        this.allWordIds = allWordIds;
    }

    public List<Integer> getNewWordIds() {
        return newWordIds;
    }

    public void setNewWordIds(List<Integer> newWordIds) {
        this.newWordIds = newWordIds;
    }

    public boolean isRefunded() {
        return refunded;
    }

    public void setRefunded(boolean refunded) {
        this.refunded = refunded;
    }
}
