/*
 * Keeps the audio view's time label and furthest-reached percentage in step with its seek bar. It
 * halts the player's progress updates while the user drags, then seeks the player on release,
 * capping the position while the view is locked.
 */
package app.reading.audio;

import android.widget.SeekBar;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.reading.widget.ReadingAudioView;

public class ReadingAudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ReadingAudioView readingAudioView;

    public ReadingAudioSeekListener(ReadingAudioView readingAudioView) {
        this.readingAudioView = readingAudioView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is treated as seconds and split into minutes and seconds, e.g. 125 gives 2 and
        // 5.
        readingAudioView.mTvCurrPos.setText(String.format(readingAudioView.getContext().getString(R.string.reading_duration),
                progress / 60, progress % 60));
        // Skipping a zero max avoids division by zero; the stored percentage only ever rises, e.g.
        // progress 90 of max 300 gives 30.
        if (readingAudioView.mSeekProgress != null && readingAudioView.mSeekProgress.getMax() != 0) {
            int percent = progress * 100 / readingAudioView.mSeekProgress.getMax();
            if (percent > readingAudioView.maxProgressPercentage) {
                readingAudioView.maxProgressPercentage = percent;
            }
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        readingAudioView.mPlayer.stopProgressUpdates();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // When locked, seeking past 180 seconds is clamped to 180 seconds (seekTo takes seconds)
        if (readingAudioView.isLocked && seekBar.getProgress() > 180) {
            readingAudioView.mPlayer.seekTo(180L);
        } else {
            readingAudioView.mPlayer.seekTo(seekBar.getProgress());
        }
    }
}
