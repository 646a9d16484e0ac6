/*
 * Carries what a full-screen video player starts from. The list type picks the kind of list, and
 * videoListBean is the list already loaded. page and pageSize record how far it was loaded, and
 * position is the item to open first. ownerId, tags and title go with the types that need them.
 * Every field has a plain getter and setter, so a caller fills it before handing it on; haveBack
 * is the only field with a non-default starting value.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * What a full-screen video player opens with: the list type (1 recommend, 2 liked, 3 an owner's
 * videos, 4 feeds, 5 by tag), the list already loaded and where to start in it.
 */
public class FlashingData implements Serializable {

    /**
     * Unset, it stays 0, which is none of the list types in the class comment.
     */
    public int type;
    /**
     * Index into the loaded list of the first video to show; callers must keep it within that
     * list's bounds.
     */
    public int position;
    public int page;
    public int pageSize;
    public boolean pageType;
    /**
     * Starts true, so a player built without calling setHaveBack reads it as on.
     */
    public boolean haveBack = true;
    public int ownerId;
    public String tags;
    public String title;
    /**
     * Being a field of a Serializable class, VideoListBean must be Serializable too, or writing
     * this object fails.
     */
    public VideoListBean videoListBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean isPageType() {
        return pageType;
    }

    public void setPageType(boolean pageType) {
        this.pageType = pageType;
    }

    public boolean isHaveBack() {
        return haveBack;
    }

    public void setHaveBack(boolean haveBack) {
        this.haveBack = haveBack;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoListBean getVideoListBean() {
        return videoListBean;
    }

    public void setVideoListBean(VideoListBean videoListBean) {
        this.videoListBean = videoListBean;
    }
}
