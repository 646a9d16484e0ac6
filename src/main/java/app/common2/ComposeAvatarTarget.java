/*
 * Glide target used by AvatarLoadCallback. When the avatar bitmap arrives, it builds a list of
 * posters from the held QR bitmap and the avatar, then reports one of them through the outer
 * callback.
 */
package app.common2;

import android.support.annotation.NonNull;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Random;

public class ComposeAvatarTarget extends SimpleTarget<Bitmap> {
    public final AvatarLoadCallback outer;
    public final Bitmap sourceBitmap;

    public ComposeAvatarTarget(AvatarLoadCallback avatarLoadCallback, Bitmap sourceBitmap) {
        this.outer = avatarLoadCallback;
        this.sourceBitmap = sourceBitmap;

    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @android.support.annotation.Nullable Transition<? super Bitmap> transition) {
        List<Bitmap> bitmapList = ImageLoader.createPosters(outer.context, sourceBitmap, resource);
        if (outer.callback != null) {
            // nextInt(size) picks an index from 0 to size-1; with three posters, index 0, 1 or 2.
            // nextInt needs size above zero, so this relies on createPosters returning a non-empty
            // list.
            outer.callback.onResult(true, bitmapList.get(new Random().nextInt(bitmapList.size())));
        }
    }
}
