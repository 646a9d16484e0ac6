/*
 * Holds one share's parameters in read-only public fields with getters: the title, cover, icon, QR
 * and short link of the share, plus a shared word's spelling, phonetic symbol and definition.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * Share parameters (user/get-share-params): the text, images and link of a share.
 */
public class ShareTextBean implements Serializable {

    public int id;
    public String title;
    public String cover;
    /**
     * Where a path here has no scheme, BaseRepo.getFullUrl prefixes the file host; a full URL
     * passes through unchanged.
     */
    public String iconPath;
    public String qrPath;
    public String shortShareUrl;
    public String word;
    public String phoneticSymbol;
    public String definition;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getQrPath() {
        return qrPath;
    }

    public String getShortShareUrl() {
        return shortShareUrl;
    }

    public String getWord() {
        return word;
    }

    public String getPhoneticSymbol() {
        return phoneticSymbol;
    }

    public String getDefinition() {
        return definition;
    }
}
