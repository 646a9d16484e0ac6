/*
 * Loads fonts from app assets and keeps them in a process-wide map of soft references keyed by
 * asset path. getTypeface first takes the asset manager from the given context. It then looks up
 * the name while holding a lock on the shared map, and loads and stores the font when there is no
 * entry or its reference has been cleared. A font that fails to load falls back to the default
 * normal typeface, which is cached under that name.
 */
package typeface.cache;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    /**
     * The map is static, so all instances share it, while assets belongs to each instance. Soft
     * references let the garbage collector drop fonts when memory is short; the next lookup then
     * reloads them.
     */
    public static final Map<String, SoftReference<Typeface>> cache = new HashMap<>();

    public AssetManager assets;

    private Typeface getCached(String typefaceName) {
        return cache.get(typefaceName).get();
    }

    private Typeface loadCachedTypeface(String typefaceName) {
        synchronized (cache) {
            // The null check on the map entry keeps getCached from running for a name that was
            // never cached.
            Typeface cached = cache.get(typefaceName) != null ? getCached(typefaceName) : null;
            if (cached != null) return cached;
            Typeface typeface = loadTypeface(typefaceName);
            cacheTypeface(typefaceName, typeface);
            return typeface;
        }
    }

    private Typeface loadTypeface(final String typefaceName) {
        try {
            return Typeface.createFromAsset(assets, typefaceName);
        } catch (RuntimeException e) {
            Log.e(TypefaceCache.class.getSimpleName(), e.getMessage() + " will default from style instead");
            return Typeface.defaultFromStyle(Typeface.NORMAL);
        }
    }

    private void initAssets(Context context) {
        assets = context.getAssets();
    }

    private void cacheTypeface(String typefaceName, Typeface typeface) {
        cache.put(typefaceName, new SoftReference<>(typeface));
    }

    /**
     * 获取字体
     *
     * @param context      用于 getAssets()
     * @param typefaceName 字体名称
     * @return 字体
     */
    public Typeface getTypeface(Context context, String typefaceName) {
        initAssets(context);
        return loadCachedTypeface(typefaceName);
    }
}
