/*
 * Delivers a loaded follow list to the view: onPageShow runs first, then showFollowList gets the
 * data. A failure only passes the error to onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.syritra.jgdc.data.bean.FollowBean;

public class FollowListCallback extends SimpleCallback<FollowBean> {

    private final FollowPresenter presenter;

    public FollowListCallback(FollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FollowBean data) {
        presenter.getView().onPageShow();
        presenter.getView().showFollowList(data);
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
