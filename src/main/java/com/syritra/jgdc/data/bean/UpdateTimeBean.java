/*
 * Carries a learning-time update: a total duration, a learnt day count and an update time.
 */
package com.syritra.jgdc.data.bean;

/**
 * 实体类 更新学习时长
 */
public class UpdateTimeBean {

	public int duration;
	public int learntDayCount;
	public long updatedAt;

	/**
	 * Returns the stored value divided by 60 with integer division, while setDuration stores its
	 * argument as given; for example, a stored 3599 reads as 59.
	 */
	public int getDuration() {
		return duration / 60;
	}

	public int getLearntDayCount() {
		return learntDayCount;
	}

	public long getUpdatedAt() {
		return updatedAt;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setLearntDayCount(int learntDayCount) {
		this.learntDayCount = learntDayCount;
	}

	public void setUpdatedAt(long updatedAt) {
		this.updatedAt = updatedAt;
	}
}
