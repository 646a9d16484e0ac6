// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): a vid + MPS auth source.
package com.aliyun.vodplayer.media;

public class AliyunVidSource {
    private String vid, title;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
