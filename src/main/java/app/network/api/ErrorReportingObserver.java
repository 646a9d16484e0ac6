/*
 * Callback observer that runs logout and bind-phone error handling, in that order, before the base
 * class's own error handling.
 */
package app.network.api;

import e.d.a.http.ResultCallback;
import app.network.error.ErrorHandler;

public class ErrorReportingObserver<T> extends e.d.a.http.CallbackObserver<T> {
    /**
     * 接口回调
     */
    public ErrorReportingObserver(ResultCallback<T> callback) {
        super(callback);
    }


    @Override
    public void onError(Throwable e) {
        ErrorHandler.handleLogout(e);
        ErrorHandler.handleBindPhone(e);
        super.onError(e);
    }
}
