package app.flashing.view;

import a.b.a.F;
import a.b.a.G;

import android.graphics.Bitmap;

import e.e.a.b.L;
import e.f.a.i.b.f_2;

/** 打印加载到的图片的字节数 */
public class BitmapSizeTarget extends e.f.a.i.a.p<Bitmap> {
    @Override
    public void a(@F Bitmap bitmap, @G f_2<? super Bitmap> transition) {
        // getByteCount is row bytes times height, so a 100x100 ARGB_8888 bitmap gives 40000.
        L.e("=====>", bitmap.getByteCount());
    }
}
