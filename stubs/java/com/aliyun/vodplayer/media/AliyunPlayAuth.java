// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): a vid + play-auth source.
package com.aliyun.vodplayer.media;

public class AliyunPlayAuth {
    private String videoId, title;

    public String getVideoId() { return videoId; }
    public void setVideoId(String videoId) { this.videoId = videoId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
