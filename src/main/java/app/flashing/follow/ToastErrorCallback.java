package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import e.e.a.b.wa;

/**
 * Only the failure callback is overridden, and the error message goes to wa.F.
 */
public class ToastErrorCallback extends SimpleCallback<String> {
  private final FollowFlashingFragment followFragment;

  public ToastErrorCallback(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onFailure(ApiException e) {
    wa.F(e.getMsg());
  }
}
