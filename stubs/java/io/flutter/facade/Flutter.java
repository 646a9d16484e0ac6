// Stand-in for Flutter's old (v1) add-to-app facade (Flutter SDK, no Maven artifact): createView gives an empty FlutterView; tests reach the app's channel handlers through MethodChannel.simulateCallFromDart (see MethodChannel.java).
package io.flutter.facade;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.util.Log;
import io.flutter.view.FlutterView;

public final class Flutter {
    public static FlutterView createView(Activity activity, Lifecycle lifecycle, String initialRoute) {
        Log.i("FlutterStub", "createView route=" + initialRoute + " (no Flutter engine)");
        return new FlutterView(activity, initialRoute);
    }
}
