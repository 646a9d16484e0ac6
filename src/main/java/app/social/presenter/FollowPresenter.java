/*
 * Loads the follow list and follows or unfollows users through the community API from the
 * UrlApiManager singleton, binding each request to the lifecycle provider passed in at
 * construction. No response is transformed here: each call subscribes the API observable via
 * RxHelper with the caller's callback directly.
 */
package app.social.presenter;

import com.mitavia.baselibrary.bean.EmptyObject;
import com.syritra.jgdc.data.bean.FollowBean;

import app.base.BaseModel;
import app.data.api.CommunityApi;
import app.network.api2.UrlApiManager;
import app.common2.RxHelper;
import com.trello.rxlifecycle2.LifecycleProvider;
import e.d.a.http.ResultCallback;
import flashing.contract.FollowContract;

public class FollowPresenter extends BaseModel implements FollowContract.FollowModel {
    public final CommunityApi commentRepository = UrlApiManager.getInstance().getServiceD();

    public LifecycleProvider lifecycleProvider;

    public FollowPresenter(LifecycleProvider lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    /**
     * 关注列表
     */
    @Override
    public void loadFollows(String type, int page, ResultCallback<FollowBean> callback) {
        // type and page are forwarded to getSubscribeList unchanged; no paging state is kept in
        // this class.
        RxHelper.subscribe(commentRepository.getSubscribeList(type, page), lifecycleProvider, callback);
    }

    @Override
    public void followUser(int id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.subscribe(id), lifecycleProvider, callback);
    }

    @Override
    public void unfollowUser(int id, ResultCallback<EmptyObject> callback) {
        RxHelper.subscribe(commentRepository.unsubscribe(id), lifecycleProvider, callback);
    }


}
