package app.learning.callback2;

import com.syritra.jgdc.business.learning.widget.Recording;

public class RecordingSpan extends ClickableAnimatedSpan {

    public final Recording recording;

    /**
     * 局中展示
     *
     * @param recording the widget notified on click.
     * @param drawable the drawable to use for this span.
     */
    public RecordingSpan(Recording recording, GifDrawable drawable, boolean show) {
        super(drawable, show);
        this.recording = recording;
    }

    /**
     * The base class toggles the animation first. The recording widget's listener is then told of
     * the span click, if one is set.
     */
    @Override
    public void onClick() {
        super.onClick();
        if (recording.mListener != null) {
            recording.mListener.onRetry();
        }
    }
}
