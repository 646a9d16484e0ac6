// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): loadmore.SimpleLoadMoreView, built in code (no layout).
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class SimpleLoadMoreView extends LoadMoreView {
    private static final int LOADING = View.generateViewId(), FAIL = View.generateViewId(), END = View.generateViewId();

    @Override
    public int getLayoutId() {
        // Returns 0 in this stub, unlike the library's SimpleLoadMoreView, which returns the id of
        // its own load-more layout resource; here the loading, failed and end views are built in
        // code by createView instead.
        return 0;
    }

    @Override
    public View createView(ViewGroup parent) {
        FrameLayout root = new FrameLayout(parent.getContext());
        int h = (int) (40 * parent.getResources().getDisplayMetrics().density);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h));
        LinearLayout loading = new LinearLayout(parent.getContext());
        loading.setId(LOADING);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(parent.getContext()), new LinearLayout.LayoutParams(h / 2, h / 2));
        TextView text = new TextView(parent.getContext());
        text.setText("Loading...");
        loading.addView(text);
        root.addView(loading, new FrameLayout.LayoutParams(-1, -1));
        root.addView(label(parent, FAIL, "Load failed, tap to retry"), new FrameLayout.LayoutParams(-1, -1));
        root.addView(label(parent, END, "No more data"), new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    private static TextView label(ViewGroup parent, int id, String s) {
        TextView t = new TextView(parent.getContext());
        t.setId(id);
        t.setGravity(Gravity.CENTER);
        t.setText(s);
        return t;
    }

    @Override
    protected int getLoadingViewId() {
        return LOADING;
    }

    @Override
    protected int getLoadFailViewId() {
        return FAIL;
    }

    @Override
    protected int getLoadEndViewId() {
        return END;
    }
}
