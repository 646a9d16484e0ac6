/*
 * Classifies the device's current connection into NetworkType integer codes and reports whether
 * any connection is up. getNetworkType fetches the active NetworkInfo through getActiveNetworkInfo
 * and hands it to networkInfoToType, which maps a missing or disconnected link to TYPE_UNKNOWN and
 * Wi-Fi to TYPE_WIFI, and grades mobile links by radio subtype. isNetworkConnected does its own
 * lookup and accepts a null context. The class keeps no state.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network-related utility class of Buoy.
 *
 */
public final class NetworkUtils {

    /**
     * Defines network types.
     *
     */
    public static final class NetworkType {
        /**
         * Codes returned by networkInfoToType; zero covers both a missing connection and a link
         * that is neither Wi-Fi nor mobile.
         */
        public static final int TYPE_UNKNOWN = 0;
        public static final int TYPE_WIFI = 1;
        public static final int type2G = 2;
        public static final int type3G = 3;
        public static final int type4G = 4;
        public static final int type5G = 5;
        public static final int TYPE_OTHER = 6;

        public static final int typeError1 = -1;
        public static final int typeError2 = -2;
        public static final int typeError3 = -3;
    }

    /**
     * Obtain the network type.
     *
     * @param context Context
     * @return Type of the current network
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return networkInfoToType(info);
    }

    public static int networkInfoToType(NetworkInfo info) {
        // A null info, as when no network is active, and a link that is not connected both count
        // as unknown.
        if (info == null || !info.isConnected()) {
            return NetworkType.TYPE_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.TYPE_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            // The subtype picks the generation; for example NETWORK_TYPE_HSPAP lands in the 3G
            // group and NETWORK_TYPE_LTE in 4G.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return NetworkType.type2G;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return NetworkType.type3G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return NetworkType.type4G;
                // Any subtype not listed, such as NETWORK_TYPE_NR, becomes TYPE_OTHER rather than
                // unknown.
                default:
                    return NetworkType.TYPE_OTHER;
            }
        }
        // Connected links of other kinds, such as Ethernet, fall through to unknown.
        return NetworkType.TYPE_UNKNOWN;
    }

    /**
     * Context is used without a null check, so callers must pass a non-null one; the result is
     * null when the connectivity service is unavailable.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
            Context.CONNECTIVITY_SERVICE);

        if (connectivity != null) {
            return connectivity.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Check whether the current device has connected to the network.
     * WIFI or mobile network is normally supported.
     *
     * @param context Context
     * @return true if the network is connected; return false
     */
    public static boolean isNetworkConnected(final Context context) {
        if (context == null) {
            return false;
        }

        Context appContext = context.getApplicationContext();
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A network that is present but not yet connected still gives false.
            return networkInfo != null && networkInfo.isConnected();
        }
        return false;
    }
}
