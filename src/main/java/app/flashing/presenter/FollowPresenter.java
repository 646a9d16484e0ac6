/*
 * Presenter for following users that sends follow and unfollow requests by user id to a model
 * built from app.social.presenter.FollowPresenter. FollowCallback, UnfollowCallback and
 * FollowListCallback carry the replies back. No method here checks the model or view first, so
 * both must be set before any call.
 */
package app.flashing.presenter;

import flashing.contract.FollowContract;
import e.d.a.http.EmptyDataException;
import app.base.BasePresenter;
import com.syritra.jgdc.data.bean.FollowBean;

public class FollowPresenter extends BasePresenter<FollowContract.FollowView, FollowContract.FollowModel> implements FollowContract.FollowPresenter {
    @Override
    public FollowContract.FollowModel createModel() {
        return new app.social.presenter.FollowPresenter(getPresenter());
    }

    @Override
    public void followUser(FollowBean.ListBean user) {
        // A null user is reported to the view as an EmptyDataException without sending any
        // request; unfollowUser does the same.
        if (user == null) {
            getView().onPageShow();
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        getModel().followUser(user.getId(), new FollowCallback(this, user));
    }

    @Override
    public void unfollowUser(FollowBean.ListBean user) {
        if (user == null) {
            getView().onPageShow();
            getView().onRequestFinished(new EmptyDataException());
            return;
        }
        getModel().unfollowUser(user.getId(), new UnfollowCallback(this, user));
    }

    @Override
    public void loadFollowList(String id, int pageIndex) {
        getModel().loadFollows(id, pageIndex, new FollowListCallback(this));
    }
}
