// Stand-in for Blankj utilcode (not served for android.support): LogUtils on android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public class LogUtils {
    protected LogUtils() { }

    private static void log(int priority, String tag, Object... contents) {
        if (tag == null) {
            tag = "LogUtils";
            for (StackTraceElement e : new Throwable().getStackTrace()) {
                String cls = e.getClassName();
                if (!cls.startsWith("com.blankj.utilcode.util.")) {
                    tag = cls.substring(cls.lastIndexOf('.') + 1);
                    int inner = tag.indexOf('$');
                    if (inner > 0) tag = tag.substring(0, inner);
                    break;
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            for (int i = 0; i < contents.length; i++) {
                Object o = contents[i];
                if (contents.length > 1) sb.append("args[").append(i).append("] = ");
                sb.append(o instanceof Throwable ? Log.getStackTraceString((Throwable) o) : String.valueOf(o));
                if (i < contents.length - 1) sb.append('\n');
            }
        }
        // This is one plain Log.println call. The library's border, its head with caller and
        // thread, and its splitting of long messages are not reproduced here.
        Log.println(priority, tag, sb.toString());
    }

    public static void d(Object... contents) { log(Log.DEBUG, null, contents); }

    public static void w(Object... contents) { log(Log.WARN, null, contents); }

    public static void e(Object... contents) { log(Log.ERROR, null, contents); }

    public static void dTag(String tag, Object... contents) { log(Log.DEBUG, tag, contents); }

    public static void iTag(String tag, Object... contents) { log(Log.INFO, tag, contents); }
}
