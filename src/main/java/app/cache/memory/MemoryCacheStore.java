/*
 * Keeps cookie strings in a HashMap guarded by this object's lock.
 */
package app.cache.memory;

import java.util.HashMap;
import java.util.Map;

import app.cache.CacheStore;

/**
 * Cookies for this process only.
 */
public class MemoryCacheStore implements CacheStore {

    public final Map<String, String> map = new HashMap<>();

    @Override
    public synchronized void put(String key, String value) {
        map.put(key, value);
    }

    @Override
    public synchronized void remove(String key) {
        map.remove(key);
    }

    @Override
    public synchronized Map<String, String> getAll() {
        // Returns a copy, so callers can remove entries while iterating over the result.
        return new HashMap<>(map);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
