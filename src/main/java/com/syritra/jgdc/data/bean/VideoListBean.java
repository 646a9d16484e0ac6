/*
 * Holds a video list together with its last id and an al value. It can be passed between Android
 * components as a Parcel or written through Java serialization, and the second way needs
 * FlashingVideoBean to be Serializable too.
 */
package com.syritra.jgdc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 视频列表实体类
 */
public class VideoListBean implements Parcelable, Serializable {

	public String lastId; // 最后一条的id
	public int al;
	public List<FlashingVideoBean> list; // 列表内容

	public VideoListBean() {
	}

	public int getAl() {
		return al;
	}

	public String getLastId() {
		return lastId;
	}

	public List<FlashingVideoBean> getList() {
		return list;
	}

	public void setLastId(String lastId) {
		this.lastId = lastId;
	}

	public void setList(List<FlashingVideoBean> list) {
		this.list = list;
	}

	/** 以下是 Parcelable 相关 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order lastId, al, list must match the read order in the Parcel constructor,
		// because a Parcel is read back by position.
		dest.writeString(this.lastId);
		dest.writeInt(this.al);
		// A null list is written as a marker that createTypedArrayList reads back as null.
		dest.writeTypedList(this.list);
	}

	public VideoListBean(Parcel in) {
		this.lastId = in.readString();
		this.al = in.readInt();
		this.list = in.createTypedArrayList(FlashingVideoBean.CREATOR);
	}

	/**
	 * Android's Parcelable protocol looks up this static CREATOR field to rebuild instances and
	 * arrays.
	 */
	public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
		@Override
		public VideoListBean createFromParcel(Parcel source) {
			return new VideoListBean(source);
		}

		@Override
		public VideoListBean[] newArray(int size) {
			return new VideoListBean[size];
		}
	};
}
