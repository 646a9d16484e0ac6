// Stand-in for FlycoTabLayout 2.1 (not served): SegmentTabLayout, a row of segment buttons; a tap selects the segment
// and reports it (onTabSelect, or onTabReselect for the current one). Reads tl_* attributes from res/values/attrs_stubs.xml.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Unlike the library, this class has no message badges (showMsg, showDot), no dividers and no
 * setTabData overload that switches fragments.
 */
public class SegmentTabLayout extends FrameLayout {
    private final LinearLayout mTabsContainer;
    private final GradientDrawable mBarDrawable = new GradientDrawable();
    private String[] mTitles = new String[0];
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    private final int mIndicatorColor;
    private final int mTextSelectColor;
    private final int mTextUnselectColor;
    private final float mTextSize;
    private final float mCornerRadius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        mIndicatorColor = color(context, attrs, "tl_indicator_color", Color.parseColor("#222831"));
        mTextSelectColor = color(context, attrs, "tl_textSelectColor", Color.WHITE);
        mTextUnselectColor = color(context, attrs, "tl_textUnselectColor", mIndicatorColor);
        mTextSize = dimen(context, attrs, "tl_textsize", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        mCornerRadius = dimen(context, attrs, "tl_indicator_corner_radius", -1);
        mBarDrawable.setColor(color(context, attrs, "tl_bar_color", Color.TRANSPARENT));
        mBarDrawable.setStroke((int) dp, color(context, attrs, "tl_bar_stroke_color", mIndicatorColor));
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackground(mBarDrawable);
    }

    static TypedArray attr(Context context, AttributeSet attrs, String name) {
        int id = attrs == null ? 0 : context.getResources().getIdentifier(name, "attr", context.getPackageName());
        return id == 0 ? null : context.obtainStyledAttributes(attrs, new int[]{id});
    }

    static int color(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) return def;
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    static float dimen(Context context, AttributeSet attrs, String name, float def) {
        TypedArray a = attr(context, attrs, name);
        if (a == null) return def;
        float value = a.getDimension(0, def);
        a.recycle();
        return value;
    }

    public void setTabData(String[] titles) {
        // Null or empty titles give an empty row here, where the library throws
        // IllegalStateException.
        mTitles = titles == null ? new String[0] : titles;
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTitles[i]);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (mCurrentTab >= mTitles.length) mCurrentTab = 0;
        updateTabStyles();
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabStyles();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTabStyles();
    }

    private void updateTabStyles() {
        float radius = mCornerRadius >= 0 ? mCornerRadius : getHeight() / 2f;
        mBarDrawable.setCornerRadius(radius);
        int count = mTabsContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            tab.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            if (!selected) {
                tab.setBackground(null);
                continue;
            }
            // The library draws one indicator in onDraw and can slide it between segments when
            // tl_indicator_anim_enable is set; here the selected tab gets a fixed background with
            // no animation.
            GradientDrawable indicator = new GradientDrawable();
            indicator.setColor(mIndicatorColor);
            float l = i == 0 ? radius : 0, r = i == count - 1 ? radius : 0;
            indicator.setCornerRadii(new float[]{l, l, r, r, r, r, l, l});
            tab.setBackground(indicator);
        }
    }
}
