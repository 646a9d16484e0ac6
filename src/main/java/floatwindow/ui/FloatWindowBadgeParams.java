/*
 * Mutable holder for a badge's width, height and four margins, set one at a time or together
 * through setLayout and turned into FrameLayout parameters by createLayoutParams. No value is
 * checked, so zero or negative numbers go straight into the layout.
 */
package floatwindow.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import app.util.ScreenUtils;

public class FloatWindowBadgeParams {
    public int width;
    public int height;
    public int rightMargin;
    public int leftMargin;
    public int topMargin;
    public int bottomMargin;

    // Sizes and margins are stored in dp and converted to pixels here
    public FrameLayout.LayoutParams createLayoutParams(Context context) {
        // Gravity.RIGHT | Gravity.TOP pins the badge to the parent's top-right corner, so under
        // FrameLayout's gravity handling rightMargin and topMargin are the offsets that move it;
        // left and bottom margins are still copied.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ScreenUtils.dpToPx(context, this.getWidth()), ScreenUtils.dpToPx(context, this.getHeight()), Gravity.RIGHT | Gravity.TOP);
        layoutParams.rightMargin = ScreenUtils.dpToPx(context, this.getRightMargin());
        layoutParams.leftMargin = ScreenUtils.dpToPx(context, this.getLeftMargin());
        layoutParams.topMargin = ScreenUtils.dpToPx(context, this.getTopMargin());
        layoutParams.bottomMargin = ScreenUtils.dpToPx(context, this.getBottomMargin());
        return layoutParams;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    /**
     * Argument order is width, height, right, left, top, bottom, with right before left, so
     * swapping those two arguments moves the badge away from the right edge.
     */
    public void setLayout(int width, int height, int rightMargin, int leftMargin, int topMargin, int bottomMargin) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setBottomMargin(int bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    public int getBottomMargin() {
        return this.bottomMargin;
    }

    public int getLeftMargin() {
        return this.leftMargin;
    }

    public int getRightMargin() {
        return this.rightMargin;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTopMargin() {
        return this.topMargin;
    }

    @Override
    public String toString() {
        // Prints the stored dp values, not the pixel values createLayoutParams produces.
        return "FloatWindowBadgeParams[" + "width=" + this.width + ",height=" + this.height + ",rightMargin=" + this.rightMargin + ",leftMargin=" + this.leftMargin + ",topMargin=" + this.topMargin + ",bottomMargin=" + this.bottomMargin;
    }
}
