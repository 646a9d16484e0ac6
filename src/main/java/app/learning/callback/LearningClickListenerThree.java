/*
 * Forwards a click on a view bound through LearningFragment_ViewBinding to the fragment's
 * onViewClicked. The ButterKnife base class drops repeat clicks that arrive before the last one is
 * handled.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.LearningFragment;
import com.syritra.jgdc.business.learning.LearningFragment_ViewBinding;

public class LearningClickListenerThree extends DebouncingOnClickListener {

    public final LearningFragment_ViewBinding binding;
    public final LearningFragment fragment;

    public LearningClickListenerThree(LearningFragment_ViewBinding binding, LearningFragment
            fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Passes the clicked view itself, so the fragment's one shared handler can tell which
        // bound view fired.
        fragment.onViewClicked(view);
    }

}
