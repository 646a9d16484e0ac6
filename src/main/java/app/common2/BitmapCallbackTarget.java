/*
 * Glide target that forwards a loaded bitmap to a BitmapReadyListener when one is set. It
 * overrides no failure method, so the listener hears only about success.
 */
package app.common2;

import android.support.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapCallbackTarget extends SimpleTarget<Bitmap> {
    public final ImageLoader.BitmapReadyListener listener;

    public BitmapCallbackTarget(ImageLoader.BitmapReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
        if (listener != null) {
            listener.onImageLoaded(resource);
        }
    }
}
