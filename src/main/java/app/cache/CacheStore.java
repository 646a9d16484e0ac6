package app.cache;

import java.util.Map;

/**
 * Where HttpCache keeps its cookies: by key (name, domain and path), each as a Set-Cookie string.
 */
public interface CacheStore {

    void put(String key, String value);

    void remove(String key);

    Map<String, String> getAll();

    void clear();
}
