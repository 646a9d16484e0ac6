/*
 * Holds a single show flag, read through isShow and false until set.
 */
package com.syritra.jgdc.data.bean;

public class ShouldShareDialogBean {

    public boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
