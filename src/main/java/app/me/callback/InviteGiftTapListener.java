/*
 * Sends taps on an invite gift view to the activity's onViewClicked with that view, which the
 * activity uses to pick the action. The ButterKnife base class filters rapid repeat clicks before
 * doClick.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.business.me.InviteGiftActivity_ViewBinding;

public class InviteGiftTapListener extends DebouncingOnClickListener {
    public final InviteGiftActivity_ViewBinding binding;
    public final InviteGiftActivity activity;

    public InviteGiftTapListener(
            InviteGiftActivity_ViewBinding binding,
            InviteGiftActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
