/*
 * Reacts to audio focus changes during video playback. A permanent loss releases all videos, a
 * transient loss pauses the current player if it is playing, and gaining focus or ducking changes
 * nothing.
 */
package video.player;

import android.media.AudioManager;
import android.util.Log;

import cn.jzvd.Jzvd;

public final class VideoAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                Jzvd.releaseAllVideos();
                Log.d("JZVD", "AUDIOFOCUS_LOSS [" + this.hashCode() + "]");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                try {
                    Jzvd jzvd = JzvdManager.getCurrentJzvd();
                    if (jzvd != null && jzvd.state == Jzvd.STATE_PLAYING) {
                        // Clicking the start button of a playing player pauses it, and because the
                        // gain case does nothing, playback does not resume when focus returns.
                        jzvd.startButton.performClick();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                Log.d("JZVD", "AUDIOFOCUS_LOSS_TRANSIENT [" + this.hashCode() + "]");
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
        }
    }
}
