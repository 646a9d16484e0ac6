package app.common2;

import android.content.Context;
import android.text.TextUtils;

import app.beehive.BeeHive;
import app.beehive.LogManager;
import e.a.b.a.a.a.a.e_2;
import e.a.b.a.a.a.b.a_2;
import e.a.b.a.a.c.b_2;
import e.a.b.a.a.d_2;
import e.a.b.a.a.k_2;
import e.a.b.a.a.m_2;
import e.a.b.a.a.o;
import e.a.b.a.a.p;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Map;

public class AliLogManager {
    public static AliLogManager sInstance;
    public k_2 logClient;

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

    public void sendRawLog(String topicName, String project, String logStore, String content, a_2<b_2, e.a.b.a.a.d.b_2> callback) {
        LogUtils.e("=====>aliLogManager",content);
        e.a.b.a.a.b.b_2 logitemGroup = createLogSource(topicName);
        e.a.b.a.a.b.a_2 logItem = new e.a.b.a.a.b.a_2();
        logItem.t("current time ", "" + System.currentTimeMillis() / 1000);
        logItem.t("content",content);
        logitemGroup.a(logItem);
        try {
            b_2 requst = new b_2(project, logStore, logitemGroup);
            logClient.a(requst, callback);
        } catch (m_2 e) {
            e.printStackTrace();
        }
    }

    public void sendMapLog(String topicName, String project, String logStore, Map<String, String> map) {
        sendMapLogWithCallback(topicName, project, logStore, map, null);
    }

    public void sendLogContent(String topicName, String project, String logStore, String content) {
        sendRawLog(topicName, project, logStore, content, null);
    }

    public e.a.b.a.a.b.b_2 createAccessLogSource() {
        String IP;
        if (NetworkUtils.isWifiConnected()) {
            IP = NetworkUtils.getIpAddressByWifi();
        } else {
            IP = NetworkUtils.getIPAddress(true);
        }
        return new e.a.b.a.a.b.b_2("access_log", TextUtils.isEmpty(IP) ? " no ip " : IP);
    }

    public void init(Context context) {
        // BeeHive 中已有日志管理时复用其客户端，否则新建
        if (BeeHive.get() != null && BeeHive.get().getTrackerInstance() instanceof LogManager) {
            logClient = ((LogManager) BeeHive.get().getTrackerInstance()).getClient();
        } else {
            o.getInstance().ia(context);
            // create client configuration
            d_2 conf = new d_2();
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            conf.k(true);
            conf.a(d_2.a_2.WIFI_ONLY);

            // turn on debug log
            p.enableLog();

            // init log client.
            logClient = new k_2(context.getApplicationContext(), "cn-beijing.log.aliyuncs.com",
                    new e_2("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET", ""), conf);
        }
    }

    public void logAccess(Map<String, String> map) {
        sendMapLog("access_log", "jgdc", "access_log", map);
    }

    public void logDataPoint(Map<String, String> map) {
        sendMapLog("jgdc_data_point", "data-acquisition", "app_data_point", map);
    }

    public e.a.b.a.a.b.b_2 createLogSource(String topic) {
        String IP;
        if (NetworkUtils.isWifiConnected()) {
            IP = NetworkUtils.getIpAddressByWifi();
        } else {
            IP = NetworkUtils.getIPAddress(true);
        }
        return new e.a.b.a.a.b.b_2(topic, TextUtils.isEmpty(IP) ? " no ip " : IP);
    }

    public void sendMapLogWithCallback(String topicName, String project, String logStore, Map<String, String> map, a_2<b_2, e.a.b.a.a.d.b_2> logCallback) {
        LogUtils.e("=====>aliLogManager",map);
        e.a.b.a.a.b.b_2 logitemGroup = createLogSource(topicName);
        e.a.b.a.a.b.a_2 logItem = new e.a.b.a.a.b.a_2();
        logItem.t("current time ", "" + System.currentTimeMillis() / 1000);
        for (String key : map.keySet()) {
            logItem.t(key, map.get(key));
        }
        logitemGroup.a(logItem);
        try {
            b_2 requst = new b_2(project, logStore, logitemGroup);
            logClient.a(requst, logCallback);
        } catch (m_2 e) {
            e.printStackTrace();
        }
    }
}
