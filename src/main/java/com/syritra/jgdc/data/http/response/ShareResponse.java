/*
 * Holds a list of share texts and hands out one of them at random.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.ShareTextBean;

import java.util.Collections;
import java.util.List;

public class ShareResponse {

    public List<ShareTextBean> shareTexts;

    public List<ShareTextBean> getShareTexts() {
        return shareTexts;
    }

    public void setShareTexts(List<ShareTextBean> shareTexts) {
        this.shareTexts = shareTexts;
    }

    public ShareTextBean getRandomOne() {
        if (null == shareTexts || shareTexts.size() == 0) {
            return null;
        } else {
            // Shuffles the stored list in place, so every call reorders shareTexts itself. A null
            // or empty list returns null instead.
            Collections.shuffle(shareTexts);
            return shareTexts.get(0);
        }
    }
}
