/*
 * Glide load listener that, once the image is ready, gives the drawable to the dialog as its icon
 * and then starts the share to the captured SHARE_MEDIA platform.
 */
package app.share.ui;

import android.graphics.drawable.Drawable;

import com.syritra.jgdc.business.share.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class ShareDialogMediaImageCallback1 extends ShareDialog.LogImageLoadListener {
  public final ShareDialog dialog;
  public final SHARE_MEDIA media;

  public ShareDialogMediaImageCallback1(ShareDialog dialog, SHARE_MEDIA media) {
    this.dialog = dialog;
    this.media = media;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {
    ShareDialog.setIconFromDialog(dialog, resource);
    ShareDialog.shareToPlatform(dialog, media);
    // Returning true tells Glide the resource was handled here, so it is not applied to the
    // target.
    return true;
  }
}
