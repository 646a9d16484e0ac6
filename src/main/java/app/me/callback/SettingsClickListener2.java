/*
 * Passes clicks on a bound settings view to SettingsActivity.onViewClicked, which receives the
 * clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.SettingsActivity;
import com.syritra.jgdc.business.me.SettingsActivity_ViewBinding;

public class SettingsClickListener2 extends DebouncingOnClickListener {
    public final SettingsActivity_ViewBinding binding;
    public final SettingsActivity activity;

    //构造方法
    public SettingsClickListener2(SettingsActivity_ViewBinding binding, SettingsActivity activity) {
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
