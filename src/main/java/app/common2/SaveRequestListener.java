/*
 * Glide listener that saves each loaded bitmap through ImageLoader.saveImage and reports to the
 * save listener.
 */
package app.common2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class SaveRequestListener extends ImageLoader.BitmapRequestListener {
    public final ImageLoader.SaveResultListener listener;

    public SaveRequestListener(ImageLoader.SaveResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> r, DataSource dataSource, boolean isFirstResource) {

        ImageLoader.saveImage(resource, listener);
        // Returning false lets Glide still deliver the bitmap to the request's target.
        return false;
    }
}
