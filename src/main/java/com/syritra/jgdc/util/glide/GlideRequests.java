/*
 * Glide request manager that returns GlideRequest objects instead of plain RequestBuilders and
 * stores every options object passed to setRequestOptions as ImageOptions. as() is the factory the
 * superclass uses to start each typed request. The asX, load and download overrides only narrow
 * their return types by casting what the superclass builds through as().
 * applyDefaultRequestOptions and setDefaultRequestOptions return this manager as GlideRequests, so
 * callers can keep chaining.
 */
package com.syritra.jgdc.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import app.velterel.route.imageload.ImageOptions;

import java.io.File;
import java.net.URL;

@SuppressWarnings("deprecation")
public class GlideRequests extends RequestManager {

    /**
     * Hands the Glide instance, lifecycle, tree node and context to RequestManager unchanged. The
     * lifecycle is what the manager follows to pause and resume its requests.
     */
    public GlideRequests(@NonNull Glide glide,
                  @NonNull Lifecycle lifecycle,
                  @NonNull RequestManagerTreeNode treeNode,
                  @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Every typed request the superclass starts goes through this method, so returning
        // GlideRequest here is what makes the casts in the methods below hold.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequests applyDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // The superclass returns this same manager, so the cast to GlideRequests cannot fail.
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public GlideRequests setDefaultRequestOptions(
            @NonNull RequestOptions requestOptions) {
        // The result is narrowed the same way as in applyDefaultRequestOptions.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void setRequestOptions(
            @NonNull RequestOptions toSet) {
        // Options that are already ImageOptions are stored as they are, so applying them does not
        // wrap them twice.
        if (toSet instanceof ImageOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Other RequestOptions are copied onto a new ImageOptions, so the stored options
            // always carry that subclass.
            super.setRequestOptions(new ImageOptions().apply(toSet));
        }
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Bitmap> asBitmap() {
        // The superclass builds this request through as(Bitmap.class).
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<GifDrawable> asGif() {
        // The request is built through as(GifDrawable.class).
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> asDrawable() {
        // The request is built through as(Drawable.class).
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload starts a Drawable request and passes the model into it.
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable String string) {
        // A String model is typically a URL or a file path.
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(
            @RawRes @DrawableRes @Nullable Integer resourceId) {
        // The resource id may name a raw or a drawable resource.
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @CheckResult
    @Deprecated
    public GlideRequest<Drawable> load(@Nullable URL url) {
        // Kept for callers that still pass java.net.URL.
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        // Byte-array models are decoded from memory.
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<Drawable> load(@Nullable Object model) {
        // This overload accepts any model type that Glide has a loader registered for.
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> downloadOnly() {
        // Returns a File request that fetches the source data into the cache without decoding it.
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> download(@Nullable Object model) {
        // Same as downloadOnly, but with the model set.
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * Override the default method from specify GlideRequest.
     */
    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    @CheckResult
    public GlideRequest<File> asFile() {
        // Requests the result as a File on disk rather than as a decoded image.
        return (GlideRequest<File>) super.asFile();
    }
}
