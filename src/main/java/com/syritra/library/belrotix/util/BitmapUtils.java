/*
 * Builds the bytes of a WeChat share thumbnail from a bitmap.
 */
package com.syritra.library.belrotix.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {

    /**
     * 微信分享缩略图：缩到 100x100 以内，JPEG 压缩到 32KB 以下（微信的上限）
     */
    public static byte[] toThumbData(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap gives null rather than empty bytes.
            return null;
        }
        Bitmap thumb = bitmap;
        if (bitmap.getWidth() > 100 || bitmap.getHeight() > 100) {
            // The longer side is scaled to 100, so 400x200 gives scale 0.25 and a 100x50
            // thumbnail; Math.max keeps a very thin side at 1 pixel or more.
            float scale = 100f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 90, 80, and so on to 10, then stops even if the bytes still exceed
        // 32KB.
        while (out.size() > 32 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
