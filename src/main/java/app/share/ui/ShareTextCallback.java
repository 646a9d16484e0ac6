package app.share.ui;

import com.syritra.jgdc.business.share.ShareActivity;
import com.syritra.jgdc.data.bean.ShareTextBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;

/**
 * Loading is dismissed on both paths, but only j enables mBtnShare, so after a the button stays
 * disabled.
 */
public class ShareTextCallback extends k_2<ShareTextBean> {
  public final ShareActivity activity;

  public ShareTextCallback(ShareActivity activity) {
    this.activity = activity;
  }

  @Override
  public void j(ShareTextBean shareTextInfo) {
    activity.dismissLoading();
    ShareActivity.setShareContent(activity, shareTextInfo);
    // 设置分享内容之后才设置为可用
    activity.mBtnShare.setEnabled(true);
  }

  @Override
  public void a(a_2 exception) {
    activity.dismissLoading();
  }
}
