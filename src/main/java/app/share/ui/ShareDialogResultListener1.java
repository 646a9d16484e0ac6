/*
 * Relays share outcomes to the dialog's listener: cancel, error and result map to onCancel,
 * onError and onSuccess, each passed null, so the platform and throwable are not forwarded.
 */
package app.share.ui;

import com.syritra.jgdc.business.share.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialogResultListener1 extends ShareDialog.ShareResultAdapter {
  public final ShareDialog dialog;

  public ShareDialogResultListener1(ShareDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(SHARE_MEDIA media) {
    // The listener is looked up on each call, so one set after construction is used; if none is
    // set, the outcome is dropped.
    if (ShareDialog.getListener(dialog) != null) {
      ShareDialog.getListener(dialog).onCancel(null);
    }
  }

  @Override
  public void onError(SHARE_MEDIA media, Throwable throwable) {
    if (ShareDialog.getListener(dialog) != null) {
      ShareDialog.getListener(dialog).onError(null);
    }
  }

  @Override
  public void onResult(SHARE_MEDIA media) {
    if (ShareDialog.getListener(dialog) != null) {
      ShareDialog.getListener(dialog).onSuccess(null);
    }
  }
}
