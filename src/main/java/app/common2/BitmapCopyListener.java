package app.common2;

import android.graphics.Bitmap;

import e.f.a.e.a_2;
import e.f.a.e.b.B;
import e.f.a.i.a.r;
import e.f.a.i.g_2;

/**
 * Hands the listener a mutable copy of the loaded bitmap, or false with null on failure.
 */
public class BitmapCopyListener implements g_2<Bitmap> {
    public final ImageLoader.BitmapResultListener listener;

    public BitmapCopyListener(ImageLoader.BitmapResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(@a.b.a.G B e, Object model, r<Bitmap> target, boolean isFirstResource) {
        if (listener != null) {
            listener.onResult(false, null);
        }
        // Both paths return false.
        return false;
    }

    @Override
    public boolean a(Bitmap glideBitmap, Object model, r<Bitmap> target, a_2 dataSource, boolean isFirstResource) {
        if (listener != null) {
            // The copy keeps the original config and is mutable; the loaded bitmap itself is never
            // passed out unless copying fails.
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
