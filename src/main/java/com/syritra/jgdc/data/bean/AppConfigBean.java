/*
 * Carries application configuration as a Serializable bean: update flags and version data, paired
 * shence switches for iOS and Android, and the reviewing and usePassword flags. Each getter
 * returns its field unchanged, so a new instance reports every flag false, latestVersionCode 0 and
 * each string null.
 */
package com.syritra.jgdc.data.bean;

import java.io.Serializable;

/**
 * 检查应用升级bean
 */
public class AppConfigBean implements Serializable {

    /**
     * recommendUpdate and forceUpdate are separate fields, and nothing here keeps them consistent,
     * so both may be true at once.
     */
    public boolean recommendUpdate;
    public boolean forceUpdate;
    /**
     * The six shence flags form a grid: one plain switch per platform, Ios or Android, plus
     * AutoClick and AutoPage variants; each one is read and set on its own.
     */
    public boolean shenceIos;
    public boolean shenceIosAutoClick;
    public boolean shenceIosAutoPage;
    public boolean shenceAndroid;
    public boolean shenceAndroidAutoClick;
    public boolean shenceAndroidAutoPage;
    /**
     * The version is held twice, as latestVersionCode, an int that can be compared numerically,
     * and as latestVersion, free text; the class does not keep the two in step.
     */
    public int latestVersionCode;
    public String latestVersion;
    public String updateExplain;
    public String downloadUrl;
    /**
     * reviewing and usePassword are read through isReviewing and isUsePassword like the other
     * flags, and both are false by default.
     */
    public boolean reviewing;
    public boolean usePassword;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getUpdateExplain() {
        return updateExplain;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isRecommendUpdate() {
        return recommendUpdate;
    }

    public boolean isReviewing() {
        return reviewing;
    }

    public boolean isShenceAndroid() {
        return shenceAndroid;
    }

    public boolean isShenceAndroidAutoClick() {
        return shenceAndroidAutoClick;
    }

    public boolean isShenceAndroidAutoPage() {
        return shenceAndroidAutoPage;
    }

    public boolean isShenceIos() {
        return shenceIos;
    }

    public boolean isShenceIosAutoClick() {
        return shenceIosAutoClick;
    }

    public boolean isShenceIosAutoPage() {
        return shenceIosAutoPage;
    }

    public boolean isUsePassword() {
        return usePassword;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setLatestVersionCode(int latestVersionCode) {
        this.latestVersionCode = latestVersionCode;
    }

    public void setRecommendUpdate(boolean recommendUpdate) {
        this.recommendUpdate = recommendUpdate;
    }

    public void setReviewing(boolean reviewing) {
        this.reviewing = reviewing;
    }

    public void setShenceAndroid(boolean shenceAndroid) {
        this.shenceAndroid = shenceAndroid;
    }

    public void setShenceAndroidAutoClick(boolean shenceAndroidAutoClick) {
        this.shenceAndroidAutoClick = shenceAndroidAutoClick;
    }

    public void setShenceAndroidAutoPage(boolean shenceAndroidAutoPage) {
        this.shenceAndroidAutoPage = shenceAndroidAutoPage;
    }

    public void setShenceIos(boolean shenceIos) {
        this.shenceIos = shenceIos;
    }

    public void setShenceIosAutoClick(boolean shenceIosAutoClick) {
        this.shenceIosAutoClick = shenceIosAutoClick;
    }

    public void setShenceIosAutoPage(boolean shenceIosAutoPage) {
        this.shenceIosAutoPage = shenceIosAutoPage;
    }

    public void setUpdateExplain(String updateExplain) {
        this.updateExplain = updateExplain;
    }

    public void setUsePassword(boolean usePassword) {
        this.usePassword = usePassword;
    }
}
