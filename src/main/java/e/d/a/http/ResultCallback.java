package e.d.a.http;

import android.support.annotation.Nullable;

import base.common.library.http.exception.ApiException;

/**
 * 数据获取回调
 *
 */

public interface ResultCallback<T> {

    /**
     * 请求数据方法被调用
     */
    void onStart();

    /**
     * 请求成功，数据正常
     * @param data 请求数据
     */
    void onSuccess(@Nullable T data);

    /**
     * 请求失败
     * @param e 错误返回对象
     */
    void onFailure(ApiException e);

    /**
     * 请求发生异常
     * @param e java错误
     */
    void onError(Throwable e);

    /**
     * 请求结束，不论成功或者失败
     */
    void onFinish();
}
