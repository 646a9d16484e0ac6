/*
 * Used by GsonConverterFactory for request bodies: the Gson instance supplies the writer settings,
 * while the TypeAdapter does the encoding for the declared type.
 */
package app.net.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * Convert a value to a {@link RequestBody} holding its UTF-8 JSON, with the media type
 * {@code application/json; charset=UTF-8}
 */
public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        // The whole body is built in memory first, so its length is known before the request is
        // sent.
        Buffer buffer = new Buffer();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter's buffered characters into the Buffer; without it
        // the trailing bytes could be missing when the buffer is read.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable byte string that backs the request
        // body.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
