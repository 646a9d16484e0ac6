/*
 * Converts a Retrofit reply by reading the body into a string once and parsing it twice. First it
 * parses the string as a BaseBeanNoData envelope to check the server's success flag, then, when
 * that passes, into the method's declared type.
 */
package com.syritra.jgdc.data.http.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import base.common.library.http.exception.ApiException;
import com.mitavia.baselibrary.bean.BaseBeanNoData;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * 修复版本 GsonResponseBodyConverter
 */
final class GsonResponseBodyConverterFix<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final Type type;

    GsonResponseBodyConverterFix(Gson gson, TypeAdapter<T> adapter, Type type) {
        this.gson = gson;
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // A response body can be read only once, so it is buffered into a string that both parses
        // below reuse.
        String string = value.string();
        try {
            BaseBeanNoData copy = gson.fromJson(string, BaseBeanNoData.class);
            // A non-success reply becomes an ApiException with the server's code and message, so
            // callers never get a T from it.
            if (!copy.isSuccess()) {
                ApiException apiException = new ApiException();
                apiException.setCode(copy.getCode());
                apiException.setMsg(copy.getMessage());
                throw apiException;
            }
            // Parsing with the full Type keeps generic targets such as
            // ResponseWrapper<List<WordBean>> intact, element types included.
            return gson.fromJson(string, type);
        } finally {
            // Once the string has been read, this closes the body whether the method returns or
            // throws.
            value.close();
        }
    }
}
