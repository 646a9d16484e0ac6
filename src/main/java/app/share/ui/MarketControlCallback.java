/*
 * Handles the market-control response and, when allowed, shows a rating dialog whose positive
 * button is routed through RateAppDialogCallback.
 */
package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.MarketControlBean;

import app.dialog2.CommonDialog;
import e.d.a.http.SimpleCallback;

public class MarketControlCallback extends SimpleCallback<MarketControlBean> {
  public final ShareActivity activity;

  public MarketControlCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(MarketControlBean marketControlBean) {
    // Both the server's show flag and the stored isUserPaid preference must be true. The result is
    // saved on the activity, and the early return below reads it back.
    ShareActivity.setShareReady(activity,
        marketControlBean.isShow()
            && ShareActivity.getPreferences(activity).getBoolean("isUserPaid"));
    if (!ShareActivity.isShareReady(activity)) {
      return;
    }
    new CommonDialog(activity)
        .setStyle(1)
        .setTitleText("喜欢示例应用吗？\n立即前往应用商店评分")
        .setPositiveText("好的")
        .setNegativeText("下次再说")
        .setListener(new RateAppDialogCallback(this))
        .show();
  }
}
