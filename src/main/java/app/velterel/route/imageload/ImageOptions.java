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

import e.f.a.e.b.s;
import e.f.a.e.g_2;
import e.f.a.e.n;
import e.f.a.i.h_2;
import e.f.a.l_2;

public final class ImageOptions extends h_2 implements Cloneable {
    public static ImageOptions noTransformOptions;
    public static ImageOptions centerInsideOptions;
    public static ImageOptions centerCropOptions;
    public static ImageOptions centerCropCacheOptions;
    public static ImageOptions fitCenterOptions;
    public static ImageOptions fitCenterCacheOptions;

    @F
    @j_2
    public static ImageOptions optionsFromTransform(@F s strategy) {
        return (new ImageOptions()).a(strategy);
    }

    @F
    @j_2
    public static ImageOptions optionsFromEncoder(@F l_2 compressionFormat) {
        return (new ImageOptions()).a(compressionFormat);
    }

    @F
    @j_2
    public static <T> ImageOptions optionsFromKey(@F e.f.a.e.j_2<T> option, @F T argument) {
        return (new ImageOptions()).a(option, argument);
    }

    @F
    @j_2
    public static ImageOptions optionsFromStrategy(@F e.f.a.e.b_2 downsampleStrategy) {
        return (new ImageOptions()).a(downsampleStrategy);
    }

    @F
    @j_2
    public static ImageOptions optionsFromDecoder(@F e.f.a.e.d.a.n decodeFormat) {
        return (new ImageOptions()).a(decodeFormat);
    }

    @F
    @j_2
    public static ImageOptions optionsFromFormat(@F Bitmap.CompressFormat format) {
        return (new ImageOptions()).a(format);
    }

    @F
    @j_2
    public static ImageOptions bitmapTransformOf(@F n<Bitmap> transformation) {
        return (new ImageOptions()).b(transformation);
    }

    @F
    @j_2
    public static ImageOptions sizeMultiplierOf(@q_2(from=0.0D,to=1.0D) float sizeMultiplier) {
        return (new ImageOptions()).Ba(sizeMultiplier);
    }

    @F
    @j_2
    public static ImageOptions resourceClassOf(@F Class<?> resourceClass) {
        return (new ImageOptions()).M(resourceClass);
    }

    @F
    @j_2
    public static ImageOptions overrideSizeOf(@x(from=0L) int width, @x(from=0L) int height) {
        return (new ImageOptions()).Va(width, height);
    }

    @F
    @j_2
    public static ImageOptions qualityOf(@x(from=0L,to=100L) int value) {
        return (new ImageOptions()).Vf(value);
    }

    @F
    @j_2
    public static ImageOptions errorOf(@p int resourceId) {
        return (new ImageOptions()).error(resourceId);
    }

    @F
    @j_2
    public static ImageOptions timeoutOf(@x(from=0L) int value) {
        return (new ImageOptions()).Xf(value);
    }

    @F
    @j_2
    public static ImageOptions frameOf(@x(from=0L) long value) {
        return (new ImageOptions()).ba(value);
    }

    @F
    @j_2
    public static ImageOptions placeholderOf(@p int resourceId) {
        return (new ImageOptions()).Yf(resourceId);
    }

    @F
    @j_2
    public static ImageOptions priorityOf(@x(from=0L) int priority) {
        return (new ImageOptions()).Zf(priority);
    }

    @F
    @j_2
    public static ImageOptions decodeOptionsOf(@F g_2 decodeOptions) {
        return (new ImageOptions()).g(decodeOptions);
    }

    @F
    @j_2
    public static ImageOptions fallbackOf(@G Drawable drawable) {
        return (new ImageOptions()).u(drawable);
    }

    @F
    @j_2
    public static ImageOptions fallbackOfNull(@G Drawable drawable) {
        return (new ImageOptions()).w(drawable);
    }

    @F
    @j_2
    public static ImageOptions noTransformCached() {
        if (noTransformOptions == null) {
            noTransformOptions = (new ImageOptions()).Cz().Bz();
        }
        return noTransformOptions;
    }
    @F
    @j_2
    public static ImageOptions centerInsideCached() {
        if (centerInsideOptions == null) {
            centerInsideOptions = (new ImageOptions()).centerInside().Bz();
        }
        return centerInsideOptions;
    }

    @F
    @j_2
    public static ImageOptions centerCropCached() {
        if (centerCropOptions == null) {
            centerCropOptions = (new ImageOptions()).Dz().Bz();
        }
        return centerCropOptions;
    }

    @F
    @j_2
    public static ImageOptions fitCenterCached() {
        if (fitCenterOptions == null) {
            fitCenterOptions = (new ImageOptions()).fitCenter().Bz();
        }
        return fitCenterOptions;
    }

    @F
    @j_2
    public static ImageOptions circleCropCached() {
        if (fitCenterCacheOptions == null) {
            fitCenterCacheOptions = (new ImageOptions()).Fz().Bz();
        }
        return fitCenterCacheOptions;
    }
    @F
    @j_2
    public static ImageOptions centerCropCachedSmall() {
        if (centerCropCacheOptions == null) {
            centerCropCacheOptions = (new ImageOptions()).Gz().Bz();
        }
        return centerCropCacheOptions;
    }

