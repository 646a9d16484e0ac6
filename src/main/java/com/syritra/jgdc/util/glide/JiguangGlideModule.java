/*
 * Sets Glide's disk cache and bitmap pool through an annotated AppGlideModule.
 */
package com.syritra.jgdc.util.glide;

import android.support.annotation.NonNull;

import android.content.Context;

import com.blankj.utilcode.util.PathUtils;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.GlideBuilder;

/**
 * Glide cache setting
 */
@GlideModule
public class JiguangGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {

        // A glideCache folder under the external app cache path, capped at 250 * 1024 * 1024 =
        // 262,144,000 bytes.
        builder.setDiskCache(new DiskLruCacheFactory(
                PathUtils.getExternalAppCachePath(), "glideCache", 250 * 1024 * 1024L
        ));

        // MemorySizeCalculator sizes the pool to hold three screens' worth of bitmaps.
        builder.setBitmapPool(new LruBitmapPool(new MemorySizeCalculator.Builder(context).setBitmapPoolScreens(3f).build().getBitmapPoolSize()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Manifest scanning for older module declarations is turned off, so every option has to be
        // set here.
        return false;
    }
}
