/*
 * Gives both callback methods empty bodies, so subclasses override only the outcome they need.
 */
package com.syritra.jgdc.data.http.response.common;

import base.common.library.http.exception.ApiException;

public abstract class ResponseCallbackAdapter<T> implements ResponseCallback<T>{

    @Override
    public void onSuccess( T responseBean ) {

    }

    @Override
    public void onFail( ApiException e ) {

    }
}
