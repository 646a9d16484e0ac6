/*
 * Forwards each debounced click on the me fragment to the fragment's onViewClicked, passing the
 * clicked view.
 */
package app.me.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.syritra.jgdc.business.me.MeFragment;
import com.syritra.jgdc.business.me.MeFragment_ViewBinding;

public class MeFragmentClickListener3 extends DebouncingOnClickListener {

    public final MeFragment_ViewBinding binding;
    public final MeFragment fragment;

    public MeFragmentClickListener3(MeFragment_ViewBinding binding, MeFragment fragment) {
        super();
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * The ButterKnife base class filters rapid repeat clicks before doClick runs.
     */
    @Override
    public void doClick(View v) {
        fragment.onViewClicked(v);
    }
}
