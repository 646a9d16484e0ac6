/*
 * Glide request listener that tells a BitmapResultListener the outcome: false and null when
 * loading fails, or true with a writable copy when it succeeds. Returning false in both cases
 * leaves Glide's normal delivery to the target unchanged.
 */
package app.common2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;

public class BitmapCopyRequestListener implements RequestListener<Bitmap> {
    public final ImageLoader.BitmapResultListener listener;

    public BitmapCopyRequestListener(ImageLoader.BitmapResultListener listener) {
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
            // The copy is made with isMutable true so callers can draw onto it. A null copy falls
            // back to Glide's own bitmap, so success always carries a bitmap.
            Bitmap newBitmap = glideBitmap.copy(glideBitmap.getConfig(), true);
            if (newBitmap == null) {
                newBitmap = glideBitmap;
            }
            listener.onResult(true, newBitmap);
        }
        return false;
    }
}
