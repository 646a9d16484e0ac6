/*
 * Delivers the user data requested by VideoDetailPresenter.refreshVideos: onPageShow runs before
 * showUser. A failure only passes the error to onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.UserBean;

public class UserInfoCallback extends SimpleCallback<UserBean> {

    private final VideoDetailPresenter presenter;

    public UserInfoCallback(VideoDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBean data) {
        presenter.getView().onPageShow();
        presenter.getView().showUser(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
