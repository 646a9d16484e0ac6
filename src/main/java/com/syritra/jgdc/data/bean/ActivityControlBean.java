/*
 * Holds a tree of Serializable configuration objects: the outer bean groups lists and single
 * instances of five nested types, and each nested type is a flat set of public fields with getters
 * and setters. All five nested classes implement Serializable because Java serialization of the
 * outer object walks into each non-transient field, so a nested type without it would make writing
 * the whole bean fail. Apart from the two text getters in JGVideoControlBean, which turn null into
 * "", each getter returns its field unchanged, so missing values come back as null, false or 0.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;
import java.util.List;

public class ActivityControlBean implements Serializable {

    /**
     * The three ControlBean lists share one element type; each stays null until set, and getMenu,
     * getPopover and getSticky return that null rather than an empty list.
     */
    public List<ControlBean> menu;
    public List<ControlBean> popover;
    public List<ControlBean> sticky;
    /**
     * Holds several CollegeBean entries, unlike the single college field below.
     */
    public List<CollegeBean> mainDialogList;
    public CollegeBean college;
    public AddClassBean addClass;
    public InviteControlBean inviteForCash;
    public ControlBean course;
    public ControlBean bannerTop;
    public JGVideoControlBean jgVideo;

    /**
     * getAddClass and getAddclass read the same field, and setAddClass and setAddclass both write
     * it, so either spelling sees the other's change.
     */
    public AddClassBean getAddClass() {
        return addClass;
    }

    public AddClassBean getAddclass() {
        return addClass;
    }

    public ControlBean getBannerTop() {
        return bannerTop;
    }

    public CollegeBean getCollege() {
        return college;
    }

    public ControlBean getCourse() {
        return course;
    }

    public InviteControlBean getInviteForCash() {
        return inviteForCash;
    }

    public JGVideoControlBean getJgVideo() {
        return jgVideo;
    }

    public List<CollegeBean> getMainDialogList() {
        return mainDialogList;
    }

    public List<ControlBean> getMenu() {
        return menu;
    }

    public List<ControlBean> getPopover() {
        return popover;
    }

    public List<ControlBean> getSticky() {
        return sticky;
    }

    public void setAddClass(AddClassBean addClass) {
        this.addClass = addClass;
    }

    /**
     * Writes the same addClass field as setAddClass.
     */
    public void setAddclass(AddClassBean addClass) {
        this.addClass = addClass;
    }

    public void setBannerTop(ControlBean bannerTop) {
        this.bannerTop = bannerTop;
    }

    public void setCollege(CollegeBean college) {
        this.college = college;
    }

    public void setCourse(ControlBean course) {
        this.course = course;
    }

    public void setInviteForCash(InviteControlBean inviteForCash) {
        this.inviteForCash = inviteForCash;
    }

    public void setJgVideo(JGVideoControlBean jgVideo) {
        this.jgVideo = jgVideo;
    }

    public void setMainDialogList(List<CollegeBean> mainDialogList) {
        this.mainDialogList = mainDialogList;
    }

    public void setMenu(List<ControlBean> menu) {
        this.menu = menu;
    }

    public void setPopover(List<ControlBean> popover) {
        this.popover = popover;
    }

    public void setSticky(List<ControlBean> sticky) {
        this.sticky = sticky;
    }

    @Override
    public String toString() {
        // The text covers college, addClass, inviteForCash, course, popover, sticky, menu and
        // mainDialogList through their own toString methods, with lists printing their elements,
        // but bannerTop and jgVideo do not appear.
        return "ActivityControlBean{" +
                "college=" + college +
                ", addClass=" + addClass +
                ", inviteForCash=" + inviteForCash +
                ", course=" + course +
                ", popover=" + popover +
                ", sticky=" + sticky +
                ", menu=" + menu +
                ", mainDialogList=" + mainDialogList +
                '}';
    }

    /**
     * One configurable entry; show is a primitive, so an entry whose show was never set reads
     * false from isShow, while each String field reads null.
     */
    public static class ControlBean implements Serializable {
        public boolean show;
        public String title;
        public String subTitle;
        public String url;
        public String buttonStr;
        public String buttonUrl;
        public String imageUrl;
        public String icon;

        public String getButtonStr() {
            return buttonStr;
        }

        public String getButtonUrl() {
            return buttonUrl;
        }

        public String getIcon() {
            return icon;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public boolean isShow() {
            return show;
        }

        public void setButtonStr(String buttonStr) {
            this.buttonStr = buttonStr;
        }

        public void setButtonUrl(String buttonUrl) {
            this.buttonUrl = buttonUrl;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Each string is wrapped in single quotes, so a null prints as 'null' while show
            // prints bare, for example ControlBean{show=false, title='null', ...}.
            return "ControlBean{" +
                    "show=" + show +
                    ", title='" + title + '\'' +
                    ", subTitle='" + subTitle + '\'' +
                    ", url='" + url + '\'' +
                    ", buttonStr='" + buttonStr + '\'' +
                    ", buttonUrl='" + buttonUrl + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", icon='" + icon + '\'' +
                    '}';
        }
    }

    /**
     * Holds three independent booleans, show, enable and showPay, each false by default; nothing
     * here ties one to another, so each must be checked on its own.
     */
    public static class CollegeBean implements Serializable {
        public boolean show;
        public boolean enable;
        public boolean showPay;
        public String url;
        public String desImgUrl;
        public String buttonContent;
        public String rankUrl;
        public String achieveCardUrl;

        public String getAchieveCardUrl() {
            return achieveCardUrl;
        }

        public String getButtonContent() {
            return buttonContent;
        }

        public String getDesImgUrl() {
            return desImgUrl;
        }

        public String getRankUrl() {
            return rankUrl;
        }

        public String getUrl() {
            return url;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isShow() {
            return show;
        }

        public boolean isShowPay() {
            return showPay;
        }

        public void setAchieveCardUrl(String achieveCardUrl) {
            this.achieveCardUrl = achieveCardUrl;
        }

        public void setButtonContent(String buttonContent) {
            this.buttonContent = buttonContent;
        }

        public void setDesImgUrl(String desImgUrl) {
            this.desImgUrl = desImgUrl;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setRankUrl(String rankUrl) {
            this.rankUrl = rankUrl;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public void setShowPay(boolean showPay) {
            this.showPay = showPay;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            // Prints enable before show, which differs from the order the fields are declared in.
            return "CollegeBean{" +
                    "enable=" + enable +
                    ", show=" + show +
                    ", showPay=" + showPay +
                    ", url='" + url + '\'' +
                    ", desImgUrl='" + desImgUrl + '\'' +
                    ", buttonContent='" + buttonContent + '\'' +
                    ", rankUrl='" + rankUrl + '\'' +
                    ", achieveCardUrl='" + achieveCardUrl + '\'' +
                    '}';
        }
    }

    /**
     * guideAddClass is false by default, and tryUrl and saleUrl stay null until set.
     */
    public static class AddClassBean implements Serializable {

        public boolean guideAddClass;
        public String tryUrl;
        public String saleUrl;

        public String getSaleUrl() {
            return saleUrl;
        }

        public String getTryUrl() {
            return tryUrl;
        }

        public boolean isGuideAddClass() {
            return guideAddClass;
        }

        public void setGuideAddClass(boolean guideAddClass) {
            this.guideAddClass = guideAddClass;
        }

        public void setSaleUrl(String saleUrl) {
            this.saleUrl = saleUrl;
        }

        public void setTryUrl(String tryUrl) {
            this.tryUrl = tryUrl;
        }

        @Override
        public String toString() {
            return "AddClassBean{" +
                    "guideAddClass=" + guideAddClass +
                    ", tryUrl='" + tryUrl + '\'' +
                    ", saleUrl='" + saleUrl + '\'' +
                    '}';
        }
    }

    /**
     * The flags menu, sticky and modal sit beside the strings named after them (menuIconPath,
     * menuTitle, menuSubTitle, stickyIconPath); the class does not check that a true flag comes
     * with its strings set.
     */
    public static class InviteControlBean implements Serializable {
        public boolean menu;
        public boolean sticky;
        public String desImgUrl;
        public boolean modal;
        public String appUrl;
        public String menuIconPath;
        public String menuTitle;
        public String menuSubTitle;
        public String stickyIconPath;

        public String getAppUrl() {
            return appUrl;
        }

        public String getDesImgUrl() {
            return desImgUrl;
        }

        public String getMenuIconPath() {
            return menuIconPath;
        }

        public String getMenuSubTitle() {
            return menuSubTitle;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public String getStickyIconPath() {
            return stickyIconPath;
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

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public void setDesImgUrl(String desImgUrl) {
            this.desImgUrl = desImgUrl;
        }

        public void setMenu(boolean menu) {
            this.menu = menu;
        }

        public void setMenuIconPath(String menuIconPath) {
            this.menuIconPath = menuIconPath;
        }

        public void setMenuSubTitle(String menuSubTitle) {
            this.menuSubTitle = menuSubTitle;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public void setModal(boolean modal) {
            this.modal = modal;
        }

        public void setSticky(boolean sticky) {
            this.sticky = sticky;
        }

        public void setStickyIconPath(String stickyIconPath) {
            this.stickyIconPath = stickyIconPath;
        }

        @Override
        public String toString() {
            return "InviteControlBean{" +
                    "menu=" + menu +
                    ", sticky=" + sticky +
                    ", desImgUrl='" + desImgUrl + '\'' +
                    ", modal=" + modal +
                    ", appUrl='" + appUrl + '\'' +
                    ", menuIconPath='" + menuIconPath + '\'' +
                    ", menuTitle='" + menuTitle + '\'' +
                    ", menuSubTitle='" + menuSubTitle + '\'' +
                    ", stickyIconPath='" + stickyIconPath + '\'' +
                    '}';
        }
    }

    /**
     * Holds a display limit, a text and a type string whose value can be matched against the two
     * constants below.
     */
    public static class JGVideoControlBean implements Serializable {

        public static final String TYPE_CHARGE = "chargeable"; //收费
        public static final String TYPE_LIMITED_WELFARE = "free";//限时福利

        /**
         * As an int, this reads 0 when never set, not null.
         */
        public int dailyShowMaxCount; //	每个账号最大显示次数
        public String dialogText; //	弹框话术文本
        public String type;// 弹框类型

        public int getDailyShowMaxCount() {
            return dailyShowMaxCount;
        }

        public String getDialogText() {
            // Turns null into "" so the result can be appended or measured without a null check;
            // the field itself keeps null.
            return dialogText == null ? "" : dialogText;
        }

        public String getType() {
            // With type null this returns "", which equals neither TYPE_CHARGE nor
            // TYPE_LIMITED_WELFARE, so getType().equals(TYPE_CHARGE) yields false instead of
            // throwing.
            return type == null ? "" : type;
        }

        public void setDailyShowMaxCount(int dailyShowMaxCount) {
            this.dailyShowMaxCount = dailyShowMaxCount;
        }

        public void setDialogText(String dialogText) {
            this.dialogText = dialogText;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
