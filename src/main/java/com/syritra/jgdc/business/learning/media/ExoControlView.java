/*
 * Wraps a SimpleExoPlayer with a centred play/pause button and a corner full-screen button, both
 * 48dp square. The play button flips the player's play-when-ready flag, and the icon is then read
 * back from that flag. The view registers no player listener, so the icon changes only through the
 * constructor, setPlayer, a play tap or an outside call to updatePlayButton. A full-screen tap is
 * dropped while no listener is set.
 */
package com.syritra.jgdc.business.learning.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Controls shown over an ExoPlayerView: a play/pause button in the middle and a full-screen
 * button in the bottom right corner. The full-screen button only reports the tap to its listener.
 */
public class ExoControlView extends FrameLayout implements View.OnClickListener {

    public interface FullScreenListener {
        void onFullScreenClick();
    }

    public SimpleExoPlayer player;
    public ImageView playButton;
    public ImageView fullScreenButton;
    public FullScreenListener fullScreenListener;

    public ExoControlView(Context context) {
        this(context, null);
    }

    public ExoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp in pixels, truncated by the cast; at density 2.0 this is 96 px.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        playButton = new ImageView(context);
        playButton.setOnClickListener(this);
        addView(playButton, new LayoutParams(size, size, Gravity.CENTER));
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setOnClickListener(this);
        addView(fullScreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        // No player is bound yet, so this always shows the play icon.
        updatePlayButton();
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        updatePlayButton();
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    /**
     * Shows "pause" while the player wants to play, "play" otherwise (also without a player).
     */
    public void updatePlayButton() {
        // A missing player counts as not playing, so the button offers play.
        boolean playing = player != null && player.getPlayWhenReady();
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onClick(View v) {
        if (v == playButton) {
            if (player != null) {
                // Flips the wish to play rather than reading playback state, so a tap while
                // buffering still turns a pending play into pause.
                player.setPlayWhenReady(!player.getPlayWhenReady());
            }
            // Runs even with no player, keeping the icon in line with the flag read above.
            updatePlayButton();
        } else if (v == fullScreenButton && fullScreenListener != null) {
            // Only reports the tap; any layout change is left to the listener.
            fullScreenListener.onFullScreenClick();
        }
    }
}
