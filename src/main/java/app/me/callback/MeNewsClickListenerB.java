/*
 * Debounced listener that opens a fixed news page in H5Activity from the fragment's context. The
 * constructor's interval goes to the DebouncingClickListener base, and the only difference from
 * MeNewsClickListenerA is the page address.
 */
package app.me.callback;

import android.support.annotation.NonNull;

import android.view.View;

import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.me.MeFragment;

import app.common2.click.DebouncingClickListener;

public class MeNewsClickListenerB extends DebouncingClickListener {

    public final MeFragment fragment;

    public MeNewsClickListenerB(MeFragment fragment, int debouncingTime) {
        super(debouncingTime);
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View v) {
        // getContext() returns null while the fragment is detached, so this click should only
        // arrive while the fragment is attached.
        H5Activity.open(fragment.getContext(), "https://news-static.example/news.html?key=201908-iTjSPEYACFJJ");
    }
}
