/*
 * Debounced click handler for a view bound on the purchase screen; each accepted click is passed
 * with its View to PurchaseActivity.onViewClicked, so the activity can tell which view was tapped.
 */
package app.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.business.purchase.PurchaseActivity_ViewBinding;

public class PurchaseBackClickListener extends DebouncingOnClickListener {

    public final PurchaseActivity_ViewBinding binding;
    public final PurchaseActivity                   activity;

    public PurchaseBackClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
