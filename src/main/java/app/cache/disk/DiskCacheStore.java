/*
 * Gives the cookie store a disk backing in one private SharedPreferences file, one string entry
 * per cookie key. Every change goes through apply(), so calls return before the disk write
 * finishes, while later reads in this process already see it.
 */
package app.cache.disk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import app.cache.CacheStore;

/**
 * Cookies kept across restarts, in the SharedPreferences file "http_cookies".
 */
public class DiskCacheStore implements CacheStore {

    public final SharedPreferences prefs;

    public DiskCacheStore(Context context) {
        prefs = context.getSharedPreferences("http_cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>();
        // Entries that are not strings are skipped instead of failing the cast.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue() instanceof String) {
                all.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return all;
    }

    @Override
    public void clear() {
        // Removes every entry in the file, not only entries written by this class.
        prefs.edit().clear().apply();
    }
}
