/*
 * Builds one analytics record for JSON upload. getOne turns a millisecond time into a yyyyMMdd day
 * string and serializes the optional Trace payload into content. The constructor then fills the
 * device, OS, network, channel and user fields from system APIs and the "userInfo" preferences.
 * The trace field is read from preferences and is set only after generateTraceIdentification has
 * stored a value there.
 */
package com.syritra.jgdc.util.trace;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.google.gson.annotations.SerializedName;
import com.syritra.jgdc.WordsApp;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import app.common2.ChannelHelper;
import app.common2.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TraceModel {
    @SerializedName("event_name")
    public String eventName; //   事件名
    @SerializedName("send_time")
    public long sendTime;//   秒数(1970年到现在)
    public String os; //   os类型
    @SerializedName("os_version")
    public String osVersion;  //     操作系统版本号
    @SerializedName("driver")
    public String device;  //   机型
    @SerializedName("driver_id")
    public String deviceId;//  安卓设备ID
    @SerializedName("idfa")
    public String imei;//  IMEI
    @SerializedName("channle")
    public String channel; // 渠道
    @SerializedName("app_version")
    public String appVersion;//  版本信息
    @SerializedName("network_type")
    public String networkType;//  网络类型
    @SerializedName("user_id")
    public int userId; //   用户ID
    @SerializedName("open_id")
    public String openId;//  用户ID
    @SerializedName("union_id")
    public String unionId; //  联合ID
    @SerializedName("day")
    public String time; //  日期
    public String trace; // 追踪标识
    public String content; // 各埋点独特信息

    public TraceModel() {}

    @SuppressLint("HardwareIds")
    public static void generateTraceIdentification() {
        // Hashes the Android ID joined with the current milliseconds, so each call produces a new
        // lowercase MD5 hex string that replaces the stored one.
        String traceIdentification = EncryptUtils.encryptMD5ToString(
                Settings.Secure.getString(WordsApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                        + System.currentTimeMillis()
        ).toLowerCase(Locale.getDefault());
        SPUtils.getInstance("userInfo").put("traceIdentification", traceIdentification);
    }

    public static TraceModel getOne(TraceEventEnum eventEnum, long time, Trace data) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // The long is formatted as epoch milliseconds, giving an eight-digit year-month-day string
        // in the default time zone.
        String day = format.format(time);
        // A null payload leaves content null instead of an empty JSON object.
        return new TraceModel(eventEnum.getName(), day, data == null ? null : JsonUtils.toJson(data));
    }

    /**
     * 事件名
     */
    public enum TraceEventEnum {
        LIKE_QCS_VIDEO(0, "点赞千词闪视频"),
        UNLIKE_QCS_VIDEO(1, "取消点赞千词闪视频"),
        SHARE_QCS_VIDEO(2, "分享千词闪视频"),
        CLICK_QCS_WORD(3, "查看千词闪单词详情"),
        PLAY_QCS_VIDEO(4, "播放千词闪视频"),
        QCS_USE_TIME(5, "千词闪使用时长"),
        START_QSC(6, "进入千词闪"),
        APP_START(7, "启动 App"),
        APP_END(8, "退出 App");

        private TraceEventEnum(int index, String describe) {
            this.index = index;
            this.describe = describe;
        }

        public int index;
        public String describe;

        /**
         * Only this lowercased constant name is sent, for example APP_START becomes "app_start";
         * index and describe stay local.
         */
        public String getName() {
            return name().toLowerCase(Locale.ROOT);
        }
    }

    @SuppressLint("HardwareIds")
    public TraceModel(String eventName, String time, String content) {
        SPUtils preferences = SPUtils.getInstance("userInfo");
        userId = preferences.getInt("userId");
        openId = preferences.getString("openId");
        this.eventName = eventName;
        // sendTime is the construction moment in whole seconds, independent of the time passed to
        // getOne.
        this.sendTime = System.currentTimeMillis() / 1000;
        this.time = time;
        os = "android";
        osVersion = Build.VERSION.RELEASE;
        device = String.valueOf(Build.MANUFACTURER + "-" + Build.MODEL);
        deviceId = Settings.Secure.getString(WordsApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without READ_PHONE_STATE, imei stays null.
        if (ContextCompat.checkSelfPermission(WordsApp.getAppContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // 有权限
            TelephonyManager tm = (TelephonyManager) WordsApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        }
        channel = ChannelHelper.getChannel();
        appVersion = "2.5.6";
        // Keeps the part after the first underscore of the enum name, so NETWORK_WIFI becomes
        // "WIFI".
        networkType = NetworkUtils.getNetworkType().name().split("_")[1];
        trace = preferences.getString("traceIdentification");
        this.content = content;
    }

}
