/*
 * Debounced ButterKnife click handler for a MeFragment view. The base class filters out repeated
 * clicks, then doClick delegates to the fragment's onViewClicked with the clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.MeFragment;
import com.syritra.jgdc.business.me.MeFragment_ViewBinding;

public class MeFragmentViewClickListener6 extends DebouncingOnClickListener {

    public final MeFragment_ViewBinding binding;
    public final MeFragment fragment;

    public MeFragmentViewClickListener6(MeFragment_ViewBinding binding, MeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
