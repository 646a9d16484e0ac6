/*
 * Sends log records to the Aliyun Log Service, either one text field or the entries of a map, each
 * as one log in a group whose source is the device IP. One shared instance holds the client. init
 * must run before any send method, because each send posts through logClient. Posting is
 * asynchronous, and an optional callback receives the outcome; a LogException while building or
 * posting the request is only printed.
 */
package app.common2;

import android.content.Context;
import android.text.TextUtils;

import app.beehive.BeeHive;
import app.beehive.LogManager;
import com.aliyun.sls.android.sdk.core.auth.PlainTextAKSKCredentialProvider;
import com.aliyun.sls.android.sdk.core.callback.CompletedCallback;
import com.aliyun.sls.android.sdk.request.PostLogRequest;
import com.aliyun.sls.android.sdk.ClientConfiguration;
import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.aliyun.sls.android.sdk.SLSDatabaseManager;
import com.aliyun.sls.android.sdk.SLSLog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Map;

public class AliLogManager {
    public static AliLogManager sInstance;
    public LOGClient logClient;

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner one stops two threads that both saw null from creating two.
     */
    public static AliLogManager getInstance() {
        if (sInstance == null) {
            synchronized (AliLogManager.class) {
                if (sInstance == null) {
                    sInstance = new AliLogManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Each call builds a fresh group for topicName and one log. The log holds a "current time "
     * field (with a trailing space) in whole seconds, so 5999 ms gives "5", plus the content.
     * sendLogContent passes a null callback.
     */
    public void sendRawLog(String topicName, String project, String logStore, String content, CompletedCallback<PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> callback) {
        LogUtils.e("=====>aliLogManager",content);
        com.aliyun.sls.android.sdk.model.LogGroup logitemGroup = createLogSource(topicName);
        com.aliyun.sls.android.sdk.model.Log logItem = new com.aliyun.sls.android.sdk.model.Log();
        logItem.PutContent("current time ", "" + System.currentTimeMillis() / 1000);
        logItem.PutContent("content",content);
        logitemGroup.PutLog(logItem);
        try {
            PostLogRequest requst = new PostLogRequest(project, logStore, logitemGroup);
            logClient.asyncPostLog(requst, callback);
        } catch (LogException e) {
            e.printStackTrace();
        }
    }

    public void sendMapLog(String topicName, String project, String logStore, Map<String, String> map) {
        sendMapLogWithCallback(topicName, project, logStore, map, null);
    }

    public void sendLogContent(String topicName, String project, String logStore, String content) {
        sendRawLog(topicName, project, logStore, content, null);
    }

    /**
     * Builds the same group as createLogSource("access_log"). The source is the Wi-Fi address when
     * on Wi-Fi, otherwise an IPv4 address, and " no ip " when that is empty.
     */
    public com.aliyun.sls.android.sdk.model.LogGroup createAccessLogSource() {
        String IP;
        if (NetworkUtils.isWifiConnected()) {
            IP = NetworkUtils.getIpAddressByWifi();
        } else {
            IP = NetworkUtils.getIPAddress(true);
        }
        return new com.aliyun.sls.android.sdk.model.LogGroup("access_log", TextUtils.isEmpty(IP) ? " no ip " : IP);
    }

    /**
     * When BeeHive already has a LogManager as its tracker, that client is reused so both share
     * one. Otherwise a new client is built with 15 s connect and socket timeouts, at most 5
     * concurrent requests, 2 retries, caching on and a Wi-Fi-only network policy. Calling init
     * again replaces logClient.
     */
    public void init(Context context) {
        // BeeHive 中已有日志管理时复用其客户端，否则新建
        if (BeeHive.get() != null && BeeHive.get().getTrackerInstance() instanceof LogManager) {
            logClient = ((LogManager) BeeHive.get().getTrackerInstance()).getClient();
        } else {
            SLSDatabaseManager.getInstance().setupDB(context);
            // create client configuration
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            conf.setCachable(true);
            conf.setConnectType(ClientConfiguration.NetworkPolicy.WIFI_ONLY);

            // turn on debug log
            SLSLog.enableLog();

            // init log client.
            logClient = new LOGClient(context.getApplicationContext(), "cn-beijing.log.aliyuncs.com",
                    new PlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", ""), conf);
        }
    }

    /**
     * Access logs go to topic access_log in project jgdc, store access_log.
     */
    public void logAccess(Map<String, String> map) {
        sendMapLog("access_log", "jgdc", "access_log", map);
    }

    /**
     * Data points go to topic jgdc_data_point in project data-acquisition, store app_data_point.
     */
    public void logDataPoint(Map<String, String> map) {
        sendMapLog("jgdc_data_point", "data-acquisition", "app_data_point", map);
    }

    public com.aliyun.sls.android.sdk.model.LogGroup createLogSource(String topic) {
        String IP;
        if (NetworkUtils.isWifiConnected()) {
            IP = NetworkUtils.getIpAddressByWifi();
        } else {
            IP = NetworkUtils.getIPAddress(true);
        }
        return new com.aliyun.sls.android.sdk.model.LogGroup(topic, TextUtils.isEmpty(IP) ? " no ip " : IP);
    }

    /**
     * Every map entry becomes one field of the same log, after the "current time " field; a null
     * map throws when its keys are read.
     */
    public void sendMapLogWithCallback(String topicName, String project, String logStore, Map<String, String> map, CompletedCallback<PostLogRequest, com.aliyun.sls.android.sdk.result.PostLogResult> logCallback) {
        LogUtils.e("=====>aliLogManager",map);
        com.aliyun.sls.android.sdk.model.LogGroup logitemGroup = createLogSource(topicName);
        com.aliyun.sls.android.sdk.model.Log logItem = new com.aliyun.sls.android.sdk.model.Log();
        logItem.PutContent("current time ", "" + System.currentTimeMillis() / 1000);
        for (String key : map.keySet()) {
            logItem.PutContent(key, map.get(key));
        }
        logitemGroup.PutLog(logItem);
        try {
            PostLogRequest requst = new PostLogRequest(project, logStore, logitemGroup);
            logClient.asyncPostLog(requst, logCallback);
        } catch (LogException e) {
            e.printStackTrace();
        }
    }
}
