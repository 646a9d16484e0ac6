package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import app.common.E;
import e.e.a.b.L;
import e.e.a.b.wa;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles a video-list response. Both success and failure first call Ld and ec on mRefresh, but
 * only when mRefresh is set.
 */
public class ListLoadCallback extends k_2<VideoListBean> {
  private final FollowFlashingFragment followFragment;

  public ListLoadCallback(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void a(a_2 e) {
    if (followFragment.mRefresh != null) {
      followFragment.mRefresh.Ld();
      followFragment.mRefresh.ec();
    }
    if (followFragment.o(followFragment)) {
      // 700: network not connected
      if (e.getCode() == 700) {
        wa.F("请检查网络是否连接");
      }
    }
    followFragment.b(followFragment, false);
    L.d(e);
  }

  @Override public void j(VideoListBean bean) {
    if (followFragment.mRefresh != null) {
      followFragment.mRefresh.Ld();
      followFragment.mRefresh.ec();
    }
    followFragment.a(followFragment, bean);
    // Starts empty, so a null bean leaves an empty list rather than null for the branches below.
    List<FlashingVideoBean> list = new ArrayList<>();
    if (bean != null) {
      list = bean.getList();
      followFragment.a(followFragment, bean.getLastId());
    }
    if (followFragment.l(followFragment)) {
      followFragment.a(followFragment, "sHaveLoadMore");
    }
    followFragment.b(followFragment, false);
    // Load-more is switched off in either of these two cases. Otherwise it is switched back on so
    // a later page can still be requested.
    if (followFragment.m(followFragment) && E.f(list,
        followFragment.n(followFragment))) {
      followFragment.mRefresh.setEnableLoadMore(false);
      followFragment.c(followFragment, true);
    } else if (!followFragment.m(followFragment) && E.yb(
        followFragment.k(followFragment))) {
      followFragment.mRefresh.setEnableLoadMore(false);
      followFragment.c(followFragment, true);
    } else {
      followFragment.mRefresh.setEnableLoadMore(true);
      followFragment.c(followFragment, false);
    }

    if (followFragment.o(followFragment)) {
      followFragment.b(followFragment).setData(list);
      if (followFragment.l(followFragment)) {
        for (FlashingVideoBean videoBean : list) {
          //初始化缓存Map
          followFragment.p(followFragment).put(videoBean.getId(), videoBean);
        }
      }
    } else {
      if (followFragment.l(followFragment)) {
        //加载更多
        if (followFragment.b(followFragment).getData() == null
            || followFragment.b(followFragment).getData().size() == 0) {
          // With nothing shown yet, no video can repeat, so the page is appended unfiltered.
          followFragment.b(followFragment).appendData(list);
        } else {
          // Only videos whose id is missing from p's map are appended. Each one is recorded, so an
          // id that repeats across pages is shown once.
          List<FlashingVideoBean> newList = new ArrayList<>();
          for (FlashingVideoBean videoBean : list) {
            //过滤已缓存的视频
            if (followFragment.p(followFragment)
                .get(videoBean.getId()) == null) {
              followFragment.p(followFragment).put(videoBean.getId(), videoBean);
              newList.add(videoBean);
            }
          }
          followFragment.b(followFragment).appendData(newList);
        }
      } else {
        followFragment.b(followFragment).appendData(list);
      }
    }
  }
}
