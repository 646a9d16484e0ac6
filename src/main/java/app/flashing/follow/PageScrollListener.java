/*
 * Drives playback and paging as the full-screen pager moves. The scroll callback records the page
 * as last played, removes player views and prepares nearby videos in the scroll direction.
 * Selection and idle then start playing the current page and fetch the next page when fewer than
 * five items remain. The current and last-played positions are shared with the fragment, and idle
 * resets last-played to -1.
 */
package app.flashing.follow;

import android.view.View;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingAdapter;
import com.syritra.jgdc.business.flashing.widget.PagerLayoutManager;

import com.blankj.utilcode.util.ToastUtils;

public class PageScrollListener implements PagerLayoutManager.PageListener {
  private final FollowFlashingFragment followFragment;

  public PageScrollListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onPageSelected(int position, boolean isBottom) {
    // After idle, last-played is -1, so selecting the current page again returns here without
    // restarting it; after onPageScrolled has marked the page, the same selection goes on and
    // replays it.
    if (followFragment.getCurrentPosition(followFragment) == position && followFragment.getLastPlayedPosition(followFragment) != position) {
      return;
    }
    followFragment.setCurrentPosition(followFragment, position);

    //向下滑动加载
    int count = followFragment.getAdapter(followFragment).getItemCount();
    // Example: with 20 items, selecting position 16 leaves 4 items, so the next page is requested
    // unless a load is already running.
    if ((count - position) < 5 && !followFragment.isLoadingMore(followFragment)) {
      followFragment.loadNextPage(followFragment);
    }
    // The toast shows only on the final item and only once the last response reported no more
    // data.
    if (count == position + 1 && followFragment.isNoMoreData(followFragment)) {
      ToastUtils.showShort("已经是最后一个视频了");
    }
    followFragment.startPlayAt(followFragment, position);
  }

  @Override public void onPageScrolled(int position, boolean isBottom) {
    if (followFragment.mRefresh != null) {
      followFragment.mRefresh.finishLoadMore();
      followFragment.mRefresh.finishRefresh();
    }
    if (followFragment.getCurrentPosition(followFragment) == position) {
      followFragment.setLastPlayedPosition(followFragment, position);
      followFragment.onRemovePlayerViews(followFragment);
      if (isBottom) {
        // Scrolling toward the bottom prepares the next videos forward from the page, and
        // otherwise it prepares them backward; position itself is included as i starts at 0.
        for (int i = 0; i < followFragment.getPreloadCount(followFragment); i++) {
          followFragment.prepareVideoAt(followFragment, position + i);
        }
      } else {
        for (int i = 0; i < followFragment.getPreloadCount(followFragment); i++) {
          followFragment.prepareVideoAt(followFragment, position - i);
        }
      }
      // The cover is shown again on the page, so a frame is hidden until playback restarts.
      FlashingAdapter.FlashingHolder playerOld =
          followFragment.getHolder(position);
      if (playerOld != null) {
        playerOld.getCoverView().setVisibility(View.VISIBLE);
      }
    }
  }

  @Override public void onPageIdle() {
    int curIndex = followFragment.getLayoutManager(followFragment).findFirstVisibleItemPosition();
    // -1 means no item is visible, so the last known position is kept.
    if (curIndex != -1) {
      followFragment.setCurrentPosition(followFragment, curIndex);
    }

    int count = followFragment.getAdapter(followFragment).getItemCount();
    if ((count - followFragment.getCurrentPosition(followFragment)) < 5 && !followFragment.isLoadingMore(followFragment)) {
      followFragment.loadNextPage(followFragment);
    }

    followFragment.startPlayAt(followFragment, followFragment.getCurrentPosition(followFragment));
    followFragment.setLastPlayedPosition(followFragment, -1);
  }
}
