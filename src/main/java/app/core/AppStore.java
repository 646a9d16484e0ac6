package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide memory store that hands data between screens (the video pagers read
 * "Flashing_Video_list" here). getCache() and getStore() are the same store; nothing is written
 * to disk, so entries live as long as the process.
 */
public class AppStore {

    private static final AppStore INSTANCE = new AppStore();

    private final Store store = new Store();

    public static AppStore getInstance() {
        return INSTANCE;
    }

    public Store getCache() {
        return store;
    }

    public Store getStore() {
        return store;
    }

    public static class Store {
        private final Map<String, Object> values = new HashMap<>();

        public synchronized void put(String key, Object value) {
            values.put(key, value);
        }

        /**
         * Returns the stored value, or defaultValue when the key holds nothing.
         */
        @SuppressWarnings("unchecked")
        public synchronized <T> T get(String key, T defaultValue) {
            Object value = values.get(key);
            return value != null ? (T) value : defaultValue;
        }

        public synchronized void remove(String key) {
            values.remove(key);
        }
    }
}
