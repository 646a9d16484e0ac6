/*
 * Second forwarder of debounced clicks on the redeem screen to the activity's onViewClicked with
 * the clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.RedeemActivity;
import com.syritra.jgdc.business.me.RedeemActivity_ViewBinding;

public class RedeemClickListener2 extends DebouncingOnClickListener {

    public final RedeemActivity_ViewBinding binding;
    public final RedeemActivity activity;

    public RedeemClickListener2(RedeemActivity_ViewBinding binding, RedeemActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The ButterKnife base class drops rapid repeat clicks before calling doClick.
     */
    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
