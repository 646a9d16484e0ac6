package app.common2;

import a.b.a.F;

import android.graphics.Bitmap;

import e.f.a.i.a.p;
import e.f.a.i.b.f_2;

/**
 * Forwards the delivered bitmap; with a null listener it is dropped.
 */
public class BitmapCallbackTarget extends p<Bitmap> {
    public final ImageLoader.BitmapReadyListener listener;

    public BitmapCallbackTarget(ImageLoader.BitmapReadyListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(@F Bitmap resource, @a.b.a.G f_2<? super Bitmap> transition) {
        // Without a listener the bitmap is ignored and nothing else happens.
        if (listener != null) {
            listener.onBitmapReady(resource);
        }
    }
}
