/*
 * Converts between bitmaps and Base64 text. bitmapToBase64 JPEG-encodes the bitmap at the given
 * quality and Base64-encodes the bytes, and base64ToBitmap reverses both steps, returning null
 * instead of throwing.
 */
package app.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class BitmapBase64 {
    public static String bitmapToBase64(Bitmap bitmap, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        byte[] bitmapBytes = baos.toByteArray();

        return Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
    }

    public static Bitmap base64ToBitmap(String photoData) {
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(photoData, Base64.DEFAULT);
            // Bad Base64 throws and is caught here. Bytes that are not an image make
            // decodeByteArray return null. Both cases end as a null result.
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
