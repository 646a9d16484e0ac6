/*
 * Forwards each debounced click on the cancellation feedback screen to the activity's
 * onViewClicked, passing the clicked view along unchanged.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.CancellationAccountFeedbackActivity;
import com.syritra.jgdc.business.me.CancellationAccountFeedbackActivity_ViewBinding;

public class CancellationFeedbackClickListener extends DebouncingOnClickListener {

    public final CancellationAccountFeedbackActivity_ViewBinding binding;
    public final CancellationAccountFeedbackActivity activity;

    public CancellationFeedbackClickListener(CancellationAccountFeedbackActivity_ViewBinding binding,
        CancellationAccountFeedbackActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class drops repeat clicks that arrive before it re-enables itself, and
     * only then calls doClick.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
