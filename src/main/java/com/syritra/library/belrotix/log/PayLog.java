/*
 * Writes SDK messages to logcat under one tag; debug lines depend on the enabled flag, while error
 * lines are always written.
 */
package com.syritra.library.belrotix.log;

import android.util.Log;

/**
 * 支付 SDK 日志，BelroTix.setEnableLog 控制 debug 输出
 */
public final class PayLog {

    public static final String TAG = "BelroTix";
    public static boolean enabled = false;

    public static void debug(String msg) {
        if (enabled) {
            // String.valueOf turns a null message into "null" rather than passing null to Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
