/*
 * Debounced Butter Knife click listener that forwards the clicked view to
 * SimpleWordsActivity.onViewClicked, after the base class has dropped rapid repeat clicks.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.SimpleWordsActivity;
import com.syritra.jgdc.business.SimpleWordsActivity_ViewBinding;

public class SimpleWordsClickListener extends DebouncingOnClickListener{

    public final SimpleWordsActivity_ViewBinding binding;
    public final SimpleWordsActivity activity;

    public SimpleWordsClickListener(SimpleWordsActivity_ViewBinding binding, SimpleWordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
