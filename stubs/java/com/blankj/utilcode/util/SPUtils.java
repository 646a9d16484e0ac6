// Stand-in for Blankj utilcode (not served for android.support): SPUtils on android.content.SharedPreferences.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SPUtils {
    private static final Map<String, SPUtils> CACHE = new HashMap<>();
    private final String name;

    protected SPUtils(String name) {
        this.name = name;
    }

    /** The current Application's preferences of this name (the platform caches them). */
    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Name used when none is given, as the library does. */
    protected static String name(String spName) {
        return spName == null || spName.trim().isEmpty() ? "spUtils" : spName;
    }

    public static SPUtils getInstance() { return getInstance(""); }

    public static SPUtils getInstance(String spName) {
        synchronized (CACHE) {
            String name = name(spName);
            SPUtils sp = CACHE.get(name);
            if (sp == null) CACHE.put(name, sp = new SPUtils(name));
            return sp;
        }
    }

    private void apply(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) editor.commit(); else editor.apply();
    }

    public void put(String key, String value) { put(key, value, false); }

    public void put(String key, String value, boolean isCommit) { apply(sp().edit().putString(key, value), isCommit); }

    public void put(String key, int value) { put(key, value, false); }

    public void put(String key, int value, boolean isCommit) { apply(sp().edit().putInt(key, value), isCommit); }

    public void put(String key, long value) { put(key, value, false); }

    public void put(String key, long value, boolean isCommit) { apply(sp().edit().putLong(key, value), isCommit); }

    public void put(String key, float value) { put(key, value, false); }

    public void put(String key, float value, boolean isCommit) { apply(sp().edit().putFloat(key, value), isCommit); }

    public void put(String key, boolean value) { put(key, value, false); }

    public void put(String key, boolean value, boolean isCommit) { apply(sp().edit().putBoolean(key, value), isCommit); }

    public void put(String key, Set<String> values) { put(key, values, false); }

    public void put(String key, Set<String> values, boolean isCommit) { apply(sp().edit().putStringSet(key, values), isCommit); }

    public String getString(String key) { return getString(key, ""); }

    public String getString(String key, String defaultValue) { return sp().getString(key, defaultValue); }

    public int getInt(String key) { return getInt(key, -1); }

    public int getInt(String key, int defaultValue) { return sp().getInt(key, defaultValue); }

    public long getLong(String key) { return getLong(key, -1L); }

    public long getLong(String key, long defaultValue) { return sp().getLong(key, defaultValue); }

    public float getFloat(String key) { return getFloat(key, -1f); }

    public float getFloat(String key, float defaultValue) { return sp().getFloat(key, defaultValue); }

    public boolean getBoolean(String key) { return getBoolean(key, false); }

    public boolean getBoolean(String key, boolean defaultValue) { return sp().getBoolean(key, defaultValue); }

    public Set<String> getStringSet(String key) { return getStringSet(key, Collections.<String>emptySet()); }

    public Set<String> getStringSet(String key, Set<String> defaultValue) { return sp().getStringSet(key, defaultValue); }

    public Map<String, ?> getAll() { return sp().getAll(); }

    public boolean contains(String key) { return sp().contains(key); }

    public void remove(String key) { remove(key, false); }

    public void remove(String key, boolean isCommit) { apply(sp().edit().remove(key), isCommit); }

    public void clear() { clear(false); }

    public void clear(boolean isCommit) { apply(sp().edit().clear(), isCommit); }
}
