/*
 * Same behaviour as FlashingShareCallbackA: once Glide has loaded the bitmap, it is handed with
 * the video and share type to FlashingShareDialog.shareToWeChat.
 */
package app.flashing.view;

import android.graphics.Bitmap;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import com.bumptech.glide.load.DataSource;

public class FlashingShareCallbackB extends FlashingShareDialog.ImageLoadListener {
    private final FlashingVideoBean video;
    private final int shareType;

    public FlashingShareCallbackB(FlashingVideoBean video, int shareType) {
        super();
        this.video = video;
        this.shareType = shareType;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        FlashingShareDialog.shareToWeChat(resource, video, shareType);
        // Returning true tells Glide the resource was consumed here, so Glide does not also pass
        // it to the target.
        return true;
    }
}
