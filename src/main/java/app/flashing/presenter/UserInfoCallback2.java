/*
 * Delivers a UserBean loaded for VideoPresenter to its view's showUser.
 */
package app.flashing.presenter;

import com.syritra.jgdc.data.bean.UserBean;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class UserInfoCallback2 extends SimpleCallback<UserBean> {
    private final VideoPresenter presenter;

    public UserInfoCallback2(VideoPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserBean data) {
        presenter.getView().showUser(data);
    }

    @Override
    public void onFailure(ApiException exception) {
    }
}
