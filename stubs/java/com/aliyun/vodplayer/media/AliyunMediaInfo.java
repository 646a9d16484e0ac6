// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): what the player knows of the prepared media.
package com.aliyun.vodplayer.media;

public class AliyunMediaInfo {
    private final String videoId, title, coverUrl;
    private final int duration;

    AliyunMediaInfo(String videoId, String title, String coverUrl, int duration) {
        this.videoId = videoId;
        this.title = title;
        this.coverUrl = coverUrl;
        this.duration = duration;
    }

    public String getVideoId() { return videoId; }

    public String getTitle() { return title; }

    public String getCoverUrl() { return coverUrl; }

    public int getDuration() { return duration; }
}
