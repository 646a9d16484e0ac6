package app.share.ui;

import android.graphics.drawable.Drawable;

import com.syritra.jgdc.business.share.ShareDialog;

import e.f.a.e.a_2;
import e.f.a.i.a.r;

/**
 * Title, url and type are fixed at construction, so each instance serves a single share of one
 * page.
 */
public class ShareDialogImageCallback1 extends ShareDialog.ImageRequestListener {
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
  public boolean a(Drawable resource, Object model, r<Drawable> target,
      a_2 dataSource,
      boolean isFirstResource) {
    // The loaded drawable goes straight into the web page share.
    ShareDialog.shareWebPageFrom(dialog, title, url, resource, type);
    return true;
  }
}
