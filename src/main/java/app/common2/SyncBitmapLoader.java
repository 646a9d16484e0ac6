package app.common2;

import android.content.Context;
import android.graphics.Bitmap;

import app.common2.imageload.ImageLoader;

import h.b.E;
import h.b.F;

import java.util.concurrent.ExecutionException;

/**
 * Loads url in a single blocking call inside a and emits the bitmap only when e.jb() is false.
 */
public class SyncBitmapLoader implements F<Bitmap> {
    public final Context context;
    public final String url;

    public SyncBitmapLoader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void a(E<Bitmap> e) throws InterruptedException, ExecutionException {
        Bitmap icon = ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .Za(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        if (!e.jb()) {
            e.y(icon);
        }
    }
}
