package app.ui.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;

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
            RequestManager requestManager = Glide.with(context);
            FutureTarget<Bitmap> target = requestManager.asBitmap().load(url).submit(width, height);
            emitter.setCancellable(() -> requestManager.clear(target));
            // The cancellable also runs on onComplete and gives Glide's bitmap back to its pool, so
            // the caller gets its own copy to draw after the other sources arrive.
            Bitmap bitmap = target.get().copy(Bitmap.Config.ARGB_8888, false);
            if (!emitter.isDisposed()) {
                emitter.onNext(bitmap);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }
}
