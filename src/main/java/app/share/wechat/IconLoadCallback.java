/*
 * Completes the asynchronous icon step of a link share. The loaded bitmap is processed and the
 * source recycled, then the result becomes the item's drawable and the share starts.
 */
package app.share.wechat;

import android.graphics.Bitmap;

import app.common2.ImageLoader;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * 分享时网络图标的加载回调，图标加载完成后设置为分享图标并触发分享
 */
public class IconLoadCallback implements ImageLoader.BitmapReadyListener{
    public final ShareItem shareItem;

    public IconLoadCallback(ShareItem shareItem) {
        this.shareItem = shareItem;
    }


    @Override
    public void onImageLoaded(Bitmap bitmap) {

        Bitmap icon = ImageLoader.processBitmap(bitmap);
        bitmap.recycle();

        shareItem.setIconDrawable(ConvertUtils.bitmap2Drawable(icon));
        ShareItem.triggerDrawableShare(shareItem);
    }


    /**
     * A failed load does nothing, so the share never starts and the item's listener receives no
     * callback.
     */
    @Override
    public void onImageFailed(Bitmap err) {
    }
}
