/*
 * Extends ImageLoader.BitmapRequestListener and hands each loaded bitmap to a BitmapReadyListener,
 * if one is set.
 */
package app.common2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class ListenerRequestListener extends ImageLoader.BitmapRequestListener {
    public final ImageLoader.BitmapReadyListener listener;

    public ListenerRequestListener(ImageLoader.BitmapReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> r, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onImageLoaded(resource);
        }

        // Returning true marks the resource as consumed, so Glide does not pass it on to the
        // request's target.
        return true;
    }
}
