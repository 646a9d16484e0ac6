/*
 * Receives the storage permission result for saving the share image. On grant it saves through the
 * dialog; on any denial it only shows a short toast asking the user to enable storage.
 */
package app.share.ui;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.business.share.ShareDialog;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ShareDialogPermissionCallback implements PermissionUtils.FullCallback {
  public final ShareDialog dialog;

  public ShareDialogPermissionCallback(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onGranted(List<String> grantedList) {
    ShareDialog.saveImageFromDialog(dialog);
  }

  @Override
  public void onDenied(List<String> shouldRequest, List<String> alwaysDeniedList) {
    ToastUtils.showShort("保存图片需要存储权限，请打开");
  }
}
