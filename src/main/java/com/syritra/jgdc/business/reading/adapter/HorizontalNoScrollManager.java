package com.syritra.jgdc.business.reading.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class HorizontalNoScrollManager extends LinearLayoutManager {
    public HorizontalNoScrollManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
    }

    /**
     * @return Whether RecyclerView can scroll horizontally
     */
    @Override
    public boolean canScrollHorizontally() {
        return super.canScrollHorizontally();
    }
}
