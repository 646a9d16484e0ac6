/*
 * Loads pages of a user's liked videos and sends the request behind reportVideo, each as one
 * community API request subscribed through RxHelper and bound to the lifecycle provider from
 * construction. Results go to the caller's callback unchanged.
 */
package app.social.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.VideoListContract;

public class VideoListPresenter extends BaseModel implements VideoListContract.VideoListModel {
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public VideoListPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 加载视频列表
     */
    @Override
    public void loadVideoPage(String userId, int page, int limit, ResultCallback<VideoListBean> callback) {
        // No paging state is kept here; the caller supplies page and limit on each call.
        RxHelper.subscribe(commentRepository.fetchLikedVideos(userId, page, limit), lifecycleProvider, callback);
    }

    /**
     * 举报视频
     */
    @Override
    public void reportVideo(int videoType, String targetId, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.unlikeVideo(videoType, targetId), lifecycleProvider, callback);
    }
}
