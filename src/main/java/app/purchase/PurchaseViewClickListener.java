/*
 * Forwards debounced clicks on a bound purchase-screen view to PurchaseActivity.onViewClicked with
 * the clicked View; quick repeat clicks are filtered by the parent class before doClick.
 */
package app.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.purchase.PurchaseActivity;
import com.syritra.jgdc.business.purchase.PurchaseActivity_ViewBinding;

public class PurchaseViewClickListener extends DebouncingOnClickListener {

    public final PurchaseActivity_ViewBinding binding;
    public final PurchaseActivity                   activity;

    public PurchaseViewClickListener(PurchaseActivity_ViewBinding binding, PurchaseActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
