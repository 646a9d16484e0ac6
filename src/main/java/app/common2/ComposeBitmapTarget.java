package app.common2;

import a.b.a.F;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Single-poster counterpart of ComposeAvatarTarget.
 */
public class ComposeBitmapTarget extends SimpleTarget<Bitmap> {
    public final Bitmap sourceBitmap;
    public final AvatarFetchCallback outer;

    public ComposeBitmapTarget(AvatarFetchCallback avatarFetchCallback, Bitmap bitmap) {
        this.outer = avatarFetchCallback;
        this.sourceBitmap = bitmap;

    }

    @Override
    public void onResourceReady(@F Bitmap resource, @a.b.a.G Transition<? super Bitmap> transition) {
        Bitmap bitmap = ImageLoader.createPoster(outer.context, sourceBitmap, resource);
        // If createPoster returns null, the callback is not invoked at all, not even with false.
        if (outer.callback != null && bitmap != null) {
            outer.callback.onResult(true, bitmap);
        }
    }
}
