/*
 * Stops a request before it is sent when the device reports no connection, throwing an
 * ApiException with code 700 and a localized message; otherwise it forwards the request untouched.
 */
package app.net.http;

import android.support.annotation.NonNull;

import com.mitavia.baselibrary.BaseApplication;
import com.mitavia.baselibrary.R;

import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.NetworkUtils;

import okhttp3.Interceptor;
import okhttp3.Response;

public class NetworkCheckInterceptor implements Interceptor  {
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) {
        try {
            // ApiClient adds this interceptor first, so an offline device fails here before the
            // user-agent and logging interceptors run.
            if (!NetworkUtils.isConnected()) {
                ApiException exception = new ApiException();
                exception.setCode(700);
                exception.setMsg(BaseApplication.getInstance().getString(R.string.please_check_network));
                throw exception;
            }
            return chain.proceed(chain.request());
        } catch (Throwable t) {
            // Lets the ApiException, or any IOException from proceed, escape unchanged even though
            // intercept declares no exceptions.
            throw propagate(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException propagate(Throwable t) throws E {
        throw (E) t;
    }
}
