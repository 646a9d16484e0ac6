// Stand-in for Blankj utilcode's NetworkUtils under its obfuscated name e.e.a.b.N: hands on to com.blankj.utilcode.util.NetworkUtils, which does the work.
package e.e.a.b;

import com.blankj.utilcode.util.NetworkUtils;

public final class N {
    /** NetworkUtils.NetworkType under its obfuscated name: that enum is the one implementation. */
    public interface b_2 {
        String name();
    }

    private N() { }

    public static boolean isConnected() { return NetworkUtils.isConnected(); }

    public static NetworkUtils.NetworkType getNetworkType() { return NetworkUtils.getNetworkType(); }

    public static boolean Hw() { return NetworkUtils.isWifiConnected(); }

    public static String yw() { return NetworkUtils.getIpAddressByWifi(); }

    public static String hc(boolean useIPv4) { return NetworkUtils.getIPAddress(useIPv4); }
}
