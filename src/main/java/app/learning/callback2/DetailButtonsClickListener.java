/*
 * Forwards a click on a detail buttons view to the buttons' onViewClicked, with ButterKnife's
 * DebouncingOnClickListener dropping rapid repeat clicks.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.business.learning.widget.DetailButtons_ViewBinding;

public class DetailButtonsClickListener extends DebouncingOnClickListener {
    public final DetailButtons_ViewBinding binding;
    public final DetailButtons buttons;

    public DetailButtonsClickListener(DetailButtons_ViewBinding binding, DetailButtons buttons) {
        this.binding = binding;
        this.buttons = buttons;
    }

    /**
     * The clicked view is passed on, so one handler can tell apart the views sharing this
     * listener.
     */
    @Override
    public void doClick(View view) {
        buttons.onViewClicked(view);
    }
}