    @F
    @j_2
    public static ImageOptions skipCacheOf(boolean skip) {
        return (new ImageOptions()).oc(skip);
    }

    @Override
    @j_2
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @F
    @j_2
    public ImageOptions Va(int width, int height) {
        return (ImageOptions) super.Va(width, height);
    }

    @Override
    @F
    @j_2
    public ImageOptions Ba(@q_2(from=0.0D,to=1.0D) float sizeMultiplier) {
        return (ImageOptions) super.Ba(sizeMultiplier);
    }

    @Override
    @F
    @j_2
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @F
    public ImageOptions Bz() {
        return (ImageOptions) super.Bz();
    }

    @Override
    @F
    @j_2
    public ImageOptions dA() {
        return (ImageOptions) super.dA();
    }

    @Override
    @F
    @j_2
    public ImageOptions Cz() {
        return (ImageOptions) super.Cz();
    }

    @Override
    @F
    @j_2
    public ImageOptions cA() {
        return (ImageOptions) super.cA();
    }

    @Override
    @F
    @j_2
    public ImageOptions Dz() {
        return (ImageOptions) super.Dz();
    }

    @Override
    @F
    @j_2
    public ImageOptions Ez() {
        return (ImageOptions) super.Ez();
    }

    @Override
    @F
    @j_2
    public ImageOptions Fz() {
        return (ImageOptions) super.Fz();
    }

    @Override
    @F
    @j_2
    public ImageOptions eA() {
        return (ImageOptions) super.eA();
    }

    @Override
    @F
    @j_2
    public ImageOptions Gz() {
        return (ImageOptions) super.Gz();
    }

    @Override
    @F
    @j_2
    public ImageOptions fA() {
        return (ImageOptions) super.fA();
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
    public <Y> ImageOptions a(@F e.f.a.e.j_2<Y> option, @F Y value)  {
        return (ImageOptions) super.a(option, value);
    }

    @Override
    @F
    @j_2
    public ImageOptions b(@F n<Bitmap> transformation) {
        return (ImageOptions) super.b(transformation);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @F
    @j_2
    public final ImageOptions b(@F n<Bitmap>... transformations) {
        return (ImageOptions) super.b(transformations);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F s strategy) {
        return (ImageOptions) super.a(strategy);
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
    public <Y> ImageOptions b(@F Class<Y> resourceClass, @F n<Y> transformation) {
        return (ImageOptions) super.b(resourceClass, transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F l_2 compressionFormat) {
        return (ImageOptions) super.a(compressionFormat);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F e.f.a.e.b_2 downsampleStrategy) {
        return (ImageOptions) super.a(downsampleStrategy);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F e.f.a.e.d.a.n decodeFormat) {
        return (ImageOptions) super.a(decodeFormat);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@G Resources.Theme theme) {
        return (ImageOptions) super.a(theme);
    }

    @Override
    @F
    @j_2
    public ImageOptions Vf(@x(from=0L,to=100L) int value) {
        return (ImageOptions) super.Vf(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions Wf(@p int resourceId) {
        return (ImageOptions) super.Wf(resourceId);
    }

    @Override
    @F
    @j_2
    public ImageOptions Xf(int value) {
        return (ImageOptions) super.Xf(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions ba(@x(from=0L) long value) {
        return (ImageOptions) super.ba(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F n<Bitmap> transformation) {
        return (ImageOptions) super.a(transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F Bitmap.CompressFormat format) {
        return (ImageOptions) super.a(format);
    }

    @Override
    @F
    @j_2
    public ImageOptions Yf(@p int resourceId) {
        return (ImageOptions) super.Yf(resourceId);
    }

    @Override
    @F
    @j_2
    public ImageOptions u(@G Drawable drawable) {
        return (ImageOptions) super.u(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions v(@G Drawable drawable) {
        return (ImageOptions) super.v(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions w(@G Drawable drawable) {
        return (ImageOptions) super.w(drawable);
    }

    @Override
    @F
    @j_2
    public ImageOptions g(@F g_2 options) {
        return (ImageOptions) super.g(options);
    }

    @Override
    @F
    @j_2
    public ImageOptions Zf(@x(from=0L) int priority) {
        return (ImageOptions) super.Zf(priority);
    }

    @Override
    @SafeVarargs
    @F
    @j_2
    public final ImageOptions a(@F n<Bitmap>... transformations) {
        return (ImageOptions) super.a(transformations);
    }

    @Override
    @F
    @j_2
    public <Y> ImageOptions a(@F Class<Y> resourceClass, @F n<Y> transformation)  {
        return (ImageOptions) super.a(resourceClass, transformation);
    }

    @Override
    @F
    @j_2
    public ImageOptions nc(boolean value) {
        return (ImageOptions) super.nc(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions oc(boolean value) {
        return (ImageOptions) super.oc(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions pc(boolean value) {
        return (ImageOptions) super.pc(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions qc(boolean value) {
        return (ImageOptions) super.qc(value);
    }

    @Override
    @F
    @j_2
    public ImageOptions M(@F Class<?> resourceClass) {
        return (ImageOptions) super.M(resourceClass);
    }

    @Override
    @F
    @j_2
    public ImageOptions a(@F e.f.a.i.a_2<?> requestOptions) {
        return (ImageOptions) super.a(requestOptions);
    }
}
