/*
 * Plays a word's pronunciation when its animated phonetic span is tapped, restarting the popup's
 * GIF and handing the pronunciation URL to the shared audio player.
 */
package query.span;

import android.text.TextUtils;

import app.learning.callback2.ClickableAnimatedSpan;
import app.learning.callback2.GifDrawable;

public class PronunciationClick extends ClickableAnimatedSpan
{
    public final QueryWordPopup popup;

    public PronunciationClick(QueryWordPopup popup, GifDrawable gif, boolean gravityCenter)
    {
        super(gif, gravityCenter);
        this.popup = popup;
    }

    @Override
    public void onClick()
    {
        super.onClick();
        // The animation resumes even without a player or data; the audio source is set only when
        // playbackHost, data and a non-empty URL all exist.
        popup.audioPlayer.resume();
        if (popup.playbackHost != null && popup.data != null)
        {
            if (!TextUtils.isEmpty(popup.data.getPronunciationUrl()))
                popup.playbackHost.setAudioSource(popup.data.getPronunciationUrl());
        }


    }
}
