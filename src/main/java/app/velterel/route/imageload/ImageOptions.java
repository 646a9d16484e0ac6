package app.velterel.route.imageload;

import a.b.a.F;
import a.b.a.G;
import a.b.a.j_2;
import a.b.a.p;
import a.b.a.q_2;
import a.b.a.x;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Priority;

public final class ImageOptions extends RequestOptions implements Cloneable {
    public static ImageOptions noTransformOptions;
    public static ImageOptions centerInsideOptions;
    public static ImageOptions centerCropOptions;
    public static ImageOptions centerCropCacheOptions;
    public static ImageOptions fitCenterOptions;
    public static ImageOptions fitCenterCacheOptions;

    @F
    @j_2
    public static ImageOptions optionsFromTransform(@F DiskCacheStrategy strategy) {
        return (new ImageOptions()).diskCacheStrategy(strategy);
    }

    @F
    @j_2
    public static ImageOptions optionsFromEncoder(@F Priority compressionFormat) {
        return (new ImageOptions()).priority(compressionFormat);
    }

    @F
    @j_2
    public static <T> ImageOptions optionsFromKey(@F com.bumptech.glide.load.Option<T> option, @F T argument) {
        return (new ImageOptions()).set(option, argument);
    }

    @F
    @j_2
    public static ImageOptions optionsFromStrategy(@F com.bumptech.glide.load.DecodeFormat downsampleStrategy) {
        return (new ImageOptions()).format(downsampleStrategy);
    }

    @F
    @j_2
    public static ImageOptions optionsFromDecoder(@F com.bumptech.glide.load.resource.bitmap.DownsampleStrategy decodeFormat) {
        return (new ImageOptions()).downsample(decodeFormat);
    }

    @F
    @j_2
    public static ImageOptions optionsFromFormat(@F Bitmap.CompressFormat format) {
        return (new ImageOptions()).encodeFormat(format);
    }

    @F
    @j_2
    public static ImageOptions bitmapTransformOf(@F Transformation<Bitmap> transformation) {
        return (new ImageOptions()).transform(transformation);
    }

    @F
    @j_2
    public static ImageOptions sizeMultiplierOf(@q_2(from=0.0D,to=1.0D) float sizeMultiplier) {
        return (new ImageOptions()).sizeMultiplier(sizeMultiplier);
    }

    @F
    @j_2
    public static ImageOptions resourceClassOf(@F Class<?> resourceClass) {
        return (new ImageOptions()).decode(resourceClass);
    }

    @F
    @j_2
    public static ImageOptions overrideSizeOf(@x(from=0L) int width, @x(from=0L) int height) {
        return (new ImageOptions()).override(width, height);
    }

    @F
    @j_2
    public static ImageOptions qualityOf(@x(from=0L,to=100L) int value) {
        return (new ImageOptions()).encodeQuality(value);
    }

    @F
    @j_2
    public static ImageOptions errorOf(@p int resourceId) {
        return (new ImageOptions()).error(resourceId);
    }

    @F
    @j_2
    public static ImageOptions timeoutOf(@x(from=0L) int value) {
        return (new ImageOptions()).timeout(value);
    }

    @F
    @j_2
    public static ImageOptions frameOf(@x(from=0L) long value) {
        return (new ImageOptions()).frame(value);
    }

    @F
    @j_2
    public static ImageOptions placeholderOf(@p int resourceId) {
        return (new ImageOptions()).placeholder(resourceId);
    }

    @F
    @j_2
    public static ImageOptions priorityOf(@x(from=0L) int priority) {
        return (new ImageOptions()).override(priority);
    }

    @F
    @j_2
    public static ImageOptions decodeOptionsOf(@F Key decodeOptions) {
        return (new ImageOptions()).signature(decodeOptions);
    }

    @F
    @j_2
    public static ImageOptions fallbackOf(@G Drawable drawable) {
        return (new ImageOptions()).placeholder(drawable);
    }

    @F
    @j_2
    public static ImageOptions fallbackOfNull(@G Drawable drawable) {
        return (new ImageOptions()).error(drawable);
    }

