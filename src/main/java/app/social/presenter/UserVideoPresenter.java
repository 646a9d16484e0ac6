/*
 * Backs the video feed screen: it loads the current user's info and feed pages, likes and unlikes
 * videos or comments, posts comments and records shares, each as one community API request
 * subscribed through RxHelper. Only commentVideo adapts its result, via ReplyItemTypeCallback, so
 * the new comment arrives already typed as a reply or a top-level item.
 */
package app.social.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.CommentItemBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.FlashingVideoContract;

public class UserVideoPresenter extends BaseModel implements FlashingVideoContract.FlashingVideoModel {
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public UserVideoPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 加载用户信息
     */
    @Override
    public void loadUserInfo(ResultCallback<UserBean> callback) {
        RxHelper.subscribe(commentRepository.getMeInfo(), lifecycleProvider, callback);
    }

    /**
     * 加载视频数据
     */
    @Override
    public void loadVideoList(String owerId, int page, ResultCallback<VideoListBean> callback) {
        RxHelper.subscribe(commentRepository.getFeeds(owerId, page), lifecycleProvider, callback);
    }

    /**
     * 点赞视频或者评论
     */
    @Override
    public void likeVideo(int type, String id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.likeVideo(type, id), lifecycleProvider, callback);
    }

    /**
     * 取消点赞视频或者评论
     */
    @Override
    public void unlikeVideo(int type, String id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.unlikeVideo(type, id), lifecycleProvider, callback);
    }

    @Override
    public void commentVideo(String id, String textId, String text, ResultCallback<CommentItemBean> callback) {
        // textId is the reply target; a null or empty value makes the posted item a top-level
        // comment of type 1.
        RxHelper.subscribe(commentRepository.addComment(id, textId, text), lifecycleProvider, new ReplyItemTypeCallback(this, textId, callback));
    }

    @Override
    public void shareVideo(String id, ResultCallback<EmptyObject> callback) {
        // Passes null rather than lifecycleProvider to RxHelper, unlike every other call in this
        // class.
        RxHelper.subscribe(commentRepository.shareVideo(id), null, callback);
    }
}
