/*
 * Handles the share-text response by hiding the loading indicator in both outcomes. Only success
 * stores the content on the activity and enables the share button; on failure the button keeps its
 * prior state.
 */
package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.ShareTextBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

public class ShareTextCallback extends SimpleCallback<ShareTextBean> {
  public final ShareActivity activity;

  public ShareTextCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(ShareTextBean shareTextInfo) {
    activity.dismissLoading();
    ShareActivity.setShareContent(activity, shareTextInfo);
    // 设置分享内容之后才设置为可用
    activity.mBtnShare.setEnabled(true);
  }

  @Override
  public void onFailure(ApiException exception) {
    activity.dismissLoading();
  }
}
