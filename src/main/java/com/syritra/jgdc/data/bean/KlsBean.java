/*
 * Serializable holder for show and alertRepeatBuy flags, an alert text, an int status and two
 * string lists named tabs and newTabs. The getters return the stored values unchanged, so the text
 * and lists may be null.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;
import java.util.List;

public class KlsBean implements Serializable {

    public boolean show;
    public boolean alertRepeatBuy;

    public String alertRepeatBuyText;
    public int status;

    /**
     * Lists are kept by reference: the setters store the caller's list and the getters return that
     * same list, so a change made through either side shows on the other.
     */
    public List<String> tabs;
    public List<String> newTabs;

    public String getAlertRepeatBuyText() {
        return alertRepeatBuyText;
    }

    public List<String> getNewTabs() {
        return newTabs;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public boolean isAlertRepeatBuy() {
        return alertRepeatBuy;
    }

    public boolean isShow() {
        return show;
    }

    public void setAlertRepeatBuy(boolean alertRepeatBuy) {
        this.alertRepeatBuy = alertRepeatBuy;
    }

    public void setAlertRepeatBuyText(String alertRepeatBuyText) {
        this.alertRepeatBuyText = alertRepeatBuyText;
    }

    public void setNewTabs(List<String> newTabs) {
        this.newTabs = newTabs;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    @Override
    public String toString() {
        // The text leaves out alertRepeatBuyText and newTabs, so two instances that differ only in
        // those fields print the same.
        return "KlsBean{" +
                "show=" + show +
                ", tabs=" + tabs +
                ", alertRepeatBuy=" + alertRepeatBuy +
                ", status=" + status +
                '}';
    }
}
