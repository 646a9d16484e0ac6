/*
 * Handles the reply to BindPhonePresenter.bindPhone. Success calls onCodeSent and then onPageShow.
 * Failure only passes the error to onRequestFinished, without the onBindError call that
 * PhoneCodeCallback makes.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.EmptyObject;

public class SendCodeCallback extends SimpleCallback<EmptyObject> {

    private final BindPhonePresenter presenter;

    public SendCodeCallback(BindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyObject data) {
        presenter.getView().onCodeSent();
        presenter.getView().onPageShow();
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onRequestFinished(exception);
    }
}
