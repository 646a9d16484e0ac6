package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The client's cookie jar: the session cookie the server sets at sign-in is kept in memory and on
 * disk, and sent back on every request it matches. With a domain suffix such as ".vocab.example",
 * a cookie set by one host under that suffix is sent to all of them.
 */
public class HttpCache implements CookieJar {

    public final CacheStore memory;
    public final CacheStore disk;
    public final String domainSuffix;
    public boolean loaded;

    public HttpCache(CacheStore memory, CacheStore disk, String domainSuffix) {
        this.memory = memory;
        this.disk = disk;
        // Keeps only the host part, e.g. ".vocab.example/" (from a base URL) gives ".vocab.example".
        this.domainSuffix = domainSuffix == null ? "" : domainSuffix.replaceAll("[/:].*$", "");
    }

    public static String keyOf(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        String suffix = domainSuffix.startsWith(".") ? domainSuffix.substring(1) : domainSuffix;
        for (Cookie cookie : cookies) {
            Cookie shared = cookie;
            if (!suffix.isEmpty() && cookie.domain().endsWith(suffix) && !cookie.domain().equals(suffix)) {
                Cookie.Builder builder = new Cookie.Builder().name(cookie.name()).value(cookie.value())
                        .domain(suffix).path(cookie.path());
                if (cookie.persistent()) builder.expiresAt(cookie.expiresAt());
                if (cookie.secure()) builder.secure();
                if (cookie.httpOnly()) builder.httpOnly();
                shared = builder.build();
            }
            String key = keyOf(shared);
            if (shared.expiresAt() < System.currentTimeMillis()) {
                memory.remove(key);
                disk.remove(key);
            } else {
                // Both stores keep the host of a host-only cookie, which parse needs to read it back.
                String value = shared.hostOnly() ? shared + "; hostonly=" + shared.domain() : shared.toString();
                memory.put(key, value);
                disk.put(key, value);
            }
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        if (!loaded) {
            loaded = true;
            for (Map.Entry<String, String> entry : disk.getAll().entrySet()) {
                memory.put(entry.getKey(), entry.getValue());
            }
        }
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map.Entry<String, String> entry : memory.getAll().entrySet()) {
            Cookie cookie = parse(entry.getValue());
            if (cookie == null || cookie.expiresAt() < now) {
                memory.remove(entry.getKey());
                disk.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    /**
     * A stored Set-Cookie string back as a cookie; a host-only cookie carries its host after
     * "; hostonly=".
     */
    public static Cookie parse(String value) {
        String host = null;
        int index = value.lastIndexOf("; hostonly=");
        if (index >= 0) {
            host = value.substring(index + "; hostonly=".length());
            value = value.substring(0, index);
        }
        Cookie parsed = null;
        if (host != null) {
            parsed = Cookie.parse(HttpUrl.parse("http://" + host + "/"), value);
        } else {
            int start = value.indexOf("domain=");
            if (start >= 0) {
                int end = value.indexOf(';', start);
                String domain = end < 0 ? value.substring(start + 7) : value.substring(start + 7, end);
                HttpUrl url = HttpUrl.parse("http://" + domain.trim() + "/");
                parsed = url == null ? null : Cookie.parse(url, value);
            }
        }
        return parsed;
    }

    /**
     * Forgets every cookie, so the next request is signed out.
     */
    public synchronized void clear() {
        memory.clear();
        disk.clear();
    }
}
