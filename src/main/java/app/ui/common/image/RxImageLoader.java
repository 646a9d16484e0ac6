package app.ui.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * Glide bitmap loads as Observables, for combining several images (zip) before drawing.
 */
public final class RxImageLoader {

    private RxImageLoader() {
    }

    /**
     * Emits url's bitmap resized to width x height, loaded on the io scheduler; a failed load ends
     * in onError.
     */
    public static Observable<Bitmap> loadResizedBitmap(Context context, String url, int width, int height) {
        return Observable.<Bitmap>create(emitter -> {
            Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit(width, height).get();
            if (!emitter.isDisposed()) {
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
