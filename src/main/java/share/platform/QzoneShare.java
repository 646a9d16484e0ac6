/*
 * Binds ShareTask to the Qzone platform and has the same shape as QqShare: the constructors only
 * forward to ShareTask, and the overrides supply the platform, message, label and icon. It differs
 * in that it shares to QZONE while the install check and the not-installed message both point at
 * QQ.
 */
package share.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import share.task.ShareTask;

public class QzoneShare extends ShareTask {
  public QzoneShare(Activity activity, String title, String content, String image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QzoneShare(Activity activity, String title, String content, int image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QzoneShare(Activity activity, String title, String content, Drawable image, String shareUrl) {
    super(activity, title, content, image, shareUrl);
  }

  public QzoneShare(Activity activity, String title, String content, String iconUrl, int iconRes, Drawable iconDrawable, String shareUrl) {
    super(activity, title, content, iconUrl, iconRes, iconDrawable, shareUrl);
  }

  public QzoneShare(Activity activity, Bitmap bitmap) {
    super(activity, bitmap);
  }

  /**
   * This override makes ShareTask.share check whether the QQ client is installed, and show
   * please_install_qq if it is not. The share itself still goes to QZONE through getPlatform.
   */
  @Override
  public SHARE_MEDIA getInstallCheckPlatform(){
    return SHARE_MEDIA.QQ;
  }

  @Override
  public SHARE_MEDIA getPlatform() {
    return SHARE_MEDIA.QZONE;
  }

  @Override
  public int getNotInstalledMessage() {
    return R.string.please_install_qq;
  }

  @Override
  public String getName() {
    return getActivity().getString(R.string.share_qzone);
  }

  @Override
  public int getItemIcon() {
    return R.drawable.ic_qzone;
  }
}
