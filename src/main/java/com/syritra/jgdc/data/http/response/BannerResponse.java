/*
 * Wraps one response's banner list. The list stays null when the response lacks it, so callers
 * check before iterating.
 */
package com.syritra.jgdc.data.http.response;

import com.syritra.jgdc.data.bean.BannerBean;

import java.io.Serializable;
import java.util.List;

/**
 * Banners of the learning tab (user/private/get-ad).
 */
public class BannerResponse implements Serializable {

    public List<BannerBean> list;

    public List<BannerBean> getList() {
        return list;
    }
}
