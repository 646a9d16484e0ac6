/*
 * Holds a video id and an int count, both set in the constructor and replaceable through public
 * fields or setters.
 */
package app.model;

public class VideoCounter {

	public String videoId;

	public int count;

	public VideoCounter(String videoId, int count) {
		this.videoId = videoId;
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
