/*
 * Debounced click handler for a bound view on the purchase screen that forwards each accepted
 * click, with its View, to PurchaseActivity.onViewClicked, where the activity picks the action.
 */
package app.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.business.purchase.PurchaseActivity_ViewBinding;

public class PurchaseSubmitClickListener extends DebouncingOnClickListener {

    public final PurchaseActivity_ViewBinding binding;
    public final PurchaseActivity                   activity;

    public PurchaseSubmitClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
