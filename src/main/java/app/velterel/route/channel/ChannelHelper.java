/*
 * Helpers for Flutter MethodChannel traffic: replies are JSON strings built from ChannelResponse
 * through JsonUtils, argument getters return defaults instead of failing on a null call or absent
 * key, and the invokeMethod overloads skip a null channel. Errors also travel through
 * Result.success, so the Dart side receives a string in both cases and must read its code field to
 * tell them apart.
 */
package app.velterel.route.channel;

import android.support.annotation.Nullable;

import app.common2.JsonUtils;

import base.common.library.http.exception.ApiException;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelHelper {
    public static String toSuccessJson(Object response) {
        // Wraps any payload with code 200, msg "success" and data set to the payload.
        return JsonUtils.toJson(new ChannelResponse(200, "success", response));
    }

    public static void replySuccess(MethodChannel.Result result, Object response) {
        result.success(toSuccessJson(response));
    }

    public static String toErrorJson(ApiException apiException) {
        // The data field carries the fixed text "failed"; code and msg come from the exception.
        return JsonUtils.toJson(new ChannelResponse(apiException.getCode(), apiException.getMsg(), "failed"));
    }

    /**
     * Overload resolution picks this for any String-typed argument, so replySuccess(r, "ok") sends
     * "ok" raw while replySuccess(r, (Object) "ok") sends the wrapped JSON.
     */
    public static void replySuccess(MethodChannel.Result result, String response) {
        result.success(response);
    }

    public static void replyError(MethodChannel.Result result, ApiException apiException) {
        result.success(toErrorJson(apiException));
    }

    public static boolean getBoolArg(MethodCall call, String key) {
        if (call == null) {
            return false;
        }
        // When present, the argument must be a non-null Boolean, since it is cast and unboxed; the
        // same holds for Long and Integer in the numeric getters below.
        return hasArg(call, key) ? (boolean) call.argument(key) : false;
    }

    public static long getLongArg(MethodCall call, String key) {
        if (call == null) {
            return 0;
        }
        return hasArg(call, key) ? ((Long) call.argument(key)) : 0;
    }

    public static int getIntArg(MethodCall call, String key) {
        if (call == null) {
            return 0;
        }
        return hasArg(call, key) ? (int) call.argument(key) : 0;
    }

    public static String getStringArg(MethodCall call, String key) {
        if (call == null) {
            return "";
        }
        return hasArg(call, key) ? (String) call.argument(key) : "";
    }

    /**
     * A null call gives null, but an absent key gives a new empty map, so callers must handle
     * both.
     */
    public static HashMap<String, ?> getMapArg(MethodCall call, String key) {
        if (call == null) {
            return null;
        }
        return hasArg(call, key) ? (HashMap<String, ?>) call.argument(key) : new HashMap<String, Object>();
    }

    /**
     * valueType only fixes T; erasure means element types are not checked when the list is cast.
     */
    public static <T> ArrayList<T> getListArg(MethodCall call, String key, Class<T> valueType) {
        if (call == null) {
            return null;
        }
        return hasArg(call, key) ? (ArrayList<T>) call.argument(key) : new ArrayList<T>();
    }

    /**
     * Expects a non-null call; each getter above checks that first.
     */
    public static boolean hasArg(MethodCall call, String key) {
        return call.hasArgument(key);
    }

    public static void invokeMethod(MethodChannel channel, String method) {
        if (channel == null) {
            return;
        }
        channel.invokeMethod(method, null);
    }


    public static void invokeMethod(MethodChannel channel, String method, Object arguments) {
        if (channel == null) {
            return;
        }
        channel.invokeMethod(method, arguments);
    }

    public static void invokeMethod(MethodChannel channel, String method, Map<String, Object> arguments) {
        if (channel == null) {
            return;
        }
        channel.invokeMethod(method, arguments);
    }

    public static void invokeMethod(MethodChannel channel, String method, Map<String, Object> arguments, MethodChannel.Result callback) {
        if (channel == null) {
            return;
        }
        channel.invokeMethod(method, arguments, callback);
    }

    public static class ChannelResponse {
        public int code;
        public String msg;
        public Object data;

        public ChannelResponse(int code, String msg, Object data){
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /**
     * Abstract only so it must be subclassed: every callback is a no-op, letting a subclass
     * override just the ones it needs.
     */
    public abstract static class EmptyResult implements MethodChannel.Result {

        @Override
        public void success(@Nullable Object result) {}

        @Override
        public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {}

        @Override
        public void notImplemented() {}
    }
}
