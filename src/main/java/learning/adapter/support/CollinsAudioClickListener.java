/*
 * A clickable animated span for a Collins dictionary entry. A tap first runs the span's own click
 * handling, then points the adapter's media controller at the entry's main sound file.
 */
package learning.adapter.support;

import com.syritra.jgdc.business.learning.adapter.CollinsDictionaryAdapter;
import com.syritra.jgdc.data.bean.CollinsWordDetail;

import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;

public class CollinsAudioClickListener extends ClickableAnimatedSpan {

    public final CollinsDictionaryAdapter adapter;
    public final CollinsWordDetail.AudioBean audio;

    public CollinsAudioClickListener(CollinsDictionaryAdapter adapter, GifDrawable drawable, boolean
            needTop, CollinsWordDetail.AudioBean audio) {
        // The drawable and needTop go unchanged to ClickableAnimatedSpan; only the adapter and
        // audio entry are kept here.
        super(drawable, needTop);
        this.adapter = adapter;
        this.audio = audio;
    }

    @Override
    public void onClick() {
        super.onClick();
        adapter.mMediaController.setAudioSource(audio.getMainSoundFile());
    }

}
