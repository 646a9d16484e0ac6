package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Remembering;

public class RememberingSpan extends ClickableAnimatedSpan {

    public final Remembering remembering;

    /**
     * 局中展示
     *
     * @param remembering the widget notified on click.
     * @param drawable the drawable to use for this span.
     */
    public RememberingSpan(Remembering remembering, GifDrawable drawable, boolean show) {
        super(drawable, show);
        this.remembering = remembering;
    }

    /**
     * The base class toggles the animation first. The remembering widget's listener then gets
     * onPlaybackChanged(true), if a listener is set.
     */
    @Override
    public void onClick() {
        super.onClick();
        if (Remembering.getListenerOf(remembering) != null) {
            Remembering.getListenerOf(remembering).onPlaybackChanged(true);
        }
    }
}
