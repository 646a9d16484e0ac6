/*
 * Holds a single show flag read by isShow. It stays false until set.
 */
package com.syritra.jgdc.data.bean;

public class MarketControlBean {

    public boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
