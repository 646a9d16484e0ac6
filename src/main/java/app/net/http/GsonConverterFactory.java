/*
 * A Retrofit converter factory that turns request objects into JSON and JSON responses back into
 * objects, with one Gson instance shared by both directions. For each type Retrofit asks about, it
 * looks up Gson's TypeAdapter and wraps it in GsonRequestBodyConverter or
 * GsonResponseBodyConverter.
 */
package app.net.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Retrofit;
import retrofit2.Converter;

public final class GsonConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a {@link Gson} instance with the date format
     * {@code yyyy/MM/dd HH:mm:ss} for conversion.
     */
    public static GsonConverterFactory create() {
        // Date fields are written and parsed as year/month/day followed by 24-hour time with
        // seconds.
        return fromGson(new GsonBuilder().setDateFormat("yyyy/MM/dd HH:mm:ss").create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonConverterFactory fromGson(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // The response converter also receives the raw type because it parses the body text itself
        // with gson.fromJson(body, type).
        return new GsonResponseBodyConverter<>(gson, adapter, type);
    }

}
