/*
 * Glide request listener that reports to a BitmapResultListener: false with null on failure, and
 * true with a mutable copy of the bitmap on success. Both methods return false, so Glide still
 * delivers the result to its target as usual.
 */
package app.common2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

public class BitmapCopyListener implements RequestListener<Bitmap> {
    public final ImageLoader.BitmapResultListener listener;

    public BitmapCopyListener(ImageLoader.BitmapResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(@android.support.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        if (listener != null) {
            listener.onResult(false, null);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap glideBitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (listener != null) {
            // Copying with isMutable true gives the listener a bitmap it can draw on without
            // touching the one Glide still holds. If copy returns null, the original is passed on
            // instead.
            Bitmap newBitmap = glideBitmap.copy(glideBitmap.getConfig(), true);
            if (newBitmap == null) {
                newBitmap = glideBitmap;
            }

            listener.onResult(true, newBitmap);
        }
        return false;
    }
}
