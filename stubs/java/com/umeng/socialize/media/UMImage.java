// Stand-in for Umeng share SDK 7.x (not served): an image to share, from a URL, a resource id or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) { super(url); }

    public UMImage(Context context, int resId) { super(null); }

    public UMImage(Context context, Bitmap bitmap) { super(null); }

    @Override
    public UMImage getThumbImage() { return thumb != null ? thumb : this; }
}
