/*
 * Loads images with Glide into CustomTargets that forward to a Callback instead of filling a view.
 * A null context, or an activity that is finishing or destroyed, goes straight to (false, null)
 * without reaching Glide. The callback gets at most one result per load, since clearing the target
 * reports nothing.
 */
package e.app.core.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads a remote image with Glide and hands the result to a callback instead of a view: (true,
 * image) when it loaded, (false, placeholder or null) when it did not.
 */
public final class ImageLoader {

    /**
     * Called on the main thread by Glide, or right away on the caller's thread when the context is
     * not usable.
     */
    public interface Callback<T> {
        void onResult(boolean success, T result);
    }

    private ImageLoader() {
    }

    public static void loadDrawable(Context context, String url, @DrawableRes int placeholder,
                                    final Callback<Drawable> callback) {
        if (!isUsable(context)) {
            callback.onResult(false, null);
            return;
        }
        // With error(placeholder), onLoadFailed receives that placeholder drawable.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .error(placeholder)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource,
                                                @Nullable Transition<? super Drawable> transition) {
                        callback.onResult(true, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onResult(false, errorDrawable);
                    }

                    // Clearing reports nothing, so the callback never hears of a load that Glide
                    // cancels.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * fullSize loads the bitmap at its original size rather than the screen size.
     */
    public static void loadBitmap(Context context, String url, boolean fullSize,
                                  final Callback<Bitmap> callback) {
        if (!isUsable(context)) {
            callback.onResult(false, null);
            return;
        }
        // Without fullSize the image is requested inside a square of the screen width, for example
        // 1080x1080 on a 1080-pixel-wide screen.
        int size = fullSize ? Target.SIZE_ORIGINAL : context.getResources().getDisplayMetrics().widthPixels;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>(size, size) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        callback.onResult(true, resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // No error drawable is set for bitmaps, so failure always reports null.
                        callback.onResult(false, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Glide refuses a load for a destroyed activity.
     */
    private static boolean isUsable(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activity.isDestroyed needs API 17 or later.
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Contexts that are not activities, such as the application context, are always accepted.
        return true;
    }
}
