/*
 * Shrinks an image file to a JPEG in the app cache folder, scaling its resolution and size budget
 * by its aspect ratio and longest side. compressFile picks target dimensions and a kilobyte
 * budget, then compressToFile decodes with power-of-two sampling and rotates the image upright
 * from the EXIF tag. saveBitmap then lowers JPEG quality until the output fits the budget. Small
 * files come back unchanged. compress and compressAsync wrap compressFile in a CompressCallable
 * for an RxJava Observable, so the work runs when the Observable is subscribed. outputBuffer is
 * kept on the instance between calls.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public static final String TAG = "CompressUtil";

    public ImageCompressor compressor;
    public ByteArrayOutputStream outputBuffer;

    /**
     * 根据原始文件路径，以及要生成的目标文件路径和压缩参数，生成压缩到文件
     *
     * @param filePath     原始文件路径
     * @param targetPath   目标文件路径
     * @param width        生成的宽度
     * @param height       生成的高度
     * @param rotate       旋转角度
     * @param transferSize 生成目标大小
     * @return 压缩后的文件
     * @throws IOException 可能发生的异常，文件不存在或者权限不够
     */
    private File compressToFile(String filePath, String targetPath, int width, int height, int rotate, long transferSize) throws IOException {
        // Order matters here: decode with sampling near width by height, rotate, then encode under
        // the transferSize budget in KB.
        return saveBitmap(targetPath, rotateBitmap(rotate, decodeSampledBitmap(filePath, width, height)), transferSize);
    }

    // 给定一个文件，返回最终压缩后输出的目标文件
    public static io.reactivex.Observable<File> compress(Context context, File image) {
        // Each call gets a fresh instance, so no outputBuffer is shared between these calls.
        return newInstance().compressAsync(context, image);
    }

    // 给定一个文件名称。目标路径下放一个生成的 jpeg 文件的路径
    private String buildCachePath(Context context, String filename) {
        StringBuilder buffer = new StringBuilder();
        buffer.append("mobile_android").append("_");
        // The time, the name's hash and a random fraction keep names apart, giving
        // "mobile_android_" plus those digits plus ".jpg" inside the context's cache dir.
        buffer.append(System.currentTimeMillis()).append(filename.hashCode()).append(Math.random() * 1000).append(".jpg");
        return context.getCacheDir().getAbsolutePath() + File.separator + buffer;
    }

    // 获取图片的尺寸： 「宽」x「高」
    public static int[] getImageSize(String filename) {
        int[] wh = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixels are allocated; the size comes from outWidth and
        // outHeight.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(filename, options);
        wh[0] = options.outWidth;
        wh[1] = options.outHeight;
        return wh;
    }

    public static ImageCompressor newInstance() {
        return new ImageCompressor();
    }

    private int readExifRotation(String filename) {
        int orientation;
        try {
            ExifInterface exif = new ExifInterface(filename);
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            // 1 is ORIENTATION_NORMAL, so an unreadable file gets no rotation.
            orientation = 1;
        }
        // Only the three plain rotations map to angles; mirrored and unknown tags give 0.
        int value = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                value = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                value = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                value = 270;
                break;
        }
        return value;
    }

    private Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int samplingRate = 1;
        int bitmapHeight = options.outHeight;
        int bitmapWidth = options.outWidth;
        // Doubles the rate until both sides fit. A 3000x4000 image with target 1500x2000 stops at
        // 2 and decodes at 1500x2000. Because the steps are powers of two, the result can land
        // well under the target.
        while (bitmapHeight / samplingRate > height || bitmapWidth / samplingRate > width) {
            samplingRate *= 2;
        }
        options.inSampleSize = samplingRate;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public File compressFile(Context context, @android.support.annotation.NonNull File imageFile) throws IOException {
        String path = buildCachePath(context, imageFile.getPath());
        String fileName = imageFile.getAbsolutePath();
        int[] sizeBeforeCompress = ImageCompressor.getImageSize(fileName);
        int beforeWidth = sizeBeforeCompress[0];
        int beforeHeight = ImageCompressor.getImageSize(fileName)[1];
        // Orientation is recorded before the sides are reordered, so the final call can give a
        // landscape image its long side as width.
        boolean beforeX = beforeWidth > beforeHeight;
        // Odd sides are rounded up to even before the ratio and size math.
        if (beforeWidth % 2 == 1) {
            beforeWidth += 1;
        }
        if (beforeHeight % 2 == 1) {
            beforeHeight += 1;
        }

        int shortSide = beforeWidth > beforeHeight ? beforeHeight : beforeWidth;
        int longSide = beforeWidth > beforeHeight ? beforeWidth : beforeHeight;

        // Short side over long side: 1 for a square and 0.5625 for 9:16. This ratio selects one of
        // three bands.
        double compress = ((double) shortSide / longSide);
        double maxSize;
        if (compress <= 1 && compress > 0.5625) {
            // 分辨率 < 1664
            if (longSide < 1664) {
                // In the near-square band, an image whose long side is under 1664 and whose file
                // is under 150 KB is returned as is, with no copy.
                if (imageFile.length() / 1024 < 150) {
                    return imageFile;
                } else {
                    beforeWidth = shortSide;
                    beforeHeight = longSide;
                    // The budget scales by pixel count against 1664 squared at 150 KB, with a 60
                    // KB floor. For 1200x1600, 1920000 / 2768896 × 150 ≈ 104 KB.
                    maxSize = (double) (shortSide * longSide) / Math.pow(1664, 2) * 150;
                    maxSize = maxSize < 60 ? 60 : maxSize;
                }
            }
            // 1664 <= 分辨率 < 4990
            else if (longSide >= 1664 && longSide < 4990) {
                // Example: 3000x4000 becomes 1500x2000, and 3000000 / 2495² × 300 ≈ 144.6. The
                // final long cast makes the budget 144 KB.
                beforeWidth = shortSide / 2;
                beforeHeight = longSide / 2;
                maxSize = (double) (beforeWidth * beforeHeight) / Math.pow(2495, 2) * 300;
                maxSize = maxSize < 60 ? 60 : maxSize;
            }
            // 4990 <= 分辨率 < 10240
            else if (longSide >= 4990 && longSide < 10240) {
                beforeWidth = shortSide / 4;
                beforeHeight = longSide / 4;
                maxSize = (double) (beforeWidth * beforeHeight) / Math.pow(2560, 2) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            } else {
                // Above 10240 the divisor is the long side over 1280 in whole steps, so 12800
                // gives 10.
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                beforeWidth = shortSide / multiple;
                beforeHeight = longSide / multiple;
                maxSize = (double) (beforeWidth * beforeHeight) / Math.pow(2560, 2) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            }
        } else if (compress <= 0.5625 && compress > 0.5) {
            // 分辨率 < 1280
            if (longSide < 1280 && imageFile.length() / 1024 < 200) {
                return imageFile;
            } else {
                int multiple = longSide / 1280 == 0 ? 1 : longSide / 1280;
                beforeWidth = shortSide / multiple;
                beforeHeight = longSide / multiple;
                maxSize = (double) (beforeWidth * beforeHeight) / (1440 * 2560) * 400;
                maxSize = maxSize < 100 ? 100 : maxSize;
            }
        } else {
            // Narrow images divide by the long side over 1280/ratio, rounded up. For 1000x3000 the
            // ratio is 1/3, so 3000/3840 rounds up to 1, and the budget is 3000000 / (3840 × 1280)
            // × 500 ≈ 305 KB.
            int multiple = (int) Math.ceil(longSide / (1280.0 / compress));
            beforeWidth = shortSide / multiple;
            beforeHeight = longSide / multiple;
            maxSize = ((double) (beforeWidth * beforeHeight) / ((1280.0 / compress) * 1280.0)) * 500;
            maxSize = maxSize < 100 ? 100 : maxSize;
        }
        // Rotation comes from the EXIF orientation tag, so the output is turned upright.
        return compressToFile(fileName, path, beforeX ? beforeHeight : beforeWidth, beforeX ? beforeWidth : beforeHeight, readExifRotation(fileName), (long) maxSize);
    }

    public io.reactivex.Observable<File> compressAsync(final Context context, final File file) {
        return io.reactivex.Observable.fromCallable(new CompressCallable(this, context, file));
    }


    private Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //rotate the bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a rotated, filtered copy of the decoded bitmap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private File saveBitmap(String outPath, Bitmap bitmap, long maxSize) throws IOException {
        com.trello.rxlifecycle2.internal.Preconditions.checkNotNull(bitmap, TAG + "bitmap cannot be null");
        // The parent folder is taken up to the last slash. If it is missing and cannot be made,
        // null is returned instead of a file.
        File result = new File(outPath.substring(0, outPath.lastIndexOf("/")));
        if (!result.exists() && !result.mkdirs()) {
            return null;
        }
        // reset ByteArrayOutputStream context
        if (outputBuffer == null) {
            // The first use sizes the buffer to the pixel count; later calls on the same instance
            // reset and reuse it.
            outputBuffer = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight());
        } else {
            outputBuffer.reset();
        }
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputBuffer);
        // Quality drops by 6 from 100 while the output exceeds maxSize KB. The check stops at 4
        // (100, 94 … 10, 4), so the budget can still be exceeded.
        while (outputBuffer.size() / 1024 > maxSize && options > 6) {
            outputBuffer.reset();
            options -= 6;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputBuffer);
        }

        // The bitmap passed in is recycled once encoded, so the caller must not use it afterwards;
        // only the buffer is written out.
        bitmap.recycle();
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            outputBuffer.writeTo(fos);
        } finally {
            // Closes the stream even if the write throws.
            fos.close();
        }
        return new File(outPath);
    }

}
