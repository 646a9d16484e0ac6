/*
 * Mirrors the platform listener fragment for the support-library Fragment, passing onStart,
 * onStop, onDestroyView and onDestroy to a LifecycleListener after the superclass runs. The
 * listener must be set before the fragment starts, since each callback uses it without a null
 * check.
 */
package com.app.hubert.guide.lifecycle;

import android.support.v4.app.Fragment;

import guide.listener.LifecycleListener;
import guide.util.LogUtils;

/**
 * Add a dummy fragment to get lifecyle info.
 */
public class V4ListenerFragment extends Fragment {

    public LifecycleListener listener;


    public void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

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
