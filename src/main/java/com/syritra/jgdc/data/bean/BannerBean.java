package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * One banner: its image and the app link opened on a tap.
 */
public class BannerBean implements Serializable {

    public int id;
    public String cover;
    public String appUrl;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
