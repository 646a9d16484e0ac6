package app.common2;

import android.graphics.Bitmap;

import e.f.a.e.a_2;
import e.f.a.e.b.B;
import e.f.a.i.a.r;
import e.f.a.i.g_2;

/**
 * Same behavior as BitmapCopyListener.
 */
public class BitmapCopyRequestListener implements g_2<Bitmap> {
    public final ImageLoader.BitmapResultListener listener;

    public BitmapCopyRequestListener(ImageLoader.BitmapResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(@a.b.a.G B e, Object model, r<Bitmap> target, boolean isFirstResource) {
        if (listener != null) {
            listener.onResult(false, null);
        }
        // Failure reports false with null, and both paths return false.
        return false;
    }

    @Override
    public boolean a(Bitmap glideBitmap, Object model, r<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
        if (listener != null) {
            // The copy keeps the original config and is mutable, so the listener can draw on it.
            Bitmap newBitmap = glideBitmap.copy(glideBitmap.getConfig(), true);
            if (newBitmap == null) {
                // copy returns null on failure; the original is then passed on instead, with no
                // mutability guarantee.
                newBitmap = glideBitmap;
            }
            listener.onResult(true, newBitmap);
        }
        return false;
    }
}
