/*
 * Connects the pull-to-refresh layout's gestures to the follow fragment's paging, fetching the
 * next page on load-more and restarting the feed on refresh.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Forwards both refresh-layout callbacks: onLoadMore goes to the fragment's t, and onRefresh to s.
 */
public class RefreshLoadListener implements OnRefreshLoadMoreListener {
  private final FollowFlashingFragment followFragment;

  public RefreshLoadListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  /**
   * Unlike the pager's near-end path, this call does not check isLoadingMore first.
   */
  @Override public void onLoadMore(RefreshLayout refreshLayout) {
    followFragment.loadNextPage(followFragment);
  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    followFragment.triggerRefresh(followFragment);
  }
}
