/*
 * Reads this app's version name and package name from PackageManager, and checks whether WeChat is
 * installed. Both name getters return an empty string when the value is null or empty. When the
 * lookup throws, they log the message and return the initial empty string.
 */
package com.syritra.library.belrotix.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.syritra.library.belrotix.BelroTix;
import com.syritra.library.belrotix.log.PayLog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class AppInfo2 {

    public static String getVersionName(Context context) {
        String version = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
            if (version == null || version.length() <= 0) {
                return "";
            }

        } catch (Exception e) {
            PayLog.error(e.getMessage());
        }
        return version;
    }

    public static String getPackageName(Context context) {
        String packageName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            packageName = pi.packageName;
            if (packageName == null || packageName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            PayLog.error(e.getMessage());
        }

        return packageName;
    }

    public static boolean isWxInstalled(Context context) {
        // Builds a separate, unregistered SDK handle on each call, independent of WxPay.api; it
        // needs only the configured WeChat key.
        IWXAPI api = WXAPIFactory.createWXAPI(context, BelroTix.getPayConfig().getWechatKey());
        return api.isWXAppInstalled();
    }

}
