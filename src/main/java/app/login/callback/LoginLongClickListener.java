/*
 * Routes a long press on a login screen view to LoginActivity.onViewLongClicked and returns its
 * answer unchanged; a true result tells Android the press was consumed, so no ordinary click
 * follows it.
 */
package app.login.callback;

import android.view.View;

import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.business.login.LoginActivity_ViewBinding;

public class LoginLongClickListener implements View.OnLongClickListener {
    public final LoginActivity_ViewBinding binding;
    public final LoginActivity activity;

    public LoginLongClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        return activity.onViewLongClicked(view);
    }
}
