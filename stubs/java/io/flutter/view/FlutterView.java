// Stand-in for Flutter's old (v1) embedding, FlutterView (Flutter SDK, no Maven artifact): an empty SurfaceView with no
// engine behind it. Its first-frame listeners are called once the view is attached to a window. Channels opened on it
// are reached from tests through MethodChannel.simulateCallFromDart (see MethodChannel).
package io.flutter.view;

import android.content.Context;
import android.view.SurfaceView;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.ArrayList;
import java.util.List;

public class FlutterView extends SurfaceView implements BinaryMessenger {
    private final List<FirstFrameListener> firstFrameListeners = new ArrayList<>();
    private final String route;
    private boolean firstFrameShown;

    public interface FirstFrameListener {
        void onFirstFrame();
    }

    public FlutterView(Context context, String route) {
        super(context);
        this.route = route;
    }

    public String getRoute() { return route; }

    public void addFirstFrameListener(FirstFrameListener listener) {
        firstFrameListeners.add(listener);
        if (firstFrameShown) post(listener::onFirstFrame);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> {
            if (firstFrameShown) return;
            firstFrameShown = true;
            for (FirstFrameListener l : new ArrayList<>(firstFrameListeners)) l.onFirstFrame();
        });
    }
}
