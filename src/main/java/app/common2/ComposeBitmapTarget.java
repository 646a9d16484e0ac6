/*
 * Glide target used by AvatarFetchCallback. When the avatar arrives, it combines the avatar with
 * the held QR bitmap into one poster via ImageLoader.createPoster.
 */
package app.common2;

import android.support.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ComposeBitmapTarget extends SimpleTarget<Bitmap> {
    public final Bitmap sourceBitmap;
    public final AvatarFetchCallback outer;

    public ComposeBitmapTarget(AvatarFetchCallback avatarFetchCallback, Bitmap bitmap) {
        this.outer = avatarFetchCallback;
        this.sourceBitmap = bitmap;

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
        Bitmap bitmap = ImageLoader.createPoster(outer.context, sourceBitmap, resource);
        // A null poster, or a missing callback, means nothing is reported at all, not even a
        // failure.
        if (outer.callback != null && bitmap != null) {
            outer.callback.onResult(true, bitmap);
        }
    }
}
