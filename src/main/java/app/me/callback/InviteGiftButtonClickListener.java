/*
 * Sends taps on a bound invite gift view to the activity's onViewClicked with the tapped view, so
 * the activity decides per view. The ButterKnife base class drops rapid repeat clicks first.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.business.me.InviteGiftActivity_ViewBinding;

public class InviteGiftButtonClickListener extends DebouncingOnClickListener {
    public final InviteGiftActivity_ViewBinding binding;
    public final InviteGiftActivity activity;

    public InviteGiftButtonClickListener(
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
