/*
 * Serves a user's profile screen: owner info, the owner's videos with optional tag filtering, the
 * tag list, and the requests behind blockUser and unblockUser, all through the community API from
 * the UrlApiManager singleton. Each method subscribes one API observable via RxHelper, bound to
 * the lifecycle provider given at construction, and passes results untransformed to the caller's
 * callback. loadFilteredVideos is the contract entry point that chooses between the tagged and
 * untagged video requests.
 */
package app.social.presenter;

import android.text.TextUtils;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.TagListBean;
import com.syritra.jgdc.data.bean.UserBean;
import com.syritra.jgdc.data.bean.VideoListBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.TagContract;
import flashing.contract.UserContract;
import flashing.contract.VideoFilterContract;

/**
 * 用户信息
 */
public class UserContentPresenter extends BaseModel implements UserContract.UserModel, VideoFilterContract.VideoFilterModel, TagContract.TagModel {
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public UserContentPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 获取用户基本信息
     */
    @Override
    public void loadUser(int ownerId, ResultCallback<UserBean> callback) {
        RxHelper.subscribe(commentRepository.fetchOwnerInfo(ownerId), lifecycleProvider, callback);
    }

    /**
     * 屏蔽某人
     */
    @Override
    public void blockUser(int ownerId, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.subscribe(ownerId), lifecycleProvider, callback);
    }

    /**
     * 取消屏蔽某人
     */
    @Override
    public void unblockUser(int ownerId, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.unsubscribe(ownerId), lifecycleProvider, callback);
    }

    /**
     * 加载用户视频
     */
    public void loadUserVideos(int ownerId, String order, int idx, ResultCallback<VideoListBean> callback) {
        RxHelper.subscribe(commentRepository.getOwnerVideoList(ownerId, order, idx), lifecycleProvider, callback);
    }

    /**
     * 加载指定标签的用户视频
     */
    public void loadTaggedVideos(int ownerId, String order, int idx, String tag, ResultCallback<VideoListBean> callback) {
        RxHelper.subscribe(commentRepository.getOwnerVideoListByTags(ownerId, order, idx, tag), lifecycleProvider, callback);
    }

    /**
     * 加载视频，标签为空时不按标签过滤
     */
    @Override
    public void loadFilteredVideos(int ownerId, String order, int page, String tag, ResultCallback<VideoListBean> callback) {
        // TextUtils.isEmpty treats both null and "" as no tag, so either goes to the unfiltered
        // request, while a tag such as "music" goes to getOwnerVideoListByTags.
        if (TextUtils.isEmpty(tag)) {
            loadUserVideos(ownerId, order, page, callback);
        } else {
            loadTaggedVideos(ownerId, order, page, tag, callback);
        }
    }

    @Override
    public void loadTags(ResultCallback<TagListBean> callback) {
        // If the API service is null the call returns early and the callback is never invoked, so
        // the caller gets neither success nor failure.
        if (commentRepository == null) {
            return;
        }
        RxHelper.subscribe(commentRepository.getTagList(), lifecycleProvider, callback);
    }
}
