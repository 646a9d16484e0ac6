/*
 * Pairs an integer priority with a show flag, which default to 0 and false; the accessors only
 * read and write these two fields.
 */
package com.syritra.jgdc.data.bean;

public class DialogBean {

    public int priority;
    public boolean show;

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
