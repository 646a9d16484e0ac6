/*
 * Binds ShareTask to the QQ platform. Each constructor only forwards to the ShareTask constructor
 * with the same shape, so ShareTask decides the web-page or bitmap mode and the thumbnail source.
 * The overrides supply the platform constant, the not-installed message resource, the label and
 * the icon that ShareTask and the dialog read. getInstallCheckPlatform is not overridden, so the
 * installed-app check is made against QQ itself.
 */
package share.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import share.task.ShareTask;

public class QqShare extends ShareTask {
  public QqShare(Activity activity, String title, String content, String image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QqShare(Activity activity, String title, String content, int image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QqShare(Activity activity, String title, String content, Drawable image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QqShare(Activity activity, String title, String content, String iconUrl, int iconRes, Drawable iconDrawable, String shareUrl) {
    super(activity, title, content, iconUrl, iconRes, iconDrawable, shareUrl);
  }

  public QqShare(Activity activity, Bitmap bitmap) {
    super(activity, bitmap);
  }

  @Override
  public SHARE_MEDIA getPlatform() {
    return SHARE_MEDIA.QQ;
  }

  @Override
  public int getNotInstalledMessage() {
    return R.string.please_install_qq;
  }

  @Override
  public String getName() {
    // The label is read through the stored activity, so getName needs a non-null activity passed
    // to the constructor.
    return getActivity().getString(R.string.share_qq);
  }

  @Override
  public int getItemIcon() {
    return R.drawable.ic_qq;
  }
}
