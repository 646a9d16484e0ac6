/*
 * Debounced Butter Knife click listener that forwards the clicked view to
 * MainActivity.onViewClicked. The base class drops rapid repeat clicks before doClick runs.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.MainActivity_ViewBinding;

public class MainViewClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainViewClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
