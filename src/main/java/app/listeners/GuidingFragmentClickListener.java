/*
 * Butter Knife click listener for a bound view of the guiding fragment. The debouncing base class
 * drops rapid repeat clicks, and doClick calls the fragment's onViewClicked without passing the
 * view on.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.GuidingActivity;
import com.syritra.jgdc.business.GuidingActivity$GuidingFragment_ViewBinding;

public class GuidingFragmentClickListener extends DebouncingOnClickListener {

    public final GuidingActivity$GuidingFragment_ViewBinding binding;
    public final GuidingActivity.GuidingFragment activity;

    public GuidingFragmentClickListener(GuidingActivity$GuidingFragment_ViewBinding binding, GuidingActivity.GuidingFragment activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
