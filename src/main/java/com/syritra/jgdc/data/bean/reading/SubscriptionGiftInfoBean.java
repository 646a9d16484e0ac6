/*
 * Carries the result of a subscription gift: the id of the gifted record, a sign code where
 * negative values mean failure, and a message, which getSignMsg replaces for two known codes.
 */
package com.syritra.jgdc.data.bean.reading;

public class SubscriptionGiftInfoBean {

	public int subscribeId; //赠送的订阅记录id

	public int signCode; //签名code，负数代表错误
	public String signMsg; //signCode的错误描述

	public int getSignCode() {
		return signCode;
	}

	/**
	 * Codes -200 and -202 map to fixed texts; any other code, including 0, returns signMsg as
	 * received, which may be null.
	 */
	public String getSignMsg() {
		if (signCode == -200) {
			return "你还没有订阅外刊计划";
		} else if (signCode == -202) {
			return "你还没有学够15天哦";
		} else {
			return signMsg;
		}
	}

	public int getSubscribeId() {
		return subscribeId;
	}

	public void setSignCode(int signCode) {
		this.signCode = signCode;
	}

	public void setSignMsg(String signMsg) {
		this.signMsg = signMsg;
	}

	public void setSubscribeId(int subscribeId) {
		this.subscribeId = subscribeId;
	}
}
