/*
 * Receives a request's result in onSuccess or its ApiException in onFail.
 */
package com.syritra.jgdc.data.http.response.common;

import base.common.library.http.exception.ApiException;

public interface ResponseCallback<T> {

    void onSuccess( T responseBean );

    void onFail( ApiException e );

}
