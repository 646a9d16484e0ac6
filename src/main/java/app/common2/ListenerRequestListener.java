package app.common2;

import android.graphics.Bitmap;

import e.f.a.e.a_2;
import e.f.a.i.a.r;

/**
 * Same behavior as CallbackRequestListener: forward, then return true.
 */
public class ListenerRequestListener extends ImageLoader.BitmapRequestListener {
    public final ImageLoader.BitmapReadyListener listener;

    public ListenerRequestListener(ImageLoader.BitmapReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(Bitmap resource, Object model, r<Bitmap> r, a_2 dataSource, boolean isFirstResource) {
        if (listener != null) {
            listener.onBitmapReady(resource);
        }

        // True is returned even when no listener received the bitmap.
        return true;
    }
}
