/*
 * Loads that report to a caller pass Glide's result through one of the small callback interfaces
 * declared here. Both save paths first check the storage permission and otherwise request it,
 * passing their arguments to a permission callback object. saveImage(Bitmap, listener) does the
 * actual write and media scan. The achievement card is requested from UserRepo and finished in
 * AchievementPosterCallback, while drawAchievementPoster composes the bitmap from the background,
 * avatar, QR code and nickname.
 */
package app.common2;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.AchievementBean;
import com.syritra.jgdc.data.repository.UserRepo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ext.app.core.util.InviteCardHelper;

/**
 * The app's image helper on top of Glide: loading into views, loading bitmaps for callbacks,
 * saving to the gallery (after the storage permission), base64 decoding and the achievement card.
 */
public final class ImageLoader {

    /** Side of the thumbnail that WeChat accepts for a share icon. */
    private static final int THUMB_SIZE = 150;

    private ImageLoader() {
    }

    /**
     * In loadImage a false isSuccess always comes with a null result.
     */
    public interface ImageCallback<T> {
        void onResult(boolean isSuccess, @Nullable T result);
    }

    public interface BitmapReadyListener {
        void onImageLoaded(Bitmap bitmap);

        /**
         * load passes null here, so the argument carries no bitmap.
         */
        void onImageFailed(Bitmap err);
    }

    public interface BitmapResultListener {
        void onResult(boolean isSuccess, @Nullable Bitmap bitmap);
    }

    public interface SaveResultListener {
        void onSuccess();

        void onFailure();
    }

