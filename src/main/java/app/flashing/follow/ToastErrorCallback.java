package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

/**
 * Only the failure callback is overridden, and the error message goes to wa.F.
 */
public class ToastErrorCallback extends k_2<String> {
  private final FollowFlashingFragment followFragment;

  public ToastErrorCallback(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void a(a_2 e) {
    wa.F(e.getMsg());
  }
}
