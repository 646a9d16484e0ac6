/*
 * Relays debounced clicks from the ButterKnife binding to the remembering view's onViewClicked.
 */
package app.learning.callback2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.learning.widget.Remembering;
import com.syritra.jgdc.business.learning.widget.Remembering_ViewBinding;

public class RememberingClick extends DebouncingOnClickListener {
    public RememberingClick(Remembering_ViewBinding rememberingViewbinding, Remembering remember) {
        this.binding = rememberingViewbinding;
        remembering = remember;
    }

    public final Remembering_ViewBinding binding;

    public final Remembering remembering;

    /**
     * The clicked view is not passed on, so the target cannot tell which bound view was tapped;
     * debouncing drops fast repeat taps.
     */
    @Override
    public void doClick(View view) {
        this.remembering.onViewClicked();
    }
}
