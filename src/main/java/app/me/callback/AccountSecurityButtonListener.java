/*
 * Sends taps on a bound view of the account security screen to the activity's onViewClicked,
 * passing the tapped view so the activity can tell which control fired. The ButterKnife base class
 * filters rapid repeat clicks before doClick runs.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.AccountSecurityActivity;
import com.syritra.jgdc.business.me.AccountSecurityActivity_ViewBinding;

public class AccountSecurityButtonListener extends DebouncingOnClickListener {
    public final AccountSecurityActivity_ViewBinding binding;
    public final AccountSecurityActivity activity;

    public AccountSecurityButtonListener(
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
