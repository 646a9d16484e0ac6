/*
 * Builds a list of share targets for one piece of content and shows it in a ShareDialog attached
 * through the activity's support fragment manager. showShareDialog creates six items: five
 * platform shares that all get the same title, content, image and URL, plus a save-to-local item
 * that gets filePath. It wires the one callback into every item, then hands the list to
 * showShareDialogByPosition with four items per screen. The other two entry points take a prepared
 * item list and differ only in which ShareDialog constructor they call.
 */
package share;

import android.support.v4.app.FragmentActivity;

import com.welmelia.sharedialog.ShareDialog;

import app.share.weibo.WeiboShare;
import app.share.wechat.WechatCircleShare;
import app.share.wechat.WechatShare;
import share.base.BaseShareItem;
import share.base.ShareCallback;
import share.base.ShareItem;
import share.platform.QqShare;
import share.platform.QzoneShare;
import share.save.SaveLocalShare;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogHelper {

  /**
   * 显示分享页面
   */
  public static void showShareDialog(FragmentActivity activity,
      String title,
      String content,
      String image,
      String url,
      String filePath,
      ShareCallback shareCallback) {
    // Every item is built from the activity and the dialog is attached through its fragment
    // manager, so a null activity ends the call before anything is created.
    if (activity == null) return;

    List<BaseShareItem> shareList = new ArrayList<>();
    BaseShareItem wechatShare = new WechatShare(activity, title, content, image, url);
    BaseShareItem wechatCircle = new WechatCircleShare(activity, title, content, image, url);
    BaseShareItem weiboShare = new WeiboShare(activity, title, content, image, url);
    BaseShareItem qqShare = new QqShare(activity, title, content, image, url);
    BaseShareItem qzoneShare = new QzoneShare(activity, title, content, image, url);
    BaseShareItem saveLocalShare = new SaveLocalShare(activity, filePath);
    wechatShare.setListener(shareCallback);
    wechatCircle.setListener(shareCallback);
    weiboShare.setListener(shareCallback);
    qqShare.setListener(shareCallback);
    qzoneShare.setListener(shareCallback);
    saveLocalShare.setListener(shareCallback);

    // The order of these adds is the order the dialog receives the targets: wechatShare first and
    // saveLocalShare last.
    shareList.add(wechatShare);
    shareList.add(wechatCircle);
    shareList.add(weiboShare);
    shareList.add(qqShare);
    shareList.add(qzoneShare);
    shareList.add(saveLocalShare);

    showShareDialogByPosition(activity, shareList, 4);
  }

  /**
   * Unlike showShareDialog, this and showShareDialogWithTitle dereference activity without a
   * check, so callers must pass a non-null one.
   */
  public static void showShareDialogByPosition(FragmentActivity activity, List<? extends ShareItem> shareItems, int numberInScreen) {
    ShareDialog<?> dialog = new ShareDialog<>(shareItems, numberInScreen);
    // Both show methods use the same fragment tag, "shareFlashing".
    dialog.show(activity.getSupportFragmentManager(), "shareFlashing");
  }

  public static void showShareDialogWithTitle(FragmentActivity activity, List<? extends ShareItem> shareItems, String title) {
    new ShareDialog<>(shareItems, title).show(activity.getSupportFragmentManager(), "shareFlashing");
  }
}
