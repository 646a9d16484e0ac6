/*
 * Debounced ButterKnife click handler for CancellationAccountActivity. Once the base class has
 * filtered out repeated clicks, doClick passes the clicked view to the activity's onViewClicked,
 * so the activity decides the action for each view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.CancellationAccountActivity;
import com.syritra.jgdc.business.me.CancellationAccountActivity_ViewBinding;

public class CancellationAccountViewClickListener extends DebouncingOnClickListener {

    public final CancellationAccountActivity_ViewBinding binding;
    public final CancellationAccountActivity activity;

    public CancellationAccountViewClickListener(CancellationAccountActivity_ViewBinding binding, CancellationAccountActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
