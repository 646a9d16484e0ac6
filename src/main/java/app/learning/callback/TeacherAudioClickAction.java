/*
 * Routes debounced clicks to TeacherAudioActivity.onViewClicked with the clicked view; the stored
 * view binding is not read by this class.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity_ViewBinding;

public class TeacherAudioClickAction extends DebouncingOnClickListener {

    public final TeacherAudioActivity_ViewBinding binding;
    public final TeacherAudioActivity teacherAudioActivity;

    public TeacherAudioClickAction(TeacherAudioActivity_ViewBinding binding, TeacherAudioActivity teacherAudioActivity) {
        this.binding = binding;
        this.teacherAudioActivity = teacherAudioActivity;
    }

    /**
     * DebouncingOnClickListener drops taps that repeat within its window, so a quick double tap
     * reaches onViewClicked once.
     */
    @Override
    public void doClick(View p) {
        teacherAudioActivity.onViewClicked(p);
    }
}
