// Stand-in for AliyunVodPlayer 3.x (hand-downloaded AAR, not served): a URL/file source, built with its builder.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source, title, coverPath;

    AliyunLocalSource(String source, String title, String coverPath) {
        this.source = source;
        this.title = title;
        this.coverPath = coverPath;
    }

    public String getSource() { return source; }

    public String getTitle() { return title; }

    public String getCoverPath() { return coverPath; }

    public static class AliyunLocalSourceBuilder {
        private String source, title, coverPath;

        public void setSource(String source) { this.source = source; }

        public void setTitle(String title) { this.title = title; }

        public void setCoverPath(String coverPath) { this.coverPath = coverPath; }

        public AliyunLocalSource build() { return new AliyunLocalSource(source, title, coverPath); }
    }
}
