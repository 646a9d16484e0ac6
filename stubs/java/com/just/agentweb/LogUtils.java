// Stand-in for AgentWeb 4.x (com.just.agentweb, not served): its logger.
package com.just.agentweb;

import android.util.Log;

public class LogUtils {
    public static boolean isDebug() { return true; }

    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
