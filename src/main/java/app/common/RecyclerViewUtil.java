/*
 * Applies one fixed setup to a RecyclerView and its linear layout manager.
 */
package app.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView相关Util
 */
public class RecyclerViewUtil {

    public static void setupRecyclerView(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that content changes do not change the view's size. Nested scrolling is turned
        // off, so a scrolling parent handles scrolling.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
