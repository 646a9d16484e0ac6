/*
 * Builds and launches shares with the Umeng ShareAction API. The plain web-page methods chain into
 * shareWebPageWithListener, passing null for the thumbnail URL and the listener. The QZONE path
 * first preloads a thumbnail and shares from ShareQzoneImageCallback once it is ready. Any method
 * that reaches a ShareAction casts the Context to Activity, so a non-Activity context throws
 * ClassCastException.
 */
package app.share.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.syritra.jgdc.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.velterel.route.imageload.ImageLoader;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Locale;

public class ShareHelper {

  public static void shareWebPage(Context context, SHARE_MEDIA mediaType,
      String title, String url) {
    shareWebPageWithThumbUrl(context, mediaType, title, url, null);
  }

  public static SHARE_MEDIA toShareMedia(String mediaTypeStr) {
    // Upper-casing with Locale.ROOT keeps the match independent of the device locale, for example
    // "qq" becomes "QQ". A null argument throws NullPointerException.
    return SHARE_MEDIA.convertToEmun(mediaTypeStr.toUpperCase(Locale.ROOT));
  }

  public static void shareWebPageWithThumbUrl(Context context, SHARE_MEDIA mediaType,
      String title, String url, String thumbUrl) {
    shareWebPageWithListener(context, mediaType, title, url, thumbUrl, null);
  }

  public static void shareWebPageWithListener(Context context, SHARE_MEDIA mediaType,
      String title, String url, String thumbUrl,
      UMShareListener listener) {
    ShareAction shareAction = new ShareAction(((Activity) context));
    UMWeb web = new UMWeb(url);
    web.setTitle(title);
    // A null or empty thumbnail URL falls back to the launcher icon, converted to a bitmap.
    if (TextUtils.isEmpty(thumbUrl)) {
      web.setThumb(
          new UMImage(context, ConvertUtils.drawable2Bitmap(context.getResources().getDrawable(R.mipmap.ic_launcher))));
    } else {
      web.setThumb(new UMImage(context, thumbUrl));
    }
    web.setDescription(context.getString(R.string.app_slogan));
    // Only SINA gets accompanying text, with the title placed between two fixed strings.
    if (mediaType == SHARE_MEDIA.SINA) {
      shareAction.withText(String.format("%s %s %s", "#示例应用[超话]#", title, "@示例应用by示例公司"));
    }
    shareAction.withMedia(web).setPlatform(mediaType).setCallback(listener).share();
  }

  /**
   * 以网页形式分享，缩略图使用传入的位图
   */
  public static void shareWebPageWithBitmap(Context context, SHARE_MEDIA mediaType,
      String title, String qrContent, Bitmap bitmap,
      UMShareListener listener) {
    ShareAction shareAction = new ShareAction(((Activity) context));
    // qrContent serves as the link the web card opens.
    UMWeb web = new UMWeb(qrContent);
    web.setTitle(title);
    web.setThumb(new UMImage(context, bitmap));
    web.setDescription(context.getString(R.string.app_slogan));
    if (mediaType == SHARE_MEDIA.SINA) {
      shareAction.withText(String.format("%s %s %s", "#示例应用[超话]#", title, "@示例应用by示例公司"));
    }
    shareAction.withMedia(web).setPlatform(mediaType).setCallback(listener).share();
  }

  /** 加载缩略图后以网页形式分享至QQ空间 */
  public static void shareWebPageLoadThumb(Context context, String title,
      String url, String thumbUrl,
      UMShareListener listener) {
    ShareQzoneImageCallback callback = new ShareQzoneImageCallback(context, title, url, listener);
    // If the thumbUrl load fails, the error request loads the launcher icon with the same
    // callback, so the share still goes out with a fallback thumbnail. preload fetches the image
    // without a view.
    ImageLoader.with(context)
        .load(thumbUrl)
        .error(
            ImageLoader.with(context)
                .load(Integer.valueOf(R.mipmap.ic_launcher))
                .listener(callback))
        .listener(callback)
        .preload();
  }

  /**
   * 以图片形式分享位图
   */
  public static void shareImage(Context context, SHARE_MEDIA mediaType,
      Bitmap bitmap, String title, String content,
      UMShareListener listener) {
    // A null bitmap stops here with a short toast, before any Activity cast or share.
    if (bitmap == null) {
      ToastUtils.showShort("分享出错");
      return;
    }
    ShareAction shareAction = new ShareAction(((Activity) context));
    UMImage image = new UMImage(context, bitmap);
    image.setThumb(image.getThumbImage());
    // The SINA text is added only when both title and content are non-empty; otherwise the image
    // is shared alone.
    if (mediaType == SHARE_MEDIA.SINA && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(content)) {
      shareAction
          .withText(String.format("%s %s %s %s", "#示例应用[超话]#", title, content, "@示例应用by示例公司"));
    }
    shareAction.withMedia(image).setPlatform(mediaType).setCallback(listener).share();
  }
}
