/*
 * Gives every RecyclerView item the same right and bottom offset and no left or top offset;
 * ShareDialog sets one of the two to zero, depending on the layout.
 */
package com.welmelia.sharedialog;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ShareDialogItemDecoration extends RecyclerView.ItemDecoration {
    public int rightSpacing;
    public int bottomSpacing;

    public ShareDialogItemDecoration(int rightSpacing,int bottomSpacing) {
        this.rightSpacing = rightSpacing;
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, rightSpacing,bottomSpacing);
    }
}
