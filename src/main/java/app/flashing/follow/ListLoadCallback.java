/*
 * Applies a video-list response to the follow feed: it stops the refresh spinners, records the
 * next-page cursor, decides whether more pages may load and fills the adapter. The first page
 * replaces the adapter data, and later pages are appended. For the default feed type, a cache
 * keyed by video id skips videos already shown. On failure, the no-network toast appears only for
 * the first page, and the loading flag is always cleared so paging can retry.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import app.common.ValidationUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a video-list response. Both success and failure first call finishLoadMore and finishRefresh on mRefresh, but
 * only when mRefresh is set.
 */
public class ListLoadCallback extends SimpleCallback<VideoListBean> {
  private final FollowFlashingFragment followFragment;

  public ListLoadCallback(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onFailure(ApiException e) {
    if (followFragment.mRefresh != null) {
      followFragment.mRefresh.finishLoadMore();
      followFragment.mRefresh.finishRefresh();
    }
    // Code 700 is read as no network; the toast appears only on the first page, so failures while
    // paging stay silent apart from the log.
    if (followFragment.isFirstPage(followFragment)) {
      // 700: network not connected
      if (e.getCode() == 700) {
        ToastUtils.showShort("请检查网络是否连接");
      }
    }
    // Clearing this flag lets the pager's near-end check call loadNextPage again.
    followFragment.setLoadingMore(followFragment, false);
    LogUtils.d(e);
  }

  @Override public void onSuccess(VideoListBean bean) {
    if (followFragment.mRefresh != null) {
      followFragment.mRefresh.finishLoadMore();
      followFragment.mRefresh.finishRefresh();
    }
    followFragment.handleVideoList(followFragment, bean);
    // A null bean leaves an empty list, so the branches below treat it like an empty page and the
    // old cursor is kept.
    List<FlashingVideoBean> list = new ArrayList<>();
    if (bean != null) {
      list = bean.getList();
      followFragment.setLastId(followFragment, bean.getLastId());
    }
    // For the default type, the server's cursor set just above is replaced with a fixed non-empty
    // marker string.
    if (followFragment.isDefaultTypeOf(followFragment)) {
      followFragment.setLastId(followFragment, "sHaveLoadMore");
    }
    followFragment.setLoadingMore(followFragment, false);
    // Paged feeds stop by page length; cursor feeds stop by an empty or zero cursor.
    if (followFragment.isPageType(followFragment) && ValidationUtil.isListTooShort(list,
        followFragment.getPageSize(followFragment))) {
      if (followFragment.mRefresh != null) followFragment.mRefresh.setEnableLoadMore(false);
      followFragment.setNoMoreData(followFragment, true);
    } else if (!followFragment.isPageType(followFragment) && ValidationUtil.isEmptyOrZero(
        followFragment.getLastId(followFragment))) {
      // Cursor feed with no usable cursor: load-more is turned off and the end-of-list toast can
      // show.
      if (followFragment.mRefresh != null) followFragment.mRefresh.setEnableLoadMore(false);
      followFragment.setNoMoreData(followFragment, true);
    } else {
      // Otherwise load-more stays enabled, so the refresh layout and the pager may both request
      // the next page.
      if (followFragment.mRefresh != null) followFragment.mRefresh.setEnableLoadMore(true);
      followFragment.setNoMoreData(followFragment, false);
    }

    // The first page replaces the whole adapter list; the cache is filled for the default type so
    // that later pages can be checked against it.
    if (followFragment.isFirstPage(followFragment)) {
      followFragment.getAdapter(followFragment).setData(list);
      if (followFragment.isDefaultTypeOf(followFragment)) {
        for (FlashingVideoBean videoBean : list) {
          //初始化缓存Map
          followFragment.getCache(followFragment).put(videoBean.getId(), videoBean);
        }
      }
    } else {
      // Only the default type is de-duplicated; other types append every returned video as is.
      if (followFragment.isDefaultTypeOf(followFragment)) {
        //加载更多
        if (followFragment.getAdapter(followFragment).getData() == null
            || followFragment.getAdapter(followFragment).getData().size() == 0) {
          // With nothing shown yet, the page is appended unfiltered, and each video is recorded
          // so later pages skip it.
          for (FlashingVideoBean videoBean : list) {
            followFragment.getCache(followFragment).put(videoBean.getId(), videoBean);
          }
          followFragment.getAdapter(followFragment).appendData(list);
        } else {
          // Example: the cache holds ids A and B and the page returns B and C, so only C is cached
          // and appended.
          List<FlashingVideoBean> newList = new ArrayList<>();
          for (FlashingVideoBean videoBean : list) {
            //过滤已缓存的视频
            if (followFragment.getCache(followFragment)
                .get(videoBean.getId()) == null) {
              followFragment.getCache(followFragment).put(videoBean.getId(), videoBean);
              newList.add(videoBean);
            }
          }
          followFragment.getAdapter(followFragment).appendData(newList);
        }
      } else {
        followFragment.getAdapter(followFragment).appendData(list);
      }
    }
  }
}
