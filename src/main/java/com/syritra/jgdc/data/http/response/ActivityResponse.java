/*
 * Response that splits activities into an ended list and an underway list, each exposed through a
 * plain getter and setter.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.ActivityBean;

import java.util.List;

public class ActivityResponse {

	public List<ActivityBean> ended;
	public List<ActivityBean> underway;

	public List<ActivityBean> getEnded() {
		return ended;
	}

	public List<ActivityBean> getUnderway() {
		return underway;
	}

	public void setEnded(List<ActivityBean> ended) {
		this.ended = ended;
	}

	public void setUnderway(List<ActivityBean> underway) {
		this.underway = underway;
	}
}
