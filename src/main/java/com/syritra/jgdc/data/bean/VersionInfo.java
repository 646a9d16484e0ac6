/*
 * Holds the latest Android version number as an Integer, so it may be null, and unboxing a null
 * value throws NullPointerException.
 */
package com.syritra.jgdc.data.bean;

/**
 * Description: 实体类，版本更新信息
 */
public class VersionInfo {

	//安卓最新的版本号
	public Integer androidLastVersion;

	public Integer getAndroidLastVersion() {
		return androidLastVersion;
	}

	public void setAndroidLastVersion(Integer androidLastVersion) {
		this.androidLastVersion = androidLastVersion;
	}
}
