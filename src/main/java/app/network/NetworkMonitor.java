/*
 * Tracks whether Wi-Fi is connected and turns changes into an RxJava stream. The constructor
 * caches the current state and builds a filter for Wi-Fi broadcasts. register() attaches a
 * NetworkChangeReceiver, which pushes differences to the single listener slot. observeWifiState()
 * fills that slot with a NetworkStateObserver for each subscription, debounces the values and
 * delivers them on the main thread. Nothing flows until register() is called; unregister()
 * detaches the receiver.
 */
package app.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.blankj.utilcode.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class NetworkMonitor{
    public IntentFilter intentFilter=new IntentFilter();
    /**
     * Built with this monitor so the receiver can read and update wifiConnected and reach
     * mListener.
     */
    public BroadcastReceiver mReceiver=new NetworkChangeReceiver(this);
    public Context mContext;
    public boolean wifiConnected;
    /**
     * Holds one listener at a time; a later subscription through observeWifiState() overwrites the
     * earlier one.
     */
    public NetworkStateListener mListener;


    public NetworkMonitor(Activity mContext) {
        this.mContext = mContext;
        // Seeds the cache so the first broadcast notifies only when the state differs from the
        // state at startup.
        wifiConnected=isWifiConnected();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction("android.net.wifi.STATE_CHANGE");

    }

    public static boolean isWifiConnected(){
        return NetworkUtils.isWifiConnected();
    }

    /**
     * Any exception is printed and swallowed, so callers cannot tell whether registration failed.
     */
    public void register(){
        try {
            mContext.registerReceiver(mReceiver,intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Android throws IllegalArgumentException when unregistering a receiver that is not
     * registered; here it is caught and printed.
     */
    public void unregister(){
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true when either Wi-Fi or mobile reports CONNECTED. A missing NetworkInfo counts as
     * UNKNOWN, so a device with no mobile network is still judged by Wi-Fi alone.
     */
    public static boolean isNetworkConnected(Context context){
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo=manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState=NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifiState=NetworkInfo.State.UNKNOWN;
        if(wifiNetInfo!=null){
            wifiState=wifiNetInfo.getState();
        }
        if(mobileNetInfo!=null){
            mobileState=mobileNetInfo.getState();
        }
        if(NetworkInfo.State.CONNECTED==wifiState||NetworkInfo.State.CONNECTED==mobileState){
            return true;
        }else {
            return false;
        }
    }

    public boolean isNetworkWifi() {
        return wifiConnected;
    }

    public static class NetworkStateObservable extends Observable<Boolean>{

        public NetworkMonitor monitor;

        public NetworkStateObservable(NetworkMonitor monitor) {
            this.monitor = monitor;
        }


        /**
         * Each subscriber gets its own observer. It is passed to onSubscribe first and installed
         * as the listener only if the subscriber has not disposed it by then.
         */
        @Override
        public void subscribeActual(Observer<? super Boolean> observer) {
            NetworkStateObserver networkStateObserver=new NetworkStateObserver(observer);
            networkStateObserver.monitor=monitor;
            observer.onSubscribe(networkStateObserver);
            if(!networkStateObserver.isDisposed()){
                monitor.setListener(networkStateObserver);
            }
        }
    }

    /**
     * The debounce keeps only a value that stays unchanged for 2.1 seconds. For example, Wi-Fi
     * going off and then on within that window emits just true. The result is then moved to the
     * main thread.
     */
    public Observable<Boolean> observeWifiState(){
        return new NetworkStateObservable(this)
                .debounce(2100L, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public boolean setNetworkWifi(boolean wifi) {
        wifiConnected=wifi;
        return wifiConnected;
    }

    public interface NetworkStateListener{
        void onWifiChanged(boolean connected);
    }

    public void setListener(NetworkStateListener listener) {
        mListener = listener;
    }

    public NetworkStateListener getListener() {
        return mListener;
    }


    /**
     * Because this is a MainThreadDisposable, onDispose runs on the main thread.
     */
    public static class NetworkStateObserver extends io.reactivex.android.MainThreadDisposable implements NetworkMonitor.NetworkStateListener{
        public final Observer<? super Boolean> observer;
        /**
         * Set by the observable after construction and cleared on dispose.
         */
        private NetworkMonitor monitor;

        public NetworkStateObserver(Observer<? super Boolean> observer) {
            this.observer = observer;
        }


        @Override
        public void onWifiChanged(boolean connected) {
            // 已取消订阅时不再下发
            if(!isDisposed()){
                observer.onNext(connected);
            }
        }

        @Override
        public void onDispose() {
            // Clears the slot only while it still holds this observer, so disposing an older
            // subscription does not remove a newer one's listener.
            if(monitor!=null&&monitor.getListener()==this){
                monitor.setListener(null);
            }
            monitor=null;
        }
    }
}
