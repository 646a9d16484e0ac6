package app.common2;

import android.graphics.Bitmap;

import e.f.a.e.a_2;
import e.f.a.i.a.r;

/**
 * Saves each delivered bitmap; the save result comes from saveImage.
 */
public class SaveRequestListener extends ImageLoader.BitmapRequestListener {
    public final ImageLoader.SaveResultListener listener;

    public SaveRequestListener(ImageLoader.SaveResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean a(Bitmap resource, Object model, r<Bitmap> r, a_2 dataSource, boolean isFirstResource) {

        ImageLoader.saveImage(resource, listener);
        // Always returns false, unlike the callback listeners, which return true.
        return false;
    }
}
