package app.learning.media;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.f.a.i.a.p;
import e.f.a.i.b.f_2;

/**
 * 根据异步加载的状态的不同发送不同的数据
 */
public class BitmapLoadObserver extends p<Bitmap> {
    public final h.b.E emitter;

    public BitmapLoadObserver(h.b.E emitter) {
        this.emitter = emitter;
    }

    /**
     * Emits an error only while jb() returns false.
     */
    @Override
    public void f(@Nullable Drawable errorDrawable) {
        if (!emitter.jb()) {
            emitter.onError(new Throwable("加载图片失败"));
        }
    }

    /**
     * Emits the loaded bitmap once, then completes.
     */
    @Override
    public void a(@NonNull Bitmap resource, @Nullable f_2<? super Bitmap> transition) {
        emitter.y(resource);
        emitter.onComplete();
    }
}
