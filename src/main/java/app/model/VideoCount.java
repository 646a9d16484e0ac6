/*
 * Pairs a video id with an int count in a plain mutable holder; nothing here bounds the count, so
 * callers may set it negative.
 */
package app.model;

public class VideoCount {
    public String videoId;
    public int count;

    public VideoCount(String videoId, int count) {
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
