/*
 * Animated clickable span for the remembering view that reports a playback change of false to that
 * view's listener.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Remembering;

public class RememberingDisableClick extends ClickableAnimatedSpan {
    public RememberingDisableClick(Remembering remembering, GifDrawable gifDrawable, boolean clickable) {
        super(gifDrawable, clickable);
        this.remembering = remembering;
    }

    public final Remembering remembering;

    /**
     * The listener is looked up through Remembering's static accessor after the base span's click
     * runs; the call is skipped when it returns null.
     */
    @Override
    public void onClick() {
        super.onClick();
        if (Remembering.getListenerOf(remembering) != null) {
            Remembering.getListenerOf(remembering).onPlaybackChanged(false);
        }
    }
}
