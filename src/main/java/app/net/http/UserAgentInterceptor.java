package app.net.http;

import java.io.IOException;
import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mitavia.baselibrary.BaseApplication;

import okhttp3.Interceptor;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    public String channel;

    public int versionCode;

    public String appTag;

    /**
     * The values come from ApiClient.init; a null channel or tag is appended as the text "null".
     */
    public UserAgentInterceptor(String channel, int versionCode, String tag) {
        this.channel = channel;
        this.versionCode = versionCode;
        appTag = tag;
    }

    @SuppressLint("HardwareIds")
    public String getUserAgent() {
        StringBuilder builder = new StringBuilder();
        StringBuilder ua = new StringBuilder();
        ua.append("JGDC:")
                .append(appTag)
                .append(";")
                .append("VersionCode:")
                .append(versionCode)
                .append(";")
                .append("OS:")
                .append("ANDROID")
                .append(";")
                .append("OSVERSION:")
                .append(Build.VERSION.RELEASE)
                .append(";")
                .append("DeviceId:")
                .append(Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID))
                .append(";")
                .append("Device:")
                .append(Build.MANUFACTURER)
                .append(" ")
                .append(Build.MODEL)
                .append(";")
                .append("Channel:")
                .append(channel);

        // getDeviceId needs READ_PHONE_STATE, so the IMEI is added only when that permission is
        // granted; an empty or null id adds nothing.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager TelephonyMgr = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);

            String imei = TelephonyMgr.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                ua.append(";").append("IMEI:").append(imei);
            }

        }

        String userAgent = ua.toString();
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char cTmp = userAgent.charAt(i);
            if ((cTmp > 0x1f) && (cTmp < 0x7f)) {
                builder.append(cTmp);
            } else {
                String t = String.format("\\u%04x", (int) cTmp);
                builder.append(t);
            }
        }
        return builder.toString();
    }


    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Removing the header before adding it ensures exactly one User-Agent is sent, replacing
        // any value set earlier.
        return chain.proceed(
                chain.request().newBuilder()
                        .removeHeader("User-Agent")
                        .addHeader("User-Agent", getUserAgent())
                        .build());
    }
}
