// Stand-in for Blankj utilcode (not served for android.support): StringUtils.getString from the app's resources.
package com.blankj.utilcode.util;

public class StringUtils {
    protected StringUtils() { }

    public static String getString(int id) { return Utils.getApp().getString(id); }

    public static String getString(int id, Object... formatArgs) { return Utils.getApp().getString(id, formatArgs); }
}
