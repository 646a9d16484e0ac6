/*
 * Observable source that loads url as a bitmap with a blocking call and emits it once.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;

import app.velterel.route.imageload.ImageLoader;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.ExecutionException;

public class SyncBitmapLoader implements ObservableOnSubscribe<Bitmap> {
    public final Context context;
    public final String url;

    public SyncBitmapLoader(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Bitmap> e) throws InterruptedException, ExecutionException {
        // get() waits for the load to finish, so subscribing on the main thread blocks it. A
        // failed load surfaces as ExecutionException, which RxJava passes to the emitter as an
        // error.
        Bitmap icon = ImageLoader.with(context)
                .asBitmap()
                .load(url)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        // onNext is skipped once the subscriber has disposed. No onComplete follows the single
        // item.
        if (!e.isDisposed()) {
            e.onNext(icon);
        }
    }
}