    /**
     * A bitmap request listener whose failure is left to Glide (returns false).
     */
    public abstract static class BitmapRequestListener implements RequestListener<Bitmap> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // Returning false leaves the failure unhandled here, so Glide still calls the target's
            // own failure handling.
            return false;
        }
    }

    public static int getPlaceholder() {
        return R.drawable.ic_placeholder;
    }

    /**
     * The same drawable as the placeholder is used.
     */
    public static int getErrorImage() {
        return R.drawable.ic_placeholder;
    }

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    /**
     * Loads url as a drawable and reports it; a failed load reports false with null.
     */
    public static void loadImage(Context context, String url, final ImageCallback<Drawable> callback) {
        // A SimpleTarget built without a size asks Glide for the original image size.
        Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onResult(true, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }
        });
    }

    /**
     * The launcher icon serves as both placeholder and error image, so a failed avatar shows the
     * app icon.
     */
    public static void loadAvatar(ImageView imageView, String url) {
        Glide.with(imageView).load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(imageView);
    }

    public static void loadCover(ImageView imageView, String url, int placeholder, int error) {
        Glide.with(imageView).load(url)
                .placeholder(placeholder)
                .error(error)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Glide's RoundedCorners rejects a radius of zero or less, so Math.max turns 0 or a negative
     * radius into 1; the crop comes first so the corners are rounded on the cropped image.
     */
    public static void loadRoundImage(ImageView imageView, String url, int placeholder, int error, int radius) {
        Glide.with(imageView).load(url)
                .placeholder(placeholder)
                .error(error)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)))
                .into(imageView);
    }

    /**
     * Loads url as a bitmap (with the application context) for the listener.
     */
    public static void load(String url, final BitmapReadyListener listener) {
        // The application context ties the request to the app rather than to a screen, so closing
        // an activity does not cancel it.
        Glide.with(Utils.getApp()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onImageLoaded(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onImageFailed(null);
                }
            }
        });
    }

    /**
     * A fresh copy of bitmap scaled to fit THUMB_SIZE (the share thumbnail); bitmap itself may be
     * recycled afterwards.
     */
    public static Bitmap processBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Math.min(1f, ...) prevents enlarging. For example, 600x300 gives scale 150/600 = 0.25
        // and becomes 150x75, while 100x80 gives min(1, 1.5) = 1 and keeps its size.
        float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(width, height));
        // The lower bound of 1 keeps a very thin image from getting a zero side. For example,
        // 3000x9 scales 9 by 0.05 to 0.45, which rounds to 0 and is raised to 1.
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        // createScaledBitmap can return the same object when the size is unchanged, so a copy is
        // made to keep the result independent of the input.
        return scaled == bitmap ? bitmap.copy(bitmap.getConfig(), false) : scaled;
    }

    /**
     * Decodes a base64 image, with or without a "data:image/...;base64," prefix; null when it is
     * not an image.
     */
    @Nullable
    public static Bitmap decodeBase64(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf(',');
        // The data-URI header is cut only when the string starts with "data:"; bare base64
        // contains no comma, so it passes through unchanged.
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and
            // decodeByteArray returns null for bytes that are not an image, so both cases give
            // null.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Saves bitmap to the gallery once the storage permission is granted.
     */
    public static void saveBitmap(Bitmap bitmap, SaveResultListener listener) {
        if (bitmap == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        // Only the write permission is checked, but the request below asks for the whole storage
        // group.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage(bitmap, listener);
        } else {
            // The bitmap and listener are handed to the permission callback object because the
            // request completes later, after the user answers.
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new SaveBitmapPermissionCallback(bitmap, listener))
                    .request();
        }
    }

    /**
     * Downloads url and saves it to the gallery once the storage permission is granted.
     */
    public static void saveImageFromUrl(Context context, String url) {
        // This listener only shows toasts, so callers of saveImageFromUrl get no result back.
        SaveResultListener listener = new SaveResultListener() {
            @Override
            public void onSuccess() {
                com.blankj.utilcode.util.ToastUtils.showShort("图片已保存到相册");
            }

            @Override
            public void onFailure() {
                com.blankj.utilcode.util.ToastUtils.showShort("保存失败，请重试");
            }
        };
        // A missing context or URL reports failure at once, before any permission prompt.
        if (context == null || TextUtils.isEmpty(url)) {
            listener.onFailure();
            return;
        }
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage(context, url, listener);
        } else {
            PermissionUtils.permission("android.permission-group.STORAGE")
                    .callback(new SaveUrlPermissionCallback(context, url, listener))
                    .request();
        }
    }

    public static void saveImage(Context context, String url, SaveResultListener listener) {
        // submit() loads without a view target, so the outcome reaches the caller only through the
        // request listener.
        Glide.with(context).asBitmap().load(url)
                .listener(new SaveRequestListener(listener) {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onFailure();
                        }
                        // Returning false after reporting the failure lets Glide finish the failed
                        // request as usual.
                        return false;
                    }
                })
                .submit();
    }

    /**
     * Writes bitmap as a PNG into the camera folder and lets the media scanner see it.
     */
    public static void saveImage(Bitmap bitmap, SaveResultListener listener) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The millisecond timestamp keeps successive saves from overwriting each other.
        File file = new File(dir, "jgdc_" + System.currentTimeMillis() + ".png");
        // Because of short-circuit evaluation, writeToFile runs only when the folder already
        // exists or has just been created.
        boolean saved = (dir.isDirectory() || dir.mkdirs()) && writeToFile(bitmap, file);
        if (saved) {
            // The scan lets gallery apps list the new file; with a null callback the scan is not
            // awaited, so success is reported before it ends.
            MediaScannerConnection.scanFile(Utils.getApp(), new String[]{file.getAbsolutePath()},
                    new String[]{"image/png"}, null);
        }
        if (listener != null) {
            if (saved) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    public static boolean writeToFile(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // The result is compress's own success flag; PNG is lossless, so the quality value 100
            // has no effect.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        } finally {
            // The stream is closed even when compress fails, and a failed close is ignored, so it
            // cannot change the returned result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Builds the achievement card (medal background, round avatar, QR code, nickname) from the
     * server's achievement, keeps it in the cache folder and reports it.
     */
    public static void generateShareCard(Context context, UserRepo userRepo, ImageCallback<Bitmap> callback) {
        // Every call uses this one fixed path in the app's cache folder.
        File file = new File(context.getCacheDir(), "achievement_card.png");
        userRepo.getAchievement(new AchievementPosterCallback(SPUtils.getInstance("userInfo"), userRepo,
                context, file, callback));
    }

    /**
     * Draws the avatar (as a circle) and the QR code onto a mutable copy of the background, at the
     * boxes given by config, with the user's nickname.
     */
    public static Bitmap drawAchievementPoster(Bitmap background, Bitmap head, Bitmap qr,
                                               AchievementBean.ConfigMsg config, SPUtils userPrefs) {
        // Canvas can draw only on a mutable bitmap, and decoded bitmaps are usually immutable;
        // drawing on a copy also leaves the background unchanged.
        Bitmap poster = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(poster);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        AchievementBean.Box profile = config.getProfile();
        if (profile != null) {
            // The box's radius is doubled because drawAvatar takes the avatar's full size.
            InviteCardHelper.drawAvatar(canvas, head, profile.getX(), profile.getY(), profile.getRadius() * 2);
        }

        AchievementBean.Box qrBox = config.getQr();
        // A missing QR bitmap or box skips the code; the null source rect scales the whole QR
        // bitmap into the box.
        if (qrBox != null && qr != null) {
            canvas.drawBitmap(qr, null, new RectF(qrBox.getX(), qrBox.getY(),
                    qrBox.getX() + qrBox.getWidth(), qrBox.getY() + qrBox.getHeight()), paint);
        }

        AchievementBean.Box nameBox = config.getName();
        String nickName = userPrefs.getString("nickName");
        if (nameBox != null && !TextUtils.isEmpty(nickName)) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // A size of zero or less falls back to 28 pixels.
            textPaint.setTextSize(nameBox.getSize() > 0 ? nameBox.getSize() : 28);
            try {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // which falls back to black, just as an empty colour does.
                textPaint.setColor(TextUtils.isEmpty(nameBox.getColor()) ? Color.BLACK : Color.parseColor(nameBox.getColor()));
            } catch (IllegalArgumentException e) {
                textPaint.setColor(Color.BLACK);
            }
            // drawText takes the baseline, and ascent is negative, so subtracting it puts the top
            // of the text at the box's y. For example, with box y 100 and ascent -26, the baseline
            // is 126.
            canvas.drawText(nickName, nameBox.getX(), nameBox.getY() - textPaint.ascent(), textPaint);
        }
        return poster;
    }
}
