/*
 * Static logging wrappers gated by one shared flag: the one-argument methods forward to the Logger
 * library, and the two-argument methods forward to Android's Log with the caller's tag. Each
 * method checks enabled before forwarding, so setting it to false silences every method here.
 */
package app.common;

import android.util.Log;

import com.orhanobut.logger.Logger;

public class LogUtils2 {
    /**
     * Public and mutable, so any code can flip it at runtime; it is read on each call, so a change
     * affects every later call at once.
     */
    public static boolean enabled = true;

    /**
     * Logger
     */
    public static void d(String s) {
        if (LogUtils2.enabled) {
            Logger.d(s);
        }
    }

    public static void e(String s) {
        if (LogUtils2.enabled) {
            Logger.e(s);
        }
    }

    public static void i(String s) {
        if (LogUtils2.enabled) {
            Logger.i(s);
        }
    }

    /**
     * The string goes straight to Logger's JSON formatting; nothing is parsed or validated here.
     */
    public static void json(String s) {
        if (LogUtils2.enabled) {
            Logger.json(s);
        }
    }

    public static void v(String s) {
        if (LogUtils2.enabled) {
            Logger.v(s);
        }
    }

    public static void w(String s) {
        if (LogUtils2.enabled) {
            Logger.w(s);
        }
    }

    public static void xml(String s) {
        if (LogUtils2.enabled) {
            Logger.xml(s);
        }
    }

    // 调试日志
    public static void d(String tag, String s) {
        if (LogUtils2.enabled) {
            Log.d(tag, s);
        }
    }

    // 错误日志
    public static void e(String tag, String s) {
        if (LogUtils2.enabled) {
            Log.e(tag, s);
        }
    }

    // 信息日志
    public static void i(String tag, String s) {
        if (LogUtils2.enabled) {
            Log.i(tag, s);
        }
    }

    // 详细日志
    public static void v(String tag, String s) {
        if (LogUtils2.enabled) {
            Log.v(tag, s);
        }
    }

    // 警告日志
    public static void w(String tag, String s) {
        if (LogUtils2.enabled) {
            Log.w(tag, s);
        }
    }
}
