/*
 * Describes one video (id, cover, recommend flag and count, and a list of JGWordVideoBean
 * renditions) and adapts it to the player's VideoSource interface as a URL-type source.
 * getLocalSource picks the first playable rendition through JGWordVideoBean.getPlayableUrl and
 * builds an AliyunLocalSource from it, while the auth, VID and STS source getters return null.
 * updateCommend flips the recommend flag and moves the count by one.
 */
package com.syritra.jgdc.data.bean;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.AliyunVidSource;
import com.aliyun.vodplayer.media.AliyunVidSts;

import app.player.source.SourceType;
import app.player.source.VideoSource;

import java.io.Serializable;
import java.util.List;

public class JGVideoBean implements Serializable, VideoSource {

    public int id;
    public String coverUrl;
    public boolean isCommend;
    public int commendCount;
    public List<JGWordVideoBean> url;

    /**
     * A single builder is shared by all instances. Each getLocalSource call sets the title, cover
     * and source again before build, so no value from an earlier video is reused.
     */
    public static AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();

    public int getCommendCount() {
        return commendCount;
    }

    public String getCoverUrl() {
        // Maps null to an empty string, so getFirstFrame and the builder's cover path never
        // receive null.
        if (coverUrl == null) {
            return "";
        } else {
            return coverUrl;
        }
    }

    @Override
    public String getFirstFrame() {
        return getCoverUrl();
    }

    public int getId() {
        return id;
    }

    @Override
    public AliyunLocalSource getLocalSource() {
        // beanTemp is null for a null or empty list, or when no entry is mp4/m3u8 with a non-empty
        // URL. In that case the source becomes an empty string.
        JGWordVideoBean beanTemp = JGWordVideoBean.getPlayableUrl(getUrl());
        // Every video gets the same literal title "title".
        asb.setTitle("title");
        asb.setCoverPath(getCoverUrl());
        asb.setSource(beanTemp == null ? "" : beanTemp.getPlayURL());
        return asb.build();
    }

    @Override
    public AliyunPlayAuth getPlayAuthSource() {
        return null;
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.TYPE_URL;
    }

    public List<JGWordVideoBean> getUrl() {
        return url;
    }

    public boolean isCommend() {
        return isCommend;
    }

    public void setCommend(boolean commend) {
        isCommend = commend;
    }

    public void setCommendCount(int commendCount) {
        this.commendCount = commendCount;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUrl(List<JGWordVideoBean> url) {
        this.url = url;
    }

    public void updateCommend(boolean isCommend) {
        setCommend(isCommend);
        // Adds 1 when marking and subtracts 1 when unmarking: a count of 5 becomes 6 on true and 4
        // on false. Two calls with the same value change the count twice, and the count can drop
        // below 0.
        setCommendCount(getCommendCount() + (isCommend ? 1 : -1));
    }

    @Override
    public AliyunVidSource getVidMpsSource() {
        return null;
    }

    @Override
    public AliyunVidSts getVidStsSource() {
        return null;
    }
}
