/*
 * Supplies Retrofit with Gson-based converters. Replies go through GsonResponseBodyConverterFix,
 * which turns failures the server reports into ApiException, and request bodies go through
 * GsonRequestBodyConverter. The factory holds one Gson instance and passes it, with a TypeAdapter
 * for the requested type, to each converter it makes.
 */
package com.syritra.jgdc.data.http.client;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import app.net.http.GsonRequestBodyConverter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 修复版本 GsonConverterFactory
 */
public final class GsonConverterFactoryFix extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonConverterFactoryFix create() {
        // A default Gson maps fields by their declared names unless an annotation says otherwise.
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactoryFix create(Gson gson) {
        if (gson == null) {
            // Rejects null here rather than failing later, at the first conversion.
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactoryFix(gson);
    }

    private final Gson gson;

    private GsonConverterFactoryFix(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // Retrofit calls this once for each method's return type. The full Type is handed on so
        // the converter can parse the reply into it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverterFix<>(gson, adapter, type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
