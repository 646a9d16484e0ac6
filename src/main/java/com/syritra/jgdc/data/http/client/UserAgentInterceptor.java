/*
 * Replaces each request's User-Agent with a semicolon-separated description of the app, OS
 * version, Android ID, device and channel, plus the IMEI when the phone-state permission is
 * granted. The text is rebuilt for every request, and any character outside printable ASCII is
 * then escaped so the header value stays valid.
 */
package com.syritra.jgdc.data.http.client;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.syritra.jgdc.WordsApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    @SuppressLint("HardwareIds")
    private String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        String s = "JGDC:1.0.0;" +
                "VersionCode:1;" +
                "OS:ANDROID;" +
                "OSVERSION:" + Build.VERSION.RELEASE + ";" +
                "DeviceId:" + Settings.Secure.getString(WordsApp.getApp().getContentResolver(),
                Settings.Secure.ANDROID_ID) + ";" +
                "Device:" + Build.MANUFACTURER + " " + Build.MODEL + ";" +
                "Channel:mi";
        // Without READ_PHONE_STATE, getDeviceId throws a SecurityException, so the IMEI part is
        // added only when the permission is granted and the value is not empty.
        if (ActivityCompat.checkSelfPermission(WordsApp.getApp(), Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {

            TelephonyManager tm = (TelephonyManager) WordsApp.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                s = s + ";IMEI:" + imei;
            }
        }
        // 非可打印 ASCII 字符转义为 \\uXXXX，保证请求头合法
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            if (c > 31 && c < 127) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        // Removing before adding leaves exactly one User-Agent header, whatever default was there.
        Request requestWithUserAgent = originRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", getUserAgent())
                .build();
        return chain.proceed(requestWithUserAgent);
    }
}
