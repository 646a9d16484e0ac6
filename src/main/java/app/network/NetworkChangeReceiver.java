/*
 * Handles Wi-Fi broadcasts for a NetworkMonitor. It compares the live Wi-Fi state with the
 * monitor's cached one, and on a difference it notifies the monitor's listener and then updates
 * the cache.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver{

    public final NetworkMonitor monitor;

    public NetworkChangeReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override

    public void onReceive(Context context, Intent intent) {

        LogUtils.e("=====>network changed,current is " + (monitor.isNetworkWifi()?"wifi":"unknown"));

        boolean connected = NetworkUtils.isWifiConnected();
        // The cache is updated only when a listener is present, so a change seen with no listener
        // is reported again once one is attached.
        if(monitor.getListener()!=null&&connected!=monitor.isNetworkWifi()){
            monitor.getListener().onWifiChanged(connected);
            monitor.setNetworkWifi(connected);
        }

    }
}
