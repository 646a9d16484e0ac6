/*
 * Routes a debounced tap on a teacher audio view to the view's onViewClicked.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.TeacherAudioView;
import com.syritra.jgdc.business.learning.widget.TeacherAudioView_ViewBinding;

public class TeacherAudioTapListener extends DebouncingOnClickListener {
    public final TeacherAudioView_ViewBinding binding;
    public final TeacherAudioView teacherAudioView;

    public TeacherAudioTapListener(TeacherAudioView_ViewBinding binding, TeacherAudioView teacherAudioView) {
        this.binding = binding;
        this.teacherAudioView = teacherAudioView;
    }

    /**
     * Each tap allowed through by ButterKnife's debounce is handed over with the tapped view, and
     * this listener keeps no state of its own.
     */
    @Override
    public void doClick(View view) {
        teacherAudioView.onViewClicked(view);
    }
}