    @F
    @j_2
    public static ImageOptions noTransformCached() {
        if (noTransformOptions == null) {
            noTransformOptions = (new ImageOptions()).dontTransform().autoClone();
        }
        return noTransformOptions;
    }
    @F
    @j_2
    public static ImageOptions centerInsideCached() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageOptions()).centerInside().autoClone();
        }
        return centerInsideOptions;
    }

    @F
    @j_2
    public static ImageOptions centerCropCached() {
        if (centerCropOptions == null) {
            centerCropOptions = (new ImageOptions()).centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    @F
    @j_2
    public static ImageOptions fitCenterCached() {
        if (fitCenterOptions == null) {
            fitCenterOptions = ((ImageOptions) (new ImageOptions()).fitCenter()).autoClone();
        }
        return fitCenterOptions;
    }

    @F
    @j_2
    public static ImageOptions circleCropCached() {
        if (fitCenterCacheOptions == null) {
            fitCenterCacheOptions = (new ImageOptions()).circleCrop().autoClone();
        }
        return fitCenterCacheOptions;
    }
    @F
    @j_2
    public static ImageOptions centerCropCachedSmall() {
        if (centerCropCacheOptions == null) {
            centerCropCacheOptions = (new ImageOptions()).optionalCenterCrop().autoClone();
        }
        return centerCropCacheOptions;
    }

    @F
    @j_2
    public static ImageOptions skipCacheOf(boolean skip) {
        return (new ImageOptions()).skipMemoryCache(skip);
    }

    @Override
    @j_2
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @F
    @j_2
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    @Override
    @F
    @j_2
    public ImageOptions sizeMultiplier(@q_2(from=0.0D,to=1.0D) float sizeMultiplier) {
        return (ImageOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @F
    @j_2
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @F
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    @Override
    @F
    @j_2
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    @F
    @j_2
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @Override
    @F
    @j_2
    public ImageOptions disallowHardwareConfig() {
        return (ImageOptions) super.disallowHardwareConfig();
    }

    @Override
    @F
    @j_2
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    @Override
    @F
    @j_2
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @F
    @j_2
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    @F
    @j_2
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    @F
    @j_2
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    @F
    @j_2
    public ImageOptions optionalCircleCrop() {
        return (ImageOptions) super.optionalCircleCrop();
    }

    @Override
    @F
    public ImageOptions lock() {
        super.lock();
        return this;
    }

    @Override
    @F
    @j_2
    public <Y> ImageOptions set(@F com.bumptech.glide.load.Option<Y> option, @F Y value)  {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    @F
    @j_2
    public ImageOptions transform(@F Transformation<Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @F
    @j_2
    public final ImageOptions transforms(@F Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transforms(transformations);
    }

    @Override
    @F
    @j_2
    public ImageOptions diskCacheStrategy(@F DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @F
    @j_2
    public ImageOptions error(@p int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @F
    @j_2
    public <Y> ImageOptions transform(@F Class<Y> resourceClass, @F Transformation<Y> transformation) {
        return (ImageOptions) super.transform(resourceClass, transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions priority(@F Priority compressionFormat) {
        return (ImageOptions) super.priority(compressionFormat);
    }

    @Override
    @F
    @j_2
    public ImageOptions format(@F com.bumptech.glide.load.DecodeFormat downsampleStrategy) {
        return (ImageOptions) super.format(downsampleStrategy);
    }

    @Override
    @F
    @j_2
    public ImageOptions downsample(@F com.bumptech.glide.load.resource.bitmap.DownsampleStrategy decodeFormat) {
        return (ImageOptions) super.downsample(decodeFormat);
    }

    @Override
    @F
    @j_2
    public ImageOptions theme(@G Resources.Theme theme) {
        return (ImageOptions) super.theme(theme);
    }

    @Override
    @F
    @j_2
    public ImageOptions encodeQuality(@x(from=0L,to=100L) int value) {
        return (ImageOptions) super.encodeQuality(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions fallback(@p int resourceId) {
        return (ImageOptions) super.fallback(resourceId);
    }

    @Override
    @F
    @j_2
    public ImageOptions timeout(int value) {
        return (ImageOptions) super.timeout(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions frame(@x(from=0L) long value) {
        return (ImageOptions) super.frame(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions optionalTransform(@F Transformation<Bitmap> transformation) {
        return (ImageOptions) super.optionalTransform(transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions encodeFormat(@F Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @Override
    @F
    @j_2
    public ImageOptions placeholder(@p int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    @Override
    @F
    @j_2
    public ImageOptions placeholder(@G Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions fallback(@G Drawable drawable) {
        return (ImageOptions) super.fallback(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions error(@G Drawable drawable) {
        return (ImageOptions) super.error(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions signature(@F Key options) {
        return (ImageOptions) super.signature(options);
    }

    @Override
    @F
    @j_2
    public ImageOptions override(@x(from=0L) int priority) {
        return (ImageOptions) super.override(priority);
    }

    @Override
    @SafeVarargs
    @F
    @j_2
    public final ImageOptions transform(@F Transformation<Bitmap>... transformations) {
        return (ImageOptions) super.transform(transformations);
    }

    @Override
    @F
    @j_2
    public <Y> ImageOptions optionalTransform(@F Class<Y> resourceClass, @F Transformation<Y> transformation)  {
        return (ImageOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions useUnlimitedSourceGeneratorsPool(boolean value) {
        return (ImageOptions) super.useUnlimitedSourceGeneratorsPool(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions skipMemoryCache(boolean value) {
        return (ImageOptions) super.skipMemoryCache(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions useAnimationPool(boolean value) {
        return (ImageOptions) super.useAnimationPool(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions onlyRetrieveFromCache(boolean value) {
        return (ImageOptions) super.onlyRetrieveFromCache(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions decode(@F Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @Override
    @F
    @j_2
    public ImageOptions apply(@F com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (ImageOptions) super.apply(requestOptions);
    }
}
