// Stand-in for Huawei EMUI HwMultiWindowEx (not served): a device with no Huawei multi-window; listeners are kept but never called.
package com.huawei.android.app;

import java.util.ArrayList;
import java.util.List;

public class HwMultiWindowEx {
    private static final List<StateChangeListener> listeners = new ArrayList<>();

    public interface StateChangeListener {
        /** onModeEnter */
        void OJ();

        /** onModeExit */
        void PJ();

        /** onModeChanged */
        void od(boolean isInMultiWindowMode);
    }

    public static boolean isInMultiWindowMode() { return false; }

    public static void setStateChangeListener(StateChangeListener listener) { listeners.add(listener); }

    public static void unregisterStateChangeListener(StateChangeListener listener) { listeners.remove(listener); }
}
