/*
 * Second forwarder of debounced clicks on the cancellation result screen, handing the clicked view
 * to the activity's onViewClicked.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.CancellationAccountResultActivity;
import com.syritra.jgdc.business.me.CancellationAccountResultActivity_ViewBinding;

public class CancellationResultClickListener2 extends DebouncingOnClickListener {

    public final CancellationAccountResultActivity_ViewBinding binding;
    public final CancellationAccountResultActivity activity;

    public CancellationResultClickListener2(CancellationAccountResultActivity_ViewBinding binding,
        CancellationAccountResultActivity activity) {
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
