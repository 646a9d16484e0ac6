package app.learning.media;

import android.content.Context;
import android.graphics.Bitmap;

import app.common.image.ImgLoader;

import h.b.F;

public class ImageLoader {
    /**
     * The emitter is passed to a BitmapLoadObserver, which emits the bitmap or an error.
     */
    public static h.b.C<Bitmap> loadBitmap(Context context, String url) {
        return h.b.C.a(
                (F<Bitmap>) emitter -> ImgLoader.with(context).asBitmap().
                        load(url).
                        f(new BitmapLoadObserver(emitter)));
    }

    /**
     * Same as loadBitmap, but passes width and height to Va before loading.
     */
    public static h.b.C<Bitmap> loadResizedBitmap(final Context context, final String url, final int width, final int height) {
        return h.b.C.a(
                (F<Bitmap>) emitter -> {
                    ImgLoader.with(context).asBitmap()
                            .load(url)
                            .Va(width, height)
                            .f(new ResizedBitmapLoadObserver(emitter));
                });
    }
}
