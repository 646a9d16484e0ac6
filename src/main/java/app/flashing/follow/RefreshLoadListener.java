package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import e.z.a.a.a.l_2;
import e.z.a.a.g.e_2;

/**
 * Forwards both refresh-layout callbacks: b goes to the fragment's t, and c to s.
 */
public class RefreshLoadListener implements e_2 {
  private final FollowFlashingFragment followFragment;

  public RefreshLoadListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void b(l_2 refreshLayout) {
    followFragment.loadNextPage(followFragment);
  }

  @Override public void c(l_2 refreshLayout) {
    followFragment.triggerRefresh(followFragment);
  }
}
