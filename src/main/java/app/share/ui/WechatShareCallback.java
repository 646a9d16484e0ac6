/*
 * After a share reported as successful, records it through the user repository's shareWechatMoment
 * and requests the share lottery for the platform that the activity's share dialog returns.
 */
package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.business.share.ShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WechatShareCallback extends ShareDialog.ShareCallbackAdapter {
  public final ShareActivity activity;

  public WechatShareCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(BaseResp response) {
    ShareActivity.getUserRepo(activity).shareWechatMoment();
    ShareActivity.requestShareLottery(activity,
        ShareActivity.getShareDialog(activity).getSharePlatform());
  }
}
