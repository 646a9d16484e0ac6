/*
 * Sends taps on a bound account security view to the activity's onViewClicked with the tapped
 * view, so the activity can branch on which control fired. The ButterKnife base class drops rapid
 * repeat clicks before doClick is reached.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.AccountSecurityActivity;
import com.syritra.jgdc.business.me.AccountSecurityActivity_ViewBinding;

public class AccountSecurityClickListener extends DebouncingOnClickListener {
    public final AccountSecurityActivity_ViewBinding binding;
    public final AccountSecurityActivity activity;

    public AccountSecurityClickListener(
            AccountSecurityActivity_ViewBinding binding,
            AccountSecurityActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
