/*
 * Debounced Butter Knife click listener that passes the clicked view to
 * MainActivity.onViewClicked, so the activity can tell which bound view fired. It behaves the same
 * as MainViewClickListener.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.business.MainActivity_ViewBinding;

public class MainViewAltClickListener extends DebouncingOnClickListener {

    public final MainActivity_ViewBinding binding;
    public final MainActivity activity;

    public MainViewAltClickListener(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
