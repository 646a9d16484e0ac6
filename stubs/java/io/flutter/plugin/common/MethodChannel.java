// Stand-in for Flutter's old (v1) add-to-app embedding, MethodChannel (Flutter SDK, no Maven artifact). No Dart runs here.
//
// TEST HOOK: MethodChannel.simulateCallFromDart(channelName, method, arguments) plays the part of the Dart side: it builds
// a MethodCall and hands it to the MethodCallHandler the app last registered on a channel of that name (on any
// FlutterView), and returns a MethodChannel.RecordingResult that records the app's reply (success/error/notImplemented;
// replies sent later, e.g. after a network callback, land there too, so idle the loopers before reading it).
// It returns null when no handler is registered under that name.
// Calls the app makes towards Dart (invokeMethod) reach nothing: they are logged, and their Result callback, if any,
// gets notImplemented(), as the engine answers when Dart has no handler.
package io.flutter.plugin.common;

import android.util.Log;
import java.util.HashMap;
import java.util.Map;

public class MethodChannel {
    private static final Map<String, MethodCallHandler> handlers = new HashMap<>();
    private final BinaryMessenger messenger;
    private final String name;

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /** The reply the app gave to a call made through simulateCallFromDart. */
    public static class RecordingResult implements Result {
        public enum Status { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

        public Status status = Status.PENDING;
        public Object result, errorDetails;
        public String errorCode, errorMessage;

        @Override public void success(Object result) { status = Status.SUCCESS; this.result = result; }

        @Override public void error(String code, String message, Object details) {
            status = Status.ERROR;
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
        }

        @Override public void notImplemented() { status = Status.NOT_IMPLEMENTED; }
    }

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        synchronized (handlers) {
            if (handler == null) handlers.remove(name);
            else handlers.put(name, handler);
        }
    }

    public void invokeMethod(String method, Object arguments) { invokeMethod(method, arguments, null); }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Log.i("FlutterStub", "invokeMethod " + name + "." + method + " " + arguments + " (no Dart side)");
        if (callback != null) callback.notImplemented();
    }

    /** Test hook: see the comment at the top of this file. */
    public static RecordingResult simulateCallFromDart(String channelName, String method, Object arguments) {
        MethodCallHandler handler;
        synchronized (handlers) { handler = handlers.get(channelName); }
        if (handler == null) return null;
        RecordingResult result = new RecordingResult();
        handler.onMethodCall(new MethodCall(method, arguments), result);
        return result;
    }

    /** Test hook: forgets every handler. */
    public static void resetAll() {
        synchronized (handlers) {
            handlers.clear();
        }
    }
}
