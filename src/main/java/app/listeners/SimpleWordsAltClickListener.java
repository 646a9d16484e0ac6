/*
 * Debounced Butter Knife click listener that hands the clicked view to
 * SimpleWordsActivity.onViewClicked. It behaves the same as SimpleWordsClickListener.
 */
package app.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.SimpleWordsActivity;
import com.syritra.jgdc.business.SimpleWordsActivity_ViewBinding;

public class SimpleWordsAltClickListener extends DebouncingOnClickListener {

    public final SimpleWordsActivity_ViewBinding binding;
    public final SimpleWordsActivity activity;

    public SimpleWordsAltClickListener(SimpleWordsActivity_ViewBinding binding, SimpleWordsActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
