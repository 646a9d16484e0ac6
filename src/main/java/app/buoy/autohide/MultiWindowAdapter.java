/*
 * Wraps HwMultiWindowEx behind a lazily created singleton and gates every call on the API level
 * read through BuildPropertyReader. Registered listeners are kept in a list so
 * unregisterAllListeners can remove all of them. Below the required level, each method logs and
 * returns false or does nothing.
 */
package app.buoy.autohide;

import com.huawei.android.app.HwMultiWindowEx;

import app.log.BuoyLogger;
import app.util.BuildPropertyReader;

import java.util.ArrayList;
import java.util.List;

public class MultiWindowAdapter {

    public static final String TAG = "MultiWindowAdapter";

    private static MultiWindowAdapter instance;

    /**
     * Holds every listener passed to setStateChangeListener until unregisterAllListeners clears
     * the list.
     */
    private List<HwMultiWindowEx.StateChangeListener> data = new ArrayList<>();

    public synchronized static MultiWindowAdapter getInstance() {
        if (instance == null) {
            instance = new MultiWindowAdapter();
        }
        return instance;
    }

    /**
     * 判断是否支持多窗接口
     */
    public boolean isMultiWindowSupported() {
        // Example: level 13 gives false; 14 or higher gives true.
        if (BuildPropertyReader.EmuiApiLevel.emuiApiLevel < 14) {
            BuoyLogger.i(TAG, "emui version do not support hwsdk");
            return false;
        }

        return true;
    }

    public void unregisterAllListeners() {
        if (!isMultiWindowSupported()) {
            BuoyLogger.w(TAG, "unRegister failed, not support multi window mode");
            return;
        }

        // Each stored listener is unregistered before the list is cleared, so later registrations
        // start from an empty list.
        for (HwMultiWindowEx.StateChangeListener listener : this.data) {
            HwMultiWindowEx.unregisterStateChangeListener(listener);
        }
        this.data.clear();
    }

    /**
     * 注册多窗监听
     */
    public void registerListener(MultiWindowCallback callback) {
        if (!isMultiWindowSupported()) {
            BuoyLogger.w(TAG, "register failed, not support multi window mode");
            return;
        }

        MultiWindowStateListener l = new MultiWindowStateListener(this, callback);
        HwMultiWindowEx.setStateChangeListener(l);
        // Added only after the platform call returns, so if setStateChangeListener throws, the
        // list is unchanged.
        this.data.add(l);
    }

    /**
     * 判断当前应用是否是多窗模式
     */
    public boolean isInMultiWindowMode() {
        if (!isMultiWindowSupported()) {
            BuoyLogger.w(TAG, "get isInMultiWindowMode failed, not support multi window mode");
            return false;
        }

        return HwMultiWindowEx.isInMultiWindowMode();
    }

    /**
     * 多窗状态回调接口
     */
    interface MultiWindowCallback {

        void onMultiWindowEntered();

        void onMultiWindowExited();

    }

}
