package com.syritra.jgdc.business.reading.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class HorizontalNoScrollManager extends LinearLayoutManager {
    public RecyclerView recyclerView;

    public HorizontalNoScrollManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    /**
     * @return Whether RecyclerView can scroll horizontally
     */
    @Override
    public boolean canScrollHorizontally() {
        // Only the smooth scrolls of the previous and next buttons move the pages; a swipe does not.
        return isSmoothScrolling()
                || (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_SETTLING);
    }
}
