package com.syritra.jgdc.business.learning.media;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Video area of the word detail: a black frame holding the player's controls (ExoControlView).
 * VideoPlayerController binds the player with setPlayer and sets the full-screen action on
 * getController().
 */
public class ExoPlayerView extends FrameLayout {

    public final ExoControlView controller;

    public ExoPlayerView(Context context) {
        this(context, null);
    }

    public ExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        controller = new ExoControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(SimpleExoPlayer player) {
        controller.setPlayer(player);
    }

    public ExoControlView getController() {
        return controller;
    }

    /**
     * Stops playback at the current position; play resumes from there.
     */
    public void pause() {
        if (controller.player != null) {
            controller.player.setPlayWhenReady(false);
        }
        controller.updatePlayButton();
    }
}
