/*
 * Plain data holder that Gson fills from a notification's extra JSON, one field per JSON key of
 * the same name. JPushReceiver routes on openType, using openUrl for "url", openPage for "page"
 * and taskId for click tracking.
 */
package com.syritra.jgdc.business.push;

/**
 * 推送消息执行动作
 */

public class PushAction {

    /**
     * Open-type values are compared case-sensitively in JPushReceiver's switch. Any other value,
     * or null, is handled like TYPE_APPLICATION.
     */
    public static final String TYPE_PAGE = "page";
    public static final String TYPE_URL = "url";
    public static final String TYPE_APPLICATION = "application";

    public String messageId;
    public String openPage;
    public String openType;
    public String openUrl;
    public String taskId;

    public String getMessageId() {
        return messageId;
    }

    public String getOpenPage() {
        return openPage;
    }

    public String getOpenType() {
        return openType;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setOpenPage(String openPage) {
        this.openPage = openPage;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // Used in the receiver's log lines; a null field appears as 'null' between the quotes.
        return "PushAction{" +
                "messageId='" + messageId + '\'' +
                ", openPage='" + openPage + '\'' +
                ", openType='" + openType + '\'' +
                ", openUrl='" + openUrl + '\'' +
                ", taskId='" + taskId + '\'' +
                '}';
    }
}
