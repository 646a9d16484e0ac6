/*
 * Carries a config response made of a version, a token and a list of keyed string entries.
 * applyTokenIfChanged drives the update. When the response token is non-empty and differs from the
 * cached one, it stores the token and records the version on the endpoint. saveToCache then
 * replaces ConfigCache with the entries, saves it, and copies each entry into AppCacheManager.
 */
package app.request.config.batch;

import android.content.Context;
import android.text.TextUtils;

import app.sdk.core.common.base.cache.ConfigCache;
import app.sdk.core.common.base.context.AppContextHolder;
import app.net.request.BaseEntry;
import app.request.config.ServerResponse;
import app.sdk.core.store.prefs.AppCacheManager;
import app.sdk.core.store.prefs.EndpointStore;

import java.util.List;

@SuppressWarnings("unused")
public class ConfigBatch extends ServerResponse {
    public static final int SUCCESS = 0;
    public int version;
    public String token;
    public List<ConfigEntry> entries;

    public ConfigBatch() {
        setResponseType(1);
    }

    public List<ConfigEntry> getEntries() {
        return entries;
    }

    public String getToken() {
        return token;
    }

    public int getVersion() {
        return version;
    }

    public void applyEntries() {
        final AppCacheManager cm = AppCacheManager.getInstance();
        // A null entries list throws NullPointerException here; saveToCache checks for null before
        // calling this.
        for (ConfigEntry entry : getEntries()) {
            cm.putValue(entry.getKeyId(), entry.getValue());
        }

    }

    public void applyTokenIfChanged() {
        // A null or empty response token leaves the cached token, version and values untouched.
        if (!TextUtils.isEmpty(getToken())) {
            // store the new token, then refresh the cached values
            final AppCacheManager cm = AppCacheManager.getInstance();

            final String token = cm.getToken();
            // A null cached token counts as changed. A token equal to the cached one skips every
            // update, so the same batch is not re-saved.
            if (null == token || !token.equals(getToken())) {
                cm.setToken(getToken());
                EndpointStore.Endpoint.setVersion(getVersion());
                saveToCache(AppContextHolder.getInstance().getContext());
            }
        }
    }

    public void saveToCache(Context ctx) {
        // With no entries, neither cache is touched, but applyTokenIfChanged has already stored
        // the token and version by this point.
        if (null == getEntries()) {
            return;
        }

        final ConfigCache caches = ConfigCache.getInstance();
        // Clearing first makes the cache hold only this batch's keys, so keys missing from the
        // batch are dropped.
        caches.clear();
        for (ConfigBatch.ConfigEntry entry : getEntries()) {
            caches.put(entry.getKeyId(), entry.getValue());
        }

        caches.save(ctx);

        applyEntries();
    }

    public static class ConfigEntry extends BaseEntry {
        public int keyId;
        public String value;

        public String getValue() {
            return value;
        }

        public int getKeyId() {
            return keyId;
        }

        public void setKeyId(int keyId) {
            this.keyId = keyId;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public void setEntries(List<ConfigEntry> entries) {
        this.entries = entries;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
