/*
 * Plain holder for an image URL string and three boolean flags named modal, menu and sticky. The
 * flags stay false until set.
 */
package com.syritra.jgdc.data.bean;

public class InviteControlBean {

    public String desImgUrl;
    public boolean modal;
    public boolean menu;
    public boolean sticky;

    /**
     * Returned as stored, so it may be null.
     */
    public String getDesImgUrl() {
        return desImgUrl;
    }

    public boolean isMenu() {
        return menu;
    }

    public boolean isModal() {
        return modal;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setDesImgUrl(String desImgUrl) {
        this.desImgUrl = desImgUrl;
    }

    public void setMenu(boolean menu) {
        this.menu = menu;
    }

    public void setModal(boolean modal) {
        this.modal = modal;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
