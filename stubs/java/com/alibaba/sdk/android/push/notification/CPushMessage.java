// Stand-in for Aliyun mobile push (not served): a received pass-through message.
package com.alibaba.sdk.android.push.notification;

import java.io.Serializable;

public class CPushMessage implements Serializable {
    private String messageId, appId, title, content, traceInfo;

    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getAppId() { return appId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTraceInfo() { return traceInfo; }
    public void setTraceInfo(String traceInfo) { this.traceInfo = traceInfo; }
}
