/*
 * Receives the thumbnail loaded by ShareHelper.shareWebPageLoadThumb. Once it is ready, converts
 * the drawable to a bitmap and shares the title and url as a web page to QZONE with the captured
 * listener.
 */
package app.share.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.business.share.ShareDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class ShareQzoneImageCallback extends ShareDialog.LogImageLoadListener {
  public final Context context;
  public final String title;
  public final String url;
  public final UMShareListener listener;

  public ShareQzoneImageCallback(Context context, String title, String url,
      UMShareListener listener) {
    this.context = context;
    this.title = title;
    this.url = url;
    this.listener = listener;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {
    ShareHelper.shareWebPageWithBitmap(context, SHARE_MEDIA.QZONE, title, url, ConvertUtils.drawable2Bitmap(resource),
        listener);
    // Returning true tells Glide the resource was consumed here. This instance also serves the
    // fallback launcher-icon request, so whichever load succeeds triggers the share.
    return true;
  }
}
