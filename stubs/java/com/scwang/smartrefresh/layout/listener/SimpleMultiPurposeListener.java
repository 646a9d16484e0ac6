// Stand-in for SmartRefreshLayout 1.1 (not served): listener.SimpleMultiPurposeListener (all callbacks empty).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import e.z.a.a.a.l_2;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override
    public void b(l_2 refreshLayout) {
    }

    @Override
    public void c(l_2 refreshLayout) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
