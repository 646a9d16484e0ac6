/*
 * Holds three teacher-audio settings: an auth flag, a flag for showing repay, and the repay prompt
 * text.
 */
package com.syritra.jgdc.data.bean;

/**
 * Description: 老师音配置
 */
public class UserTeacherAudioBean {

	public boolean auth; // 是否有权限
	public boolean showRepay; // 是否显示 repay
	public String repayText; // repay 的提示语

	public String getRepayText() {
		// Returns an empty string when the text is unset, so callers can display it without a null
		// check.
		return repayText == null ? "" : repayText;
	}

	public boolean isAuth() {
		return auth;
	}

	public boolean isShowRepay() {
		return showRepay;
	}

	public void setAuth(boolean auth) {
		this.auth = auth;
	}

	public void setRepayText(String repayText) {
		this.repayText = repayText;
	}

	public void setShowRepay(boolean showRepay) {
		this.showRepay = showRepay;
	}
}
