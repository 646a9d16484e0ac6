/*
 * Applies a page of videos returned by a list request to the fragment. Success stops the refresh
 * layout and hands the data to the fragment, then updates the last id and loading flag and turns
 * load-more on or off. It then replaces or appends the adapter data. For the default type, a cache
 * keyed by video id filters repeated videos out of appended pages. Failure only stops the layout,
 * clears the loading flag and may show a network toast.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import app.common.ValidationUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class VideoListCallback extends SimpleCallback<VideoListBean> {

    public final FlashingFragment fragment;

    public VideoListCallback(FlashingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(VideoListBean data) {
        // Both finish calls run whichever gesture started the request, so neither indicator stays
        // spinning.
        if (fragment.mRefresh != null) {
            fragment.mRefresh.finishLoadMore();
            fragment.mRefresh.finishRefresh();
        }
        fragment.handleVideoList(fragment, data);
        List<FlashingVideoBean> videoBeans = new ArrayList<>();
        // A null response leaves an empty list and keeps the previous last id.
        if (data != null) {
            videoBeans = data.getList();
            fragment.setLastId(fragment, data.getLastId());
        }

        // For the default type the last id is overwritten with a fixed marker, so it is never left
        // null for the checks below.
        if (fragment.isDefaultTypeOf(fragment)) {
            //set last id not null
            fragment.setLastId(fragment, "sHaveLoadMore");
        }
        //stop loading
        fragment.setLoadingMore(fragment, false);
        // Load-more is turned off when a page-type result is shorter than the page size, as judged
        // by ValidationUtil, or when another type has an empty or zero last id; otherwise it is
        // turned back on.
        if (fragment.isPageType(fragment) && ValidationUtil.isListTooShort(videoBeans, fragment.getPageSize(fragment))) {
            if (fragment.mRefresh != null) fragment.mRefresh.setEnableLoadMore(false);
            fragment.setRefreshing(fragment, true);
        } else if (!fragment.isPageType(fragment) && ValidationUtil.isEmptyOrZero(fragment.getLastId(fragment))) {
            if (fragment.mRefresh != null) fragment.mRefresh.setEnableLoadMore(false);
            fragment.setRefreshing(fragment, true);
        } else {
            if (fragment.mRefresh != null) fragment.mRefresh.setEnableLoadMore(true);
            fragment.setRefreshing(fragment, false);
        }

        // A first page replaces the adapter data, and default-type ids are also recorded in the
        // cache.
        if (fragment.isFirstPage(fragment)) {
                // data reset
                fragment.getAdapter(fragment).setData(videoBeans);
            if (fragment.isDefaultTypeOf(fragment)) {
                for (FlashingVideoBean video : videoBeans) {
                    fragment.getCache(fragment).put(video.getId(), video);
                }
            }
        } else {

            // data append
            if (fragment.isDefaultTypeOf(fragment)) {
                // With an empty adapter, the page is appended as it is and each video is
                // recorded in the cache.
                if (fragment.getAdapter(fragment).getData() == null || fragment.getAdapter(fragment).getData().size() == 0) {
                    for (FlashingVideoBean video : videoBeans) {
                        fragment.getCache(fragment).put(video.getId(), video);
                    }
                    fragment.getAdapter(fragment).appendData(videoBeans);
                } else {

                    // Only videos whose id is not yet cached are appended: with ids 1 and 2
                    // cached, a page of 2 and 3 appends just 3.
                    List<FlashingVideoBean> newVideos = new ArrayList<>();
                    for (FlashingVideoBean video : videoBeans) {
                        if (fragment.getCache(fragment).get(video.getId()) == null) {
                            fragment.getCache(fragment).put(video.getId(), video);
                            newVideos.add(video);
                        }
                    }
                    fragment.getAdapter(fragment).appendData(newVideos);
                }
            } else {
                fragment.getAdapter(fragment).appendData(videoBeans);
            }
        }
    }

    @Override
    public void onFailure(ApiException e) {
        if (fragment.mRefresh != null) {
            fragment.mRefresh.finishLoadMore();
            fragment.mRefresh.finishRefresh();
        }
        // Later-page failures and other codes are only logged.
        if (fragment.isFirstPage(fragment) && e.getCode() == 700) {
            ToastUtils.showShort("请检查网络是否连接");
        }
        fragment.setLoadingMore(fragment, false);
        LogUtils.d(e);
    }
}
