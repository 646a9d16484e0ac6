/*
 * Broadcast receiver that passes connectivity-change broadcasts on to registered listeners, along
 * with the current network type from NetworkUtils.
 */
package com.syritra.jgdc.util.glide;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class NetChangeReceiver extends BroadcastReceiver {

    /**
     * A plain ArrayList keeps duplicates, and each entry gets its own call. Adding or removing
     * listeners from inside onNetworkChanged during the loop throws
     * ConcurrentModificationException.
     */
    public List<NetworkChangeListener> listeners = new ArrayList<>();

    public void clearListeners() {
        listeners.clear();
    }

    public void addListener(NetworkChangeListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(NetworkChangeListener listener) {
        // Only the first matching entry is removed.
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            for (NetworkChangeListener listener : listeners) {
                // The network type is queried again for each listener, not once per broadcast.
                listener.onNetworkChanged(NetworkUtils.getNetworkType());
            }
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkUtils.NetworkType type);
    }
}
