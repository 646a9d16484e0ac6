// Stand-in for JPush 3.x (not served): a received notification's fields.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
    public String msgId, appkey, notificationTitle, notificationContent, notificationExtras;
    public int notificationId;

    @Override
    public String toString() {
        return "NotificationMessage{msgId=" + msgId + ", title=" + notificationTitle + ", content=" + notificationContent + ", extras=" + notificationExtras + "}";
    }
}
