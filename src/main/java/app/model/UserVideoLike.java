/*
 * Records whether one user likes one video, keyed by an int user id and a string video id; all
 * three fields are public and can change after construction.
 */
package app.model;

/**
 * 用户对视频的喜欢状态
 */
public class UserVideoLike {
	public int userId;
	public String videoId;
	public boolean isLike;

	public UserVideoLike(int userId, String videoId, boolean isLike) {
		this.userId = userId;
		this.videoId = videoId;
		this.isLike = isLike;
	}

	public int getUserId() {
		return userId;
	}

	public String getVideoId() {
		return videoId;
	}

	public boolean isLike() {
		return isLike;
	}

	public void setLike(boolean like) {
		isLike = like;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
