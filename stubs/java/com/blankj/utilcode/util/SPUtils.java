// Stand-in for Blankj utilcode (not served for android.support): SPUtils on android.content.SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SPUtils {
    private static final Map<String, SPUtils> CACHE = new HashMap<>();
    private final String name;

    protected SPUtils(String name) {
        this.name = name;
    }

    /** The current Application's preferences of this name (the platform caches them). */
    private SharedPreferences sp() {
        // This stub looks the preferences up again on every call, whereas the library opens them
        // once in the constructor and keeps them in the instance.
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Name used when none is given, as the library does. */
    protected static String name(String spName) {
        return spName == null || spName.trim().isEmpty() ? "spUtils" : spName;
    }

    public static SPUtils getInstance(String spName) {
        synchronized (CACHE) {
            String name = name(spName);
            SPUtils sp = CACHE.get(name);
            if (sp == null) CACHE.put(name, sp = new SPUtils(name));
            return sp;
        }
    }

    public void put(String key, String value) { sp().edit().putString(key, value).apply(); }

    public void put(String key, int value) { sp().edit().putInt(key, value).apply(); }

    public void put(String key, long value) { sp().edit().putLong(key, value).apply(); }

    public void put(String key, boolean value) { sp().edit().putBoolean(key, value).apply(); }

    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String defaultValue) { return sp().getString(key, defaultValue); }

    public int getInt(String key) { return getInt(key, -1); }

    public int getInt(String key, int defaultValue) { return sp().getInt(key, defaultValue); }

    public long getLong(String key, long defaultValue) { return sp().getLong(key, defaultValue); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean defaultValue) { return sp().getBoolean(key, defaultValue); }

    public void remove(String key) { sp().edit().remove(key).apply(); }

    public void clear() { sp().edit().clear().apply(); }
}
