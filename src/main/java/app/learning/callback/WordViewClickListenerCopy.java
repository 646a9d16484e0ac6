/*
 * Forwards a click on a view bound through WordActivity_ViewBinding to the activity's
 * onViewClicked. The ButterKnife base class drops repeat clicks that arrive before the last one is
 * handled.
 */
package app.learning.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.business.learning.WordActivity_ViewBinding;

public class WordViewClickListenerCopy extends DebouncingOnClickListener {

    public final WordActivity_ViewBinding binding;
    public final WordActivity activity;

    public WordViewClickListenerCopy(WordActivity_ViewBinding binding, WordActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on, so the activity can tell which bound view fired.
        activity.onViewClicked(view);
    }

}
