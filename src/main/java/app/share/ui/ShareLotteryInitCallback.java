/*
 * On a successful lottery-init response, marks a lottery as pending on the activity and relabels
 * its share button with the click-to-lottery string. Failures are left to the base callback.
 */
package app.share.ui;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.ShareLotteryInitBean;

import e.d.a.http.SimpleCallback;

public class ShareLotteryInitCallback extends SimpleCallback<ShareLotteryInitBean> {
  public final ShareActivity activity;

  public ShareLotteryInitCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ShareLotteryInitBean shareLotteryInfo) {
    ShareActivity.setLotteryPending(activity, true);
    activity.mBtnShare.setText(R.string.click_to_lottery);
  }
}
