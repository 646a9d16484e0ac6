/*
 * Forwards this platform fragment's start, stop, view-destroy and destroy callbacks to a
 * LifecycleListener, each after the superclass call, and logs start and destroy. setListener must
 * be called before the fragment starts, because every callback calls the listener without a null
 * check.
 */
package com.app.hubert.guide.lifecycle;

import android.app.Fragment;

import guide.listener.LifecycleListener;
import guide.util.LogUtils;

public class ListenerFragment extends Fragment {

    /**
     * Receives every forwarded callback; set through setListener.
     */
    public LifecycleListener listener;


    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    /**
     * fragment的生命周期 onCreate onStart onResume onPause onStop onDestroy
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("onDestroy: ");
        listener.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listener.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("onStart: ");
        listener.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        listener.onStop();
    }

}
