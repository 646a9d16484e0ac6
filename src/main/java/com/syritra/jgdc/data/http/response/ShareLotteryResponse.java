/*
 * Maps the lottery's allowed share types to SHARE_MEDIA platforms and back. getAvailablePlatforms
 * turns each ShareLotteryTypeBean type into a platform with getPlatform. getPlatformType is the
 * inverse over the same three codes, 2, 3 and 5.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.business.share.ShareDialog;
import com.syritra.jgdc.data.bean.ShareLotteryTypeBean;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ShareLotteryResponse {
    public int lotteryId;
    public String lotteryUrl;
    public List<ShareLotteryTypeBean> addType;

    public int getLotteryId() {
        return lotteryId;
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public String getLotteryUrl() {
        // Never returns null; an unset URL reads as an empty string.
        return null == lotteryUrl ? "" : lotteryUrl;
    }

    public void setLotteryUrl(String lotteryUrl) {
        this.lotteryUrl = lotteryUrl;
    }

    public List<ShareLotteryTypeBean> getAddType() {
        return addType;
    }

    public void setAddType(List<ShareLotteryTypeBean> addType) {
        this.addType = addType;
    }

    public SHARE_MEDIA[] getAvailablePlatforms() {
        List<SHARE_MEDIA> platforms = new ArrayList<>();
        // Only a null or empty list falls back to the defaults; a list whose types all map to
        // nothing yields an empty array. Duplicates are dropped, so types [3, 3, 5, 7] give
        // [WEIXIN, WEIXIN_CIRCLE].
        if (null == addType || addType.size() == 0) {
            return ShareDialog.getDefaultPlatforms();
        }
        for (ShareLotteryTypeBean type : addType) {
            SHARE_MEDIA platform = getPlatform(type.getType());
            if (null != platform && !platforms.contains(platform)) {
                platforms.add(platform);
            }
        }
        return platforms.toArray(new SHARE_MEDIA[0]);
    }

    private SHARE_MEDIA getPlatform(int type) {
        switch (type) {
            case 2:
                return SHARE_MEDIA.SINA;
            case 3:
                return SHARE_MEDIA.WEIXIN;
            case 5:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
        }
        return null;
    }

    public int getPlatformType(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
                return 3;
            case SINA:
                return 2;
            case WEIXIN_CIRCLE:
                return 5;
        }
        // Any other platform gives -1, and a null media throws NullPointerException from the enum
        // switch.
        return -1;
    }
}
