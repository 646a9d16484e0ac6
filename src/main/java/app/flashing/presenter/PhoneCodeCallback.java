/*
 * Handles the reply to BindPhonePresenter.requestCode. Success calls onBindSuccess and then
 * onPageShow. Failure first gives the view the exception's code and message through onBindError,
 * then the exception itself through onRequestFinished.
 */
package app.flashing.presenter;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class PhoneCodeCallback  extends SimpleCallback<String> {

    private final BindPhonePresenter presenter;

    public PhoneCodeCallback(BindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ApiException exception) {
        presenter.getView().onBindError(exception.getCode(), exception.getMessage());
        presenter.getView().onRequestFinished(exception);
    }

    @Override
    public void onSuccess(String data) {
        presenter.getView().onBindSuccess();
        presenter.getView().onPageShow();
    }
}
