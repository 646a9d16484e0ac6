/*
 * Sends clicks on the bound invite card view to InviteCardActivity.onViewClicked, which takes no
 * argument, so the clicked view is not passed on.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.InviteCardActivity;
import com.syritra.jgdc.business.me.InviteCardActivity_ViewBinding;

public class InviteCardClickListener extends DebouncingOnClickListener {
    public final InviteCardActivity_ViewBinding binding;
    public final InviteCardActivity activity;

    //构造方法
    public InviteCardClickListener(InviteCardActivity_ViewBinding binding, InviteCardActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The ButterKnife base class drops a repeat click that arrives before the previous one has
        // been handled.
        activity.onViewClicked();
    }
}
