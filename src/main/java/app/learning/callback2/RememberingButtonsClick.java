/*
 * Connects a ButterKnife binding to the remembering buttons: every debounced click on a bound view
 * goes to the buttons' onViewClicked, along with the clicked view.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.RememberingButtons;
import com.syritra.jgdc.business.learning.widget.RememberingButtons_ViewBinding;

public class RememberingButtonsClick extends DebouncingOnClickListener {
    public RememberingButtonsClick(RememberingButtons_ViewBinding rememberingButtons_viewbinding, RememberingButtons remembering) {
        this.binding = rememberingButtons_viewbinding;
        remembering_link = remembering;
    }

    public final RememberingButtons_ViewBinding binding;

    public final RememberingButtons remembering_link;

    /**
     * ButterKnife's debouncing base calls this only for accepted clicks, so quick repeated taps do
     * not reach the buttons.
     */
    @Override
    public void doClick(View view) {
        remembering_link.onViewClicked(view);
    }
}
