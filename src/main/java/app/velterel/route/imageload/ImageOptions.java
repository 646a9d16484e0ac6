/*
 * Extends Glide's RequestOptions with overrides that return ImageOptions, so chained calls keep
 * this type, plus static factories that each start a fresh instance and apply one setting. The
 * *Cached factories build a shared instance once, store it in a static field and mark it with
 * autoClone, so later changes produce copies instead of altering the shared object. The comment on
 * each factory states what it actually applies.
 */
package app.velterel.route.imageload;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

public final class ImageOptions extends RequestOptions implements Cloneable {
    /**
     * Lazily filled by noTransformCached and returned by every later call.
     */
    public static ImageOptions noTransformOptions;
    /**
     * Lazily filled by centerInsideCached and shared the same way.
     */
    public static ImageOptions centerInsideOptions;
    public static ImageOptions centerCropOptions;
    /**
     * Filled by centerCropCachedSmall with optionalCenterCrop options.
     */
    public static ImageOptions centerCropCacheOptions;
    public static ImageOptions fitCenterOptions;
    /**
     * Filled by circleCropCached with circle-crop options.
     */
    public static ImageOptions fitCenterCacheOptions;

    @NonNull
    @CheckResult
    public static ImageOptions optionsFromTransform(@NonNull DiskCacheStrategy strategy) {
        // Sets only the disk cache strategy, for example DiskCacheStrategy.NONE, on a new
        // instance.
        return (new ImageOptions()).diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions optionsFromEncoder(@NonNull Priority compressionFormat) {
        // Sets only the request Priority, such as Priority.HIGH.
        return (new ImageOptions()).priority(compressionFormat);
    }

    @NonNull
    @CheckResult
    public static <T> ImageOptions optionsFromKey(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T argument) {
        // Stores one typed Option value, which Glide reads back by the same Option key during
        // loading.
        return (new ImageOptions()).set(option, argument);
    }

    @NonNull
    @CheckResult
    public static ImageOptions optionsFromStrategy(@NonNull com.bumptech.glide.load.DecodeFormat downsampleStrategy) {
        // Applies the DecodeFormat, for example DecodeFormat.PREFER_RGB_565.
        return (new ImageOptions()).format(downsampleStrategy);
    }

    @NonNull
    @CheckResult
    public static ImageOptions optionsFromDecoder(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy decodeFormat) {
        // Applies the DownsampleStrategy, for example DownsampleStrategy.AT_MOST.
        return (new ImageOptions()).downsample(decodeFormat);
    }

    @NonNull
    @CheckResult
    public static ImageOptions optionsFromFormat(@NonNull Bitmap.CompressFormat format) {
        // Sets the Bitmap.CompressFormat used to encode transformed bitmaps.
        return (new ImageOptions()).encodeFormat(format);
    }

    @NonNull
    @CheckResult
    public static ImageOptions bitmapTransformOf(@NonNull Transformation<Bitmap> transformation) {
        // Applies the Bitmap transformation as required rather than optional.
        return (new ImageOptions()).transform(transformation);
    }

    @NonNull
    @CheckResult
    public static ImageOptions sizeMultiplierOf(@FloatRange(from=0.0D,to=1.0D) float sizeMultiplier) {
        // A multiplier of 0.5 loads the image at half the target width and height.
        return (new ImageOptions()).sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static ImageOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        // Sets the resource class Glide decodes to, such as Bitmap.class.
        return (new ImageOptions()).decode(resourceClass);
    }

    @NonNull
    @CheckResult
    public static ImageOptions overrideSizeOf(@IntRange(from=0L) int width, @IntRange(from=0L) int height) {
        // override(200, 100) asks Glide to load at 200 by 100 pixels instead of the view's size.
        return (new ImageOptions()).override(width, height);
    }

    @NonNull
    @CheckResult
    public static ImageOptions qualityOf(@IntRange(from=0L,to=100L) int value) {
        // Quality from 0 to 100 passed to the bitmap encoder.
        return (new ImageOptions()).encodeQuality(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions errorOf(@DrawableRes int resourceId) {
        // Shows this drawable resource when the load fails.
        return (new ImageOptions()).error(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions timeoutOf(@IntRange(from=0L) int value) {
        // Value is a timeout in milliseconds for Glide's HTTP loads.
        return (new ImageOptions()).timeout(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions frameOf(@IntRange(from=0L) long value) {
        // Frame time in microseconds, used when decoding a still from a video.
        return (new ImageOptions()).frame(value);
    }

    @NonNull
    @CheckResult
    public static ImageOptions placeholderOf(@DrawableRes int resourceId) {
        // Shows this drawable resource while the load runs.
        return (new ImageOptions()).placeholder(resourceId);
    }

    @NonNull
    @CheckResult
    public static ImageOptions priorityOf(@IntRange(from=0L) int priority) {
        // Passes the value to override(int), which Glide uses as both width and height, so
        // priorityOf(300) targets 300 by 300 pixels.
        return (new ImageOptions()).override(priority);
    }

    @NonNull
    @CheckResult
    public static ImageOptions decodeOptionsOf(@NonNull Key decodeOptions) {
        // Sets a signature Key, which becomes part of the cache key, so a changed Key forces a
        // fresh load instead of a cache hit.
        return (new ImageOptions()).signature(decodeOptions);
    }

    @NonNull
    @CheckResult
    public static ImageOptions fallbackOf(@Nullable Drawable drawable) {
        // Applies the drawable as the placeholder shown while loading.
        return (new ImageOptions()).placeholder(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions fallbackOfNull(@Nullable Drawable drawable) {
        // Applies the drawable as the error image shown when the load fails.
        return (new ImageOptions()).error(drawable);
    }

    @NonNull
    @CheckResult
    public static ImageOptions noTransformCached() {
        if (noTransformOptions == null) {
            // autoClone makes later setters on the shared instance return a changed copy, so one
            // caller's tweak cannot leak into the next; without it, changes would mutate this
            // static object.
            noTransformOptions = (new ImageOptions()).dontTransform().autoClone();
        }
        return noTransformOptions;
    }
    @NonNull
    @CheckResult
    public static ImageOptions centerInsideCached() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageOptions()).centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions centerCropCached() {
        if (centerCropOptions == null) {
            centerCropOptions = (new ImageOptions()).centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions fitCenterCached() {
        if (fitCenterOptions == null) {
            // fitCenter is not overridden here, so its return is typed RequestOptions and needs
            // this cast before autoClone.
            fitCenterOptions = ((ImageOptions) (new ImageOptions()).fitCenter()).autoClone();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions circleCropCached() {
        if (fitCenterCacheOptions == null) {
            fitCenterCacheOptions = (new ImageOptions()).circleCrop().autoClone();
        }
        return fitCenterCacheOptions;
    }
    @NonNull
    @CheckResult
    public static ImageOptions centerCropCachedSmall() {
        if (centerCropCacheOptions == null) {
            // optionalCenterCrop applies center-crop only to resource types with a registered
            // transformation and leaves other types untransformed instead of failing.
            centerCropCacheOptions = (new ImageOptions()).optionalCenterCrop().autoClone();
        }
        return centerCropCacheOptions;
    }

    @NonNull
    @CheckResult
    public static ImageOptions skipCacheOf(boolean skip) {
        // true makes the load bypass the memory cache.
        return (new ImageOptions()).skipMemoryCache(skip);
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        // The cast holds because Object.clone keeps the runtime class.
        return (ImageOptions) super.clone();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions sizeMultiplier(@FloatRange(from=0.0D,to=1.0D) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @NonNull
    public ImageOptions autoClone() {
        // Enables the copy-on-change mode the *Cached factories rely on.
        return (ImageOptions) super.autoClone();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // The one override returning this directly; once locked, further setters throw
        // IllegalStateException unless autoClone is set.
        super.lock();
        return this;
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value)  {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        // Targets only resources of resourceClass.
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions priority(@NonNull Priority compressionFormat) {
        return (ImageOptions) super.priority(compressionFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions format(@NonNull com.bumptech.glide.load.DecodeFormat downsampleStrategy) {
        return (ImageOptions) super.format(downsampleStrategy);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy decodeFormat) {
        return (ImageOptions) super.downsample(decodeFormat);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions theme(@Nullable Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeQuality(@IntRange(from=0L,to=100L) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions fallback(@DrawableRes int resourceId) {
        // Fallback is shown when the model passed to load is null, unlike error, which covers
        // failed loads.
        return (ImageOptions) super.fallback(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions timeout(int value) {
        return (ImageOptions) super.timeout(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions frame(@IntRange(from=0L) long value) {
        return (ImageOptions) super.frame(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        // Optional form: resource types without a matching transformation are left unchanged
        // instead of failing the load.
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions fallback(@Nullable Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions error(@Nullable Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions signature(@NonNull Key options) {
        return (ImageOptions) super.signature(options);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions override(@IntRange(from=0L) int priority) {
        // Single-size override: Glide applies the value to both width and height.
        return (ImageOptions) super.override(priority);
    }

    @Override
    @SafeVarargs
    @NonNull
    @CheckResult
    public final ImageOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        // Several transformations are applied in the order given, each to the previous result.
        return (ImageOptions) super.transform(transformations);
    }

    @Override
    @NonNull
    @CheckResult
    public <Y> ImageOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation)  {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions skipMemoryCache(boolean value) {
        return (ImageOptions) super.skipMemoryCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions useAnimationPool(boolean value) {
        return (ImageOptions) super.useAnimationPool(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions onlyRetrieveFromCache(boolean value) {
        // true makes the load fail rather than fetch from the source when nothing is cached.
        return (ImageOptions) super.onlyRetrieveFromCache(value);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        // Copies only the options that requestOptions has explicitly set, leaving the others here
        // as they are.
        return (ImageOptions) super.apply(requestOptions);
    }
}
