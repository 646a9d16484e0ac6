package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Only the failure callback is overridden, and the error message goes to ToastUtils.showShort.
 */
public class ToastErrorCallback extends SimpleCallback<String> {
  private final FollowFlashingFragment followFragment;

  public ToastErrorCallback(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onFailure(ApiException e) {
    ToastUtils.showShort(e.getMsg());
  }
}
