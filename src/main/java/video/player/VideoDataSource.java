/*
 * Holds one or more playable sources keyed by name, along with a title, headers, a looping flag
 * and extra objects, and tracks the current source by position. The LinkedHashMap keeps insertion
 * order, so index lookups walk the keys in the order they were put. Constructors that take a
 * single source store it under DEFAULT_URL_KEY.
 */
package video.player;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class VideoDataSource {
    public LinkedHashMap urlMap = new LinkedHashMap();
    public int currentIndex;
    public String title = "";
    public Object[] extraObjects;
    public HashMap headerMap = new HashMap();
    public boolean looping = false;
    public static final String DEFAULT_URL_KEY = "URL_KEY_DEFAULT";

    public VideoDataSource(String url) {
        urlMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }

    public VideoDataSource(String url, String title) {
        urlMap.put(DEFAULT_URL_KEY, url);
        this.title = title;
        this.currentIndex = 0;
    }

    public VideoDataSource(Object dataSourceObjects) {
        urlMap.put(DEFAULT_URL_KEY, dataSourceObjects);
        currentIndex = 0;
    }

    public VideoDataSource(LinkedHashMap urlMap) {
        this.urlMap.clear();
        // Copies the entries into this object's own map, so later puts or removals on the caller's
        // map do not change it.
        this.urlMap.putAll(urlMap);
        currentIndex = 0;
    }

    public VideoDataSource(LinkedHashMap urlMap, String title) {
        this.urlMap.clear();
        this.urlMap.putAll(urlMap);
        this.title = title;
        currentIndex = 0;
    }

    public boolean containsUrl(Object url) {
        if (url != null) {
            return urlMap.containsValue(url);
        }
        return false;
    }

    public Object getCurrentUrl() {
        return getUrlAt(currentIndex);
    }

    public Object getCurrentKey() {
        return getKeyAt(currentIndex);
    }

    /**
     * Walks the keys in order, so with keys SD then HD, index 1 gives HD, while index 2 or a
     * negative index gives null.
     */
    public String getKeyAt(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return key.toString();
            }
            i++;
        }
        return null;
    }

    public Object getUrlAt(int index) {
        int i = 0;
        for (Object key : urlMap.keySet()) {
            if (i == index) {
                return urlMap.get(key);
            }
            i++;
        }
        return null;
    }
}
