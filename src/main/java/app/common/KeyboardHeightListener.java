package app.common;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View anchorView;
    public final KeyboardUtils.KeyboardListener listener;

    // 屏幕高度监听
    public int lastHeight;
    public Rect rect;
    public boolean keyboardShown;

    public KeyboardHeightListener(final View anchorView, KeyboardUtils.KeyboardListener listener) {
        this.anchorView = anchorView;
        this.listener = listener;

        lastHeight = -1;
        rect = new Rect();
        keyboardShown = false;
    }

    @Override
    public void onGlobalLayout() {
        // rect is reused for every layout pass.
        rect.setEmpty();
        anchorView.getWindowVisibleDisplayFrame(rect);

        // heightDifference is the part of the decor view the visible frame does not cover.
        int visibleHeight = rect.bottom - rect.top;
        int wholeHeight = anchorView.getHeight();
        int heightDifference = wholeHeight - visibleHeight;

        if (lastHeight != heightDifference) {
            // 80% or less visible sets keyboardShown, and the listener gets isHide =
            // !keyboardShown; 1500 of 2000 (0.75) gives isHide false.
            boolean keyboardShown = ((double) visibleHeight / (double) wholeHeight) <= 0.8;

            // Fires only when that state changes; it starts false, so the first layout at or below 80%
            // fires once.
            if (keyboardShown != this.keyboardShown) {
                listener.onKeyboardChanged(heightDifference, !keyboardShown);
                this.keyboardShown = keyboardShown;
            }
        }

        lastHeight = heightDifference;
    }
}
