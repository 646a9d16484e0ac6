/*
 * Holds one day's study record kept on the device: a share count, a pending game id, three
 * completion flags, and the day's duration, word counts, phase and update time. Every field is
 * public and also has a getter and setter. Two getters change the stored value rather than
 * returning it as is, so code that reads the fields directly sees different values from code that
 * uses the getters.
 */
package com.syritra.jgdc.data.bean;

import android.support.annotation.NonNull;

/**
 * Description: 本地存储的今日学习情况实体类
 */

public class TodayCacheBean {

	public int shareTimes;// 当日分享次数
	public int userGameIdToAdd;// 待更新的UserGameId
	public boolean learntDayCountUpdated;// 更新学习天数是否完成
	public boolean refunded;// 返还是否完成
	public boolean refundQueued;// 返还是否已经入队列

	public long updatedAt; // 更新时间
	/**
	 * Stored in seconds, but getDuration returns whole minutes by integer division, so 150 seconds
	 * reads as 2 and anything under 60 reads as 0.
	 */
	public int duration;// 学习的总时长，单位秒
	public int newWordCount; // 新词个数
	public int reviewedWordCount; // 复习单词的个数
	public String processPhase; // 学习的阶段

	public int getDuration() {
		return duration / 60;
	}

	public int getNewWordCount() {
		return newWordCount;
	}

	public String getProcessPhase() {
		// Maps an unset phase to an empty string, so callers can compare or display it without a
		// null check.
		return processPhase == null ? "" : processPhase;
	}

	public int getReviewedWordCount() {
		return reviewedWordCount;
	}

	public int getShareTimes() {
		return shareTimes;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public int getUserGameIdToAdd() {
		return userGameIdToAdd;
	}

	public boolean isLearntDayCountUpdated() {
		return learntDayCountUpdated;
	}

	public boolean isRefundQueued() {
		return refundQueued;
	}

	public boolean isRefunded() {
		return refunded;
	}

	/**
	 * Stores the argument unchanged, so pass seconds; passing back the minutes from getDuration
	 * would shrink the stored total sixty-fold.
	 */
	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setLearntDayCountUpdated(boolean learntDayCountUpdated) {
		this.learntDayCountUpdated = learntDayCountUpdated;
	}

	public void setNewWordCount(int newWordCount) {
		this.newWordCount = newWordCount;
	}

	public void setProcessPhase(String processPhase) {
		this.processPhase = processPhase;
	}

	public void setRefundQueued(boolean refundQueued) {
		this.refundQueued = refundQueued;
	}

	public void setRefunded(boolean refunded) {
		this.refunded = refunded;
	}

	public void setReviewedWordCount(int reviewedWordCount) {
		this.reviewedWordCount = reviewedWordCount;
	}

	public void setShareTimes(int shareTimes) {
		this.shareTimes = shareTimes;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUserGameIdToAdd(int userGameIdToAdd) {
		this.userGameIdToAdd = userGameIdToAdd;
	}

	@NonNull
	@Override
	public String toString() {
		// Prints the raw fields, so duration appears in seconds and an unset phase prints as null,
		// unlike what the getters return.
		return "TodayCacheBean{" +
				"shareTimes=" + shareTimes +
				", userGameIdToAdd=" + userGameIdToAdd +
				", learntDayCountUpdated=" + learntDayCountUpdated +
				", refunded=" + refunded +
				", refundQueued=" + refundQueued +
				", updatedAt=" + updatedAt +
				", duration=" + duration +
				", newWordCount=" + newWordCount +
				", reviewedWordCount=" + reviewedWordCount +
				", processPhase='" + processPhase + '\'' +
				'}';
	}
}
