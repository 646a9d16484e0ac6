/*
 * Gives no-op defaults for every ResultCallback method, except that failures and errors are
 * logged. A subclass overrides only the events it needs, usually onSuccess.
 */
package e.d.a.http;

import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;

/**
 * 请求回调简单类，只需要关注成功数据结果
 *
 */

public abstract class SimpleCallback<T> implements ResultCallback<T> {

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(T data) {

    }

    @Override
    public void onFailure(ApiException e) {
        // CallbackObserver calls both onError and onFailure for one error, so with these defaults
        // a single error is logged twice.
        LogUtils.e(e.getMsg());
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e(e);
    }

    @Override
    public void onFinish() {

    }
}
