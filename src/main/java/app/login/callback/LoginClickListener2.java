/*
 * Passes clicks on a bound login screen view to LoginActivity.onViewClicked, which receives the
 * clicked view.
 */
package app.login.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.business.login.LoginActivity_ViewBinding;

public class LoginClickListener2 extends DebouncingOnClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    //构造方法
    public LoginClickListener2(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view goes along so the activity can pick the action; the ButterKnife base class
        // drops a repeat click that arrives before the previous one has been handled.
        activity.onViewClicked(view);
    }
}
