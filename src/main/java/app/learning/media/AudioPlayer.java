/*
 * Wraps an Android MediaPlayer that plays one audio source at a time. Setting a source, or calling
 * load, throws away the current player and builds a new one. It then starts asynchronous
 * preparation and registers a prepared callback. That callback starts playback and forwards
 * completion to the optional listener. Playback therefore begins only after preparation finishes,
 * not when the call returns.
 */
package app.learning.media;

import android.media.MediaPlayer;
import android.os.PowerManager;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;

public class AudioPlayer {
    /**
     * Replaced by a new instance on each reset, so a reference held elsewhere can point to a
     * released player.
     */
    public MediaPlayer mPlayer;
    public AudioPlayer.CompletionListener mListener;
    public String audioSource;

    public AudioPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(false);
        mPlayer.setWakeMode(Utils.getApp(), PowerManager.PARTIAL_WAKE_LOCK);
    }

    private String getAudioSource() {
        // A null source becomes an empty string before it reaches setDataSource.
        return audioSource == null ? "" : audioSource;
    }

    public void load() {
        // Starts from a new player so that the stored source can be set and prepared again.
        reset();
        try {
            mPlayer.setDataSource(getAudioSource());
            mPlayer.prepareAsync();
            play();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setListener(AudioPlayer.CompletionListener listener) {
        mListener = listener;
    }

    public interface CompletionListener {
        void onCompletion(MediaPlayer mediaPlayer);
    }

    private void reset() {
        if (null != mPlayer) {
            try {
                // MediaPlayer.stop throws IllegalStateException in states such as idle. It is
                // caught here so that reset and release still run.
                mPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mPlayer.reset();
            mPlayer.release();
        }
        mPlayer = null;
        mPlayer = new MediaPlayer();
        mPlayer.setWakeMode(Utils.getApp(), PowerManager.PARTIAL_WAKE_LOCK);
        // Returning true marks an error as handled, so MediaPlayer does not also call the
        // completion listener afterwards.
        mPlayer.setOnErrorListener((mediaPlayer, i, i1) -> true);
    }

    public void play() {
        mPlayer.setOnPreparedListener(mediaPlayer -> {
            mPlayer = mediaPlayer;
            mPlayer.start();
            // The listener field is read when playback completes, so a listener set after play()
            // still receives the event.
            mPlayer.setOnCompletionListener(mediaPlayer1 -> {
                if (null != mListener) {
                    mListener.onCompletion(mediaPlayer1);
                }
            });
        });
    }

    public void stop() {
        if (null != mPlayer) {
            try {
                mPlayer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void release() {
        try {
            mPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPlayer.release();
    }

    /**
     * Stores the source and starts preparing it at once, so playback begins as soon as it is
     * ready. Returns this so calls can be chained.
     */
    public AudioPlayer setAudioSource(String audioSource) {
        this.audioSource = audioSource;
        reset();
        try {
            mPlayer.setDataSource(this.audioSource);
            mPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        play();

        return this;
    }
}
