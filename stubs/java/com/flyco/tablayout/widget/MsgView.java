// Stand-in for FlycoTabLayout 2.1 (not served): widget.MsgView, a TextView on a round (or pill) badge background.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {
    private final GradientDrawable mBackground = new GradientDrawable();
    private int mBackgroundColor = Color.parseColor("#F43531");
    private int mStrokeWidth;
    private final int mStrokeColor = Color.WHITE;

    public MsgView(Context context) {
        this(context, null);
    }

    /**
     * No mv_* attributes are read here, whereas the library's MsgView takes its colors, stroke and
     * corner radius from them.
     */
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setBackground(mBackground);
        updateBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
        updateBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = (int) (strokeWidth * getResources().getDisplayMetrics().density);
        updateBackground();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        updateBackground();
    }

    private void updateBackground() {
        mBackground.setColor(mBackgroundColor);
        mBackground.setCornerRadius(getHeight() / 2f);
        mBackground.setStroke(mStrokeWidth, mStrokeColor);
    }
}
