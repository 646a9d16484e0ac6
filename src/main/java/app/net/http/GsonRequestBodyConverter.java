package app.net.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import i.I;
import i.U;

import j.g_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import m.k_2;

/**
 * Convert a value to a {@link U} holding its UTF-8 JSON, with the media type
 * {@code application/json; charset=UTF-8}
 */
public final class GsonRequestBodyConverter<T> implements k_2<T, U> {

    public static final I MEDIA_TYPE = I.get("application/json; charset=UTF-8");

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;

    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public U convert(T value) throws IOException {
        // The whole JSON is written into memory before the body is created, so its length is known
        // up front.
        g_2 buffer = new g_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.mh(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the bytes the OutputStreamWriter still holds. Reading the buffer before
        // this would lose the tail of the JSON.
        jsonWriter.close();
        return U.create(MEDIA_TYPE, buffer.Tf());
    }
}
