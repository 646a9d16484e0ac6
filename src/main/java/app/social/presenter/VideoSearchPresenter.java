/*
 * Searches videos by tag: searchVideos forwards the tag id, page number and tag text to the
 * community API's getVideoByTag and passes the result unchanged to the caller's callback. The
 * request is bound through RxHelper to the lifecycle provider given at construction.
 */
package app.social.presenter;

import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.VideoSearchContract;

public class VideoSearchPresenter extends BaseModel implements VideoSearchContract.VideoSearchModel {

    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public VideoSearchPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public void searchVideos(String tagId, int page, String tag, ResultCallback<VideoListBean> callback) {
        RxHelper.subscribe(commentRepository.getVideoByTag(tagId, page, tag), lifecycleProvider, callback);
    }
}
