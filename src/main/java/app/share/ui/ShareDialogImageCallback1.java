/*
 * Glide load listener that, once the thumbnail drawable is ready, shares a web page through the
 * dialog's static shareWebPageFrom using the title, url and type captured here.
 */
package app.share.ui;

import android.graphics.drawable.Drawable;

import com.syritra.jgdc.business.share.ShareDialog;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public class ShareDialogImageCallback1 extends ShareDialog.LogImageLoadListener {
  public final ShareDialog dialog;
  public final String title;
  public final String url;
  public final int type;

  public ShareDialogImageCallback1(ShareDialog dialog, String title, String url, int type) {
    this.dialog = dialog;
    this.title = title;
    this.url = url;
    this.type = type;
  }

  @Override
  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
      DataSource dataSource,
      boolean isFirstResource) {
    ShareDialog.shareWebPageFrom(dialog, title, url, resource, type);
    // Returning true tells Glide the result was handled, so Glide does not apply the drawable to
    // the target.
    return true;
  }
}
