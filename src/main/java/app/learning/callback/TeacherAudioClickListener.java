/*
 * Hands debounced clicks to TeacherAudioActivity.onViewClicked with the clicked view; the view
 * binding is kept but unused here.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.TeacherAudioActivity;
import com.syritra.jgdc.business.learning.TeacherAudioActivity_ViewBinding;

public class TeacherAudioClickListener extends DebouncingOnClickListener {

    public final TeacherAudioActivity_ViewBinding binding;
    public final TeacherAudioActivity teacherAudioActivity;

    public TeacherAudioClickListener(TeacherAudioActivity_ViewBinding binding, TeacherAudioActivity teacherAudioActivity) {
        this.binding = binding;
        this.teacherAudioActivity = teacherAudioActivity;
    }

    /**
     * Taps arriving inside DebouncingOnClickListener's window are dropped, so only one of a rapid
     * series reaches onViewClicked.
     */
    @Override
    public void doClick(View p) {
        teacherAudioActivity.onViewClicked(p);
    }
}
