package app.words.core.business.reading.player;

import com.syritra.jgdc.business.reading.fragment.ReadingOriginFragment;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;

/**
 * Turns the audio view's next / previous buttons into the fragment's NEXT / PREVIOUS uris, which
 * the host (the radio detail page) answers by loading the neighbouring lesson.
 */
public class AudioChangeCallback implements ReadingAudioView.ChangeCallback {
    public final ReadingOriginFragment fragment;

    public AudioChangeCallback(ReadingOriginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        fragment.openUri(ReadingOriginFragment.NEXT_URI);
    }

    @Override
    public void onPrevious() {
        fragment.openUri(ReadingOriginFragment.PREVIOUS_URI);
    }
}
