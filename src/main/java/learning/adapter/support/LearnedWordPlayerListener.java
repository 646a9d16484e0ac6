/*
 * An AudioPlayer.CompletionListener that keeps a reference to a LearnedWordAdapter and receives
 * the MediaPlayer when playback completes.
 */
package learning.adapter.support;

import android.media.MediaPlayer;

import app.learning.media.AudioPlayer;

import com.syritra.jgdc.business.learning.adapter.LearnedWordAdapter;

public class LearnedWordPlayerListener implements AudioPlayer.CompletionListener {

    public final LearnedWordAdapter adapter;

    public LearnedWordPlayerListener(LearnedWordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

}
