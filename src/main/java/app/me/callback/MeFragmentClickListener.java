/*
 * Rapid-click listener for MeFragment. It ignores the clicked view and calls the fragment's
 * blankHook whenever the RapidClickListener base invokes onRapidClick.
 */
package app.me.callback;

import android.view.View;

import com.syritra.jgdc.business.me.MeFragment;

import app.common2.RapidClickListener;

public class MeFragmentClickListener extends RapidClickListener {

    public final MeFragment fragment;

    public MeFragmentClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRapidClick(View view) {
        fragment.blankHook();
    }
}
