/*
 * Sends invite gift view clicks to the activity's onViewClicked, passing the clicked view so the
 * activity can tell the controls apart. Rapid repeat clicks are filtered by the ButterKnife base
 * class.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.InviteGiftActivity;
import com.syritra.jgdc.business.me.InviteGiftActivity_ViewBinding;

public class InviteGiftViewClickListener extends DebouncingOnClickListener {
    public final InviteGiftActivity_ViewBinding binding;
    public final InviteGiftActivity activity;

    public InviteGiftViewClickListener(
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
