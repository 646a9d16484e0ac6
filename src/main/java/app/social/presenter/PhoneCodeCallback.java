/*
 * Used for the voice-code request. It drops the String body of a successful response and reports
 * success to the delegate with null, which fits the EmptyObject callback that bindPhone receives.
 * Failures are forwarded, and a null delegate is tolerated.
 */
package app.social.presenter;

import e.d.a.http.SimpleCallback;
import e.d.a.http.ResultCallback;
import base.common.library.http.exception.ApiException;

public class PhoneCodeCallback extends SimpleCallback<String> {
    public final ResultCallback delegate;

    public final PhoneLoginPresenter presenter;

    public PhoneCodeCallback(PhoneLoginPresenter presenter, ResultCallback delegate) {
        this.presenter = presenter;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(ApiException apiException) {
        if (delegate != null) {
            delegate.onFailure(apiException);
        }
    }

    @Override
    public void onSuccess(String stringBaseBean) {
        if (delegate != null) {
            delegate.onSuccess(null);
        }
    }
}
