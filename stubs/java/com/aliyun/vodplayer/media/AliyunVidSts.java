// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): a vid + STS token source.
package com.aliyun.vodplayer.media;

public class AliyunVidSts {
    private String vid, title;

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
