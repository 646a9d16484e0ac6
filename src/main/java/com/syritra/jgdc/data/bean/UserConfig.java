/*
 * Holds a user's display and playback switches plus a nested pair of jgVideo switches, as public
 * booleans with getters and setters.
 */
package com.syritra.jgdc.data.bean;

/**
 * Description: 各种配置
 */
public class UserConfig {

	/** 是否允许在移动网络下播放 */
	public boolean playInCellular;
	/** 是否显示单词配图 */
	public boolean imageShow;
	/** 是否显示例句 */
	public boolean showSentence;
	/** 未绑定手机号是否不提示 */
	public boolean phoneBindUnhint;
	/**
	 * Stays null when not set, so check it for null before reading the nested switches; the
	 * boolean fields in this class instead default to false.
	 */
	public JGVideoConfig jgVideo;// 金刚视频的开关情况

	public JGVideoConfig getJgVideo() {
		return jgVideo;
	}

	public boolean isImageShow() {
		return imageShow;
	}

	public boolean isPhoneBindUnhint() {
		return phoneBindUnhint;
	}

	public boolean isPlayInCellular() {
		return playInCellular;
	}

	public boolean isShowSentence() {
		return showSentence;
	}

	public void setImageShow(boolean imageShow) {
		this.imageShow = imageShow;
	}

	public void setJgVideo(JGVideoConfig jgVideo) {
		this.jgVideo = jgVideo;
	}

	public void setPhoneBindUnhint(boolean phoneBindUnhint) {
		this.phoneBindUnhint = phoneBindUnhint;
	}

	public void setPlayInCellular(boolean playInCellular) {
		this.playInCellular = playInCellular;
	}

	public void setShowSentence(boolean showSentence) {
		this.showSentence = showSentence;
	}

	/** 金刚视频开关 */
	public static class JGVideoConfig {
		/**
		 * switchState and switchVisibility are independent flags, and both default to false, so a
		 * new config is off and not visible.
		 */
		public boolean switchState;      // 开关状态
		public boolean switchVisibility; // 开关是否可见

		public boolean isSwitchState() {
			return switchState;
		}

		public boolean isSwitchVisibility() {
			return switchVisibility;
		}

		public void setSwitchState(boolean switchState) {
			this.switchState = switchState;
		}

		public void setSwitchVisibility(boolean switchVisibility) {
			this.switchVisibility = switchVisibility;
		}
	}
}
