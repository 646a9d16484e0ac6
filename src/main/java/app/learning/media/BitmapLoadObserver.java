/*
 * Bridges a bitmap load callback to an RxJava ObservableEmitter: a failure becomes onError, and a
 * loaded bitmap becomes a single onNext followed by onComplete.
 */
package app.learning.media;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 根据异步加载的状态的不同发送不同的数据
 */
public class BitmapLoadObserver extends SimpleTarget<Bitmap> {
    public final io.reactivex.ObservableEmitter emitter;

    public BitmapLoadObserver(io.reactivex.ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // Skips the error once the subscriber has disposed, so it is not raised to a consumer that
        // is already gone.
        if (!emitter.isDisposed()) {
            emitter.onError(new Throwable("加载图片失败"));
        }
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        emitter.onNext(resource);
        emitter.onComplete();
    }
}
