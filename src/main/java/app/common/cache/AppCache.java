/*
 * Two-level key/value cache: an in-memory HashMap sits in front of a PrefsStore that persists each
 * value as a string. Reads check memory first, then parse the stored string and cache the result.
 * Boxed numbers and booleans are parsed directly and anything else goes through JsonUtils. put
 * writes both layers, while the *Memory and *Pref methods touch only one. Construction through
 * Builder compares the stored version number with the configured one and reports any mismatch to
 * the listener.
 */
package app.common.cache;

import android.text.TextUtils;

import app.common.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCache {


    /**
     * Receives the previously stored version, which is 0 if none is stored, and the configured
     * version when the two differ.
     */
    public interface VersionChangeListener {
        void onVersionChanged(int oldVersion, int newVersion);
    }

    public static class Builder {
        public String spName;
        public int versionCode;
        public VersionChangeListener listener;


        /**
         * Sets all three fields at once; the listener must be non-null whenever the stored version
         * can differ from versionCode, because the constructor calls it directly.
         */
        public Builder configure(String spName, int versionCode,
                                 VersionChangeListener onVersionChnageEvent) {
            this.spName = spName;
            this.versionCode = versionCode;
            this.listener = onVersionChnageEvent;
            return this;
        }

        @Deprecated
        public Builder setSpName(String spName) {
            this.spName = spName;
            return this;
        }

        public AppCache build() {
            return new AppCache(this);
        }
    }

    //键值对 存储引用
    public PrefsStore prefs;

    //内存缓冲对象存储
    public Map<String, Object> memoryCache;

    /**
     * The constructor only reads this key and never writes it, so the listener fires on every
     * construction until something stores the new version here.
     */
    public final String versionKey = "SP_version_code";

    public AppCache(Builder builder) {
        this.memoryCache = new HashMap<>();
        this.prefs = new PrefsStore(builder.spName);
        // A missing or unparsable value reads as 0, so a fresh store built with versionCode 3
        // reports (0, 3).
        int oldVersion = readPref(versionKey, Integer.class, 0);
        if (oldVersion != builder.versionCode) {
            builder.listener.onVersionChanged(oldVersion, builder.versionCode);
        }
    }

    /** get */
    public <T> T get(String key, Class<T> classType, T defaultValue) {
        T tmp = peekMemory(key);
        if (tmp != null)
            return tmp;

        tmp = readPref(key, classType, defaultValue);

        // readPref returns defaultValue when nothing is stored, so only a value that differs from
        // the passed default is cached.
        if (tmp != null && tmp != defaultValue) {
            putMemory(key, tmp);
            return tmp;
        }

        // Also reached when readPref returns the very defaultValue object, for example a small
        // Integer that Integer.valueOf takes from its cache, so such values are never cached in
        // memory.
        return defaultValue;
    }

    /**
     * Removes the memory entry and returns it or defaultValue; prefs are untouched, so a later get
     * reloads the persisted value.
     */
    public <T> T takeOrDefault(String key, T defaultValue) {
        Object tmp = peekMemory(key);
        if (memoryCache != null)
            memoryCache.remove(key);
        return tmp != null ? (T) tmp : defaultValue;
    }

    public <T> List<T> getList(String key, Class<T> classType) {
        List<T> tmp = peekMemory(key);
        if (tmp != null)
            return tmp;

        // Lists are persisted as a JSON array string; a missing or empty string returns null, not
        // an empty list.
        String resultContent = readPref(key, String.class, "");
        if (TextUtils.isEmpty(resultContent)) {
            return null;
        }

        tmp = JsonUtils.parseArray(resultContent, classType);
        if (tmp != null) {
            putMemory(key, tmp);
        }
        return tmp;
    }

    /**
     * 获取对象
     */
    private <T> T peekMemory(String key) {
        Object tmp;
        try {
            tmp = memoryCache != null ? memoryCache.get(key) : null;
            // The cast is unchecked, so a wrong T surfaces as a ClassCastException at the caller,
            // not inside this try.
            return tmp != null ? (T) tmp : null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public <T> T getMemory(String key, T defaultValue) {
        Object tmp;
        try {
            tmp = memoryCache != null ? memoryCache.get(key) : null;
            return tmp != null ? (T) tmp : defaultValue;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Same parsing as getList, but it always reads from prefs and never fills the memory map.
     */
    public <T> List<T> getListFromPrefs(String key, Class<T> clz) {
        //从本地取 Json 字符串
        String resultContent = readPref(key, String.class, "");

        if (TextUtils.isEmpty(resultContent)) {
            return null;
        }

        //解析成 List 集合返回
        List<T> tmp = JsonUtils.parseArray(resultContent, clz);

        return tmp;
    }

    //取出对象
    @Deprecated
    public <T> T getAndRemove(String key) {
        Object tmp = peekMemory(key);
        if (memoryCache != null)
            memoryCache.remove(key);
        return tmp != null ? (T) tmp : null;
    }

    public <T> T readPref(String key, Class<T> type, T defaultValue) {
        try {
            if (prefs == null)
                return defaultValue;
            String tmp = prefs.getString(key);

            // Missing keys come back empty from PrefsStore and are treated as absent.
            if (TextUtils.isEmpty(tmp))
                return defaultValue;

            // Wrapper types are parsed from their text, so "42" with Integer.class gives 42;
            // unparsable text throws and falls through to the catch, which returns defaultValue.
            if (type.equals(Integer.class)) {
                return (T) Integer.valueOf(tmp);
            } else if (type.equals(Long.class)) {
                return (T) Long.valueOf(tmp);
            } else if (type.equals(Boolean.class)) {
                return (T) Boolean.valueOf(tmp);
            } else if (type.equals(Double.class)) {
                return (T) Double.valueOf(tmp);
            } else if (type.equals(Byte.class)) {
                return (T) Byte.valueOf(tmp);
            } else if (type.equals(Short.class)) {
                return (T) Short.valueOf(tmp);
            } else if (type.equals(Float.class)) {
                return (T) Float.valueOf(tmp);
            } else {
                return JsonUtils.parseObject(tmp, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return defaultValue;
    }

    /**
     * Memory is updated before the write, so get sees the new value even if the commit fails.
     */
    public void put(String key, Object value) {
        putMemory(key, value);
        writePref(key, value);
    }

    public void putMemory(String key, Object value) {
        if (memoryCache != null)
            memoryCache.put(key, value);
    }

    public void writePref(String key, Object value) {
        if (prefs == null)
            return;
        // Every value, including numbers, is stored as JsonUtils text, so readPref has to parse
        // that same text form back.
        String str = JsonUtils.toJsonStringSafe(value);
        prefs.setString(key, str);
    }


    public void removeMemory(String key) {
        if (memoryCache != null)
            memoryCache.remove(key);
    }

    /**
     * Any memory copy stays in place, so get keeps returning it until removeMemory is called.
     */
    public void removePref(String key) {
        if (prefs != null)
            prefs.remove(key);
    }

    /**
     * Clears the memory map and the prefs file, including versionKey.
     */
    public void clearAll() {
        if (memoryCache != null)
            memoryCache.clear();
        if (prefs != null)
            prefs.clearAll();
    }
}
