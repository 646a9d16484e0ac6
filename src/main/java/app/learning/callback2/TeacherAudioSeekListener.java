/*
 * Connects the teacher audio seek bar to the view and its player. Each progress change updates the
 * position label and raises the view's furthest-reached percentage. Starting a drag stops the
 * player's progress updates, and releasing the bar seeks the player to the bar's position.
 */
package app.learning.callback2;

import android.widget.SeekBar;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.learning.widget.TeacherAudioView;

public class TeacherAudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TeacherAudioView teacherAudioView;

    public TeacherAudioSeekListener(TeacherAudioView teacherAudioView) {
        this.teacherAudioView = teacherAudioView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is split into progress / 60 and progress % 60 for the duration string, so a
        // progress of 125 gives 2 and 5.
        teacherAudioView.mTvCurrPos.setText(String.format(teacherAudioView.getContext().getString(R.string.reading_duration), progress / 60, progress % 60));

        if (teacherAudioView.mSeekProgress != null && teacherAudioView.mSeekProgress.getMax() != 0) {
            // The percentage is an integer share of the bar's max, so 30 of 120 gives 25. A max of
            // 0 is skipped to avoid dividing by zero, and the stored value only ever grows.
            int percent = progress * 100 / teacherAudioView.mSeekProgress.getMax();
            if (percent > TeacherAudioView.getLastProgress(teacherAudioView)) {
                TeacherAudioView.setLastProgress(teacherAudioView, percent);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        TeacherAudioView.getPlayer(teacherAudioView).stopProgressUpdates();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TeacherAudioView.getPlayer(teacherAudioView).seekTo(seekBar.getProgress());
    }
}
