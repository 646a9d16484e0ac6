/*
 * Glide target that does nothing with a loaded bitmap except log its size in bytes at error level.
 */
package app.flashing.view;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.request.transition.Transition;

/** 打印加载到的图片的字节数 */
public class BitmapSizeTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // getByteCount is width × height × bytes per pixel; for example, a 100×100 ARGB_8888
        // bitmap logs 40000.
        LogUtils.e("=====>", bitmap.getByteCount());
    }
}
