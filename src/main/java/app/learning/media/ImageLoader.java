/*
 * Wraps bitmap loads from the route-package ImageLoader in RxJava Observables, each of which
 * delivers one bitmap or an error.
 */
package app.learning.media;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.ObservableOnSubscribe;

public class ImageLoader {
    /**
     * Nothing loads until subscription, and each subscriber starts its own load.
     * BitmapLoadObserver turns the result into onNext plus onComplete, or into onError.
     */
    public static io.reactivex.Observable<Bitmap> loadBitmap(Context context, String url) {
        return io.reactivex.Observable.create(
                (ObservableOnSubscribe<Bitmap>) emitter -> app.velterel.route.imageload.ImageLoader.with(context).asBitmap().
                        load(url).
                        into(new BitmapLoadObserver(emitter)));
    }

    /**
     * Same as loadBitmap, but passes width and height to override and hands the result to
     * ResizedBitmapLoadObserver.
     */
    public static io.reactivex.Observable<Bitmap> loadResizedBitmap(final Context context, final String url, final int width, final int height) {
        return io.reactivex.Observable.create(
                (ObservableOnSubscribe<Bitmap>) emitter -> {
                    app.velterel.route.imageload.ImageLoader.with(context).asBitmap()
                            .load(url)
                            .override(width, height)
                            .into(new ResizedBitmapLoadObserver(emitter));
                });
    }
}
