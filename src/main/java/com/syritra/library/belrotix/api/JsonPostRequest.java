/*
 * A Volley POST request that sends its parameter map as a JSON object body, along with SDK and app
 * headers. The response body is parsed into a JSONObject and handed to the listener. Any parse
 * failure goes to Volley's error listener instead.
 */
package com.syritra.library.belrotix.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.syritra.library.belrotix.PayConfig;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * POST 请求：参数以 JSON 体发送，响应解析为 JSONObject
 */
public class JsonPostRequest extends Request<JSONObject> {

    private final Map<String, String> params;
    private final Response.Listener<JSONObject> listener;

    public JsonPostRequest(String url, Map<String, String> params, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        // A null map becomes empty, so getBody then sends "{}".
        this.params = params == null ? new HashMap<String, String>() : params;
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        // Every value is a string, so a map {amount=100} is sent as {"amount":"100"}.
        return new JSONObject(params).toString().getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // Built anew on each call from PayConfig constants; Volley takes no other headers from
        // this request.
        headers.put("sdkVersion", PayConfig.SDK_VERSION);
        headers.put("appVersion", PayConfig.APP_VERSION);
        headers.put("appPackage", PayConfig.APP_PACKAGE);
        return headers;
    }

    @Override
    protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header, falling back to utf-8 when none is
            // given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // With no listener, a parsed response is dropped.
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
