/*
 * Forwards each debounced subscribe click to ReadingExplanationFragment.onViewClicked, holding the
 * fragment and its generated binding as final references.
 */
package app.shared.core.business.reading.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.reading.fragment.ReadingExplanationFragment;
import com.syritra.jgdc.business.reading.fragment.ReadingExplanationFragment_ViewBinding;

/**
 * Passes clicks on btn_go_subscribe to the fragment's onViewClicked; the debouncing base class
 * drops rapid repeats.
 */
public class SubscribeClickListener extends DebouncingOnClickListener {
    public final ReadingExplanationFragment_ViewBinding binding;
    public final ReadingExplanationFragment fragment;

    public SubscribeClickListener(ReadingExplanationFragment_ViewBinding binding, ReadingExplanationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        // The clicked view is not passed on, since the fragment's onViewClicked takes no argument,
        // so this listener can serve only the one button.
        fragment.onViewClicked();
    }
}
