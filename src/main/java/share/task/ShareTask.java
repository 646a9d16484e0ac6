/*
 * Base class for platform share items. It stores content through the BaseShareItem setters and, on
 * a click, checks that the required app is installed. It then sends either a web page (share type
 * 0) or a bitmap image (share type 1) through a ShareAction. Subclasses supply the platform and
 * the not-installed message, and may change which platform the install check uses. SDK results
 * return through a ShareListenerForwarder built for this instance, which calls the item's
 * listener.
 */
package share.task;

import android.support.annotation.IdRes;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.syritra.jgdc.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import share.base.BaseShareItem;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 分享模版
 */
public abstract class ShareTask extends BaseShareItem {
  public Activity    activity;
  /**
   * The field is built with this instance, so each task's results reach its own listener.
   */
  public EmptyShareListener callback = new ShareListenerForwarder(this);

  public ShareTask(Activity activity, String title, String content, String image, String shareUrl) {
    // -123321 is the value shareWebPage checks to decide that no resource id was given, so this
    // constructor makes the icon URL the thumbnail.
    this(activity, title, content, image, -123321, null, shareUrl);
  }

  public ShareTask(Activity activity, String title, String content, @IdRes int image, String shareUrl) {
    // This stores an empty icon URL and no drawable, so the resource id becomes the thumbnail.
    this(activity, title, content, "", image, null, shareUrl);
  }

  public ShareTask(Activity activity, String title, String content, Drawable image, String shareUrl) {
    this(activity, title, content, "", -123321, image, shareUrl);
  }

  public ShareTask(Activity activity, String title, String content, String iconUrl, int iconRes, Drawable iconDrawable, String shareUrl) {
    setActivity(activity);
    setTitle(title);
    setIconUrl(iconUrl);
    setIconResId(iconRes);
    setIconDrawable(iconDrawable);
    setShareUrl(shareUrl);
    setDescription(content);
    // Type 0 sends a click to shareWebPage.
    setShareType(0);
  }

  public ShareTask(Activity activity, Bitmap bitmap) {
    setBitmap(bitmap);
    setActivity(activity);
    // Type 1 sends a click to shareImage. Title, URL and icon are left unset.
    setShareType(1);
  }

  private void share() {
    // A null activity skips the install check instead of failing it.
    if (getActivity() != null && !UMShareAPI.get(getActivity()).isInstall(getActivity(), getInstallCheckPlatform())) {
      Toast.makeText(getActivity(), getNotInstalledMessage(), Toast.LENGTH_SHORT).show();
      return;
    }
    // Any share type other than 0 or 1 does nothing.
    if (getShareType() == 0) shareWebPage();
    else if (1 == getShareType()) shareImage();
  }

  /**
   * 需要已安装其应用的平台
   */
  public SHARE_MEDIA getInstallCheckPlatform(){
    return getPlatform();
  }

  private void shareImage() {
    if (getBitmap() == null) {
      ToastUtils.showShort("分享出错");
      return;
    }
    UMImage image = new UMImage(getActivity(), getBitmap());
    image.setThumb(image.getThumbImage());
    new ShareAction(getActivity())
        .withMedia(image)
        .setPlatform(getPlatform())
        .setCallback(callback)
        .share();
  }

  private void shareWebPage() {
    UMWeb web = new UMWeb(getShareUrl());
    // Thumbnail priority works like this: a drawable is converted to a bitmap; without one, a
    // resource id other than -123321 is used; with neither, the icon URL is loaded. For example,
    // the String-image constructor leaves the drawable null and the id at -123321, so the URL path
    // is taken.
    if (getIconDrawable() == null && getIconResId() == -123321) web.setThumb(new UMImage(getActivity(), getIconUrl()));
    else if (getIconDrawable() == null) web.setThumb(new UMImage(getActivity(), getIconResId()));
    else web.setThumb(new UMImage(getActivity(), ConvertUtils.drawable2Bitmap(getIconDrawable())));

    // SINA gets a fixed suffix on the title. Both branches take the description from the
    // share_description string, not from the content stored by setDescription.
    if (getPlatform() == SHARE_MEDIA.SINA) {
      web.setTitle(getTitle() + "@SampleApp by SampleCo");
      web.setDescription(getActivity().getString(R.string.share_description));
    } else {
      web.setTitle(getTitle());
      web.setDescription(getActivity().getString(R.string.share_description));
    }

    // onStart is reported here before the SDK is called, because the forwarder leaves the SDK's
    // onStart empty.
    if (getListener() != null) getListener().onStart();
    new ShareAction(getActivity())
        .withMedia(web)
        .setPlatform(getPlatform())
        .setCallback(callback)
        .share();
  }

  public abstract SHARE_MEDIA getPlatform();
  public abstract int getNotInstalledMessage();

  @Override
  public void onClick() {
    share();
  }

  public Activity getActivity() {
    return activity;
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  /**
   * Implements every UMShareListener method as a no-op so a subclass overrides only the ones it
   * needs.
   */
  public static class EmptyShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
  }
}
