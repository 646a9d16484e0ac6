/*
 * One video rendition: a format string, a pixel height and width, and a play URL. getPlayableUrl
 * scans a list of renditions for the first one the player can take.
 */
package com.syritra.jgdc.data.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class JGWordVideoBean implements Serializable {

    public static final String FORMAT_MP4 = "mp4";
    public static final String FORMAT_M3U8 = "m3u8";

    public String Format;
    public int Height;
    public int Width;
    public String PlayURL;

    /**
     * Walks the list in order and returns the first entry whose Format is exactly "mp4" or "m3u8"
     * (case-sensitive) and whose PlayURL is non-empty. For example, [flv, m3u8 with empty URL, mp4
     * with URL] returns the mp4 entry. It returns null for a null or empty list or when nothing
     * matches, and it skips null entries and null formats.
     */
    public static JGWordVideoBean getPlayableUrl(final List<JGWordVideoBean> videos) {
        String formatRes = "";
        if (videos == null || videos.size() == 0) {
            return null;
        }
        for (JGWordVideoBean bean : videos) {
            if (bean == null || bean.getFormat() == null) {
                continue;
            }
            // formatRes is set fresh on every pass: to the format when it is one of the two
            // constants, otherwise to "". A previous entry's format therefore never carries over.
            switch (bean.getFormat()) {
                case FORMAT_M3U8:
                case FORMAT_MP4:
                    formatRes = bean.getFormat();
                    break;
                default:
                    formatRes = "";
            }
            if ((formatRes.equals(FORMAT_M3U8) || formatRes.equals(FORMAT_MP4)) && !TextUtils.isEmpty(bean.getPlayURL())) {
                return bean;
            }
        }
        return null;
    }

    public String getFormat() {
        return Format;
    }

    public int getHeight() {
        return Height;
    }

    public String getPlayURL() {
        return PlayURL;
    }

    public int getWidth() {
        return Width;
    }

    public void setFormat(String Format) {
        this.Format = Format;
    }

    public void setHeight(int Height) {
        this.Height = Height;
    }

    public void setPlayURL(String PlayURL) {
        this.PlayURL = PlayURL;
    }

    public void setWidth(int Width) {
        this.Width = Width;
    }
}
