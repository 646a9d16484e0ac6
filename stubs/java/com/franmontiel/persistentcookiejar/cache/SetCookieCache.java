// Stand-in for PersistentCookieJar 1.0 (com.franmontiel.persistentcookiejar, JitPack, not served): the in-memory cookie set (one cookie per name/domain/path/secure).
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String key(Cookie c) { return (c.secure() ? "https" : "http") + "://" + c.domain() + c.path() + "|" + c.name(); }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie c : newCookies) {
            cookies.remove(key(c));
            cookies.put(key(c), c);
        }
    }

    public synchronized void clear() { cookies.clear(); }

    @Override
    public synchronized Iterator<Cookie> iterator() { return new java.util.ArrayList<>(cookies.values()).iterator(); }

    public synchronized void remove(Cookie c) { cookies.remove(key(c)); }
}
