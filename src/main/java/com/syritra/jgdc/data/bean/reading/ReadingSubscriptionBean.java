/*
 * Holds one reading-course subscription record: the subscription and user ids, the begin and end
 * dates, a plan type code and the create and modify timestamps, all read and written through plain
 * getters and setters. The static getSubscriptionTypeStr turns a type code into a display label,
 * and isSubscriptionAvailable checks that the record is complete.
 */
package com.syritra.jgdc.data.bean.reading;

import java.util.Date;

/**
 * @description 伴读课程 订阅
 */
public class ReadingSubscriptionBean {
	public static final int TYPE_NONE = 0; // 无效订阅
	public static final int TYPE_21 = 1; // 21天订阅
	public static final int TYPE_180 = 2; // 180天订阅
	public static final int TYPE_360 = 3; // 360天订阅

	public int id; // 订阅ID
	public int userId; //用户ID
	public Date beginTime; // 订阅开始时间
	public Date endTime; //订阅截止时间
	public int type; //订阅类型
	public Date createTime; //订阅创建时间
	public Date modifyTime; //订阅最后修改时间

	public static String getSubscriptionTypeStr(int type) {
		String str;
		switch (type) {
			// Every code other than TYPE_180 and TYPE_360 falls through from default into the
			// TYPE_21 branch, so 0 (TYPE_NONE) or 7 both yield "21天".
			default:
			case TYPE_21:
				str = "21天";
				break;
			case TYPE_180:
				str = "180天";
				break;
			case TYPE_360:
				str = "360天";
				break;
		}

		return str;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public int getId() {
		return id;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public int getType() {
		return type;
	}

	public int getUserId() {
		return userId;
	}

	/**
	 * A record counts only when both ids are positive, the type is above TYPE_NONE and both dates
	 * are set; the dates are not compared with each other or with the current time.
	 */
	public boolean isSubscriptionAvailable() {
		return id > 0 && userId > 0 && type > TYPE_NONE && beginTime != null && endTime != null;

	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "ReadingSubscriptionBean{" + "id=" + id + ", userId=" + userId + ", beginTime='" + beginTime + '\'' + ", endTime='" + endTime + '\'' + ", type=" + type + ", createTime='" + createTime + '\'' + ", modifyTime='" + modifyTime + '\'' + '}';
	}
}
