/*
 * Builds one row by inflating a layout into itself, with an optional icon, a title, an optional
 * second title and a bottom divider. The constructor reads these from XML attributes and passes
 * them to bindItem, which also keeps the two title views. That lets the setters change the title,
 * second title and divider later. The value -1 marks "not set" for both the icon resource and the
 * second-title colour.
 */
package com.syritra.jgdc.business.me.widget;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syritra.jgdc.R;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * "我的"item
 *
 */
public class MeItemView extends RelativeLayout {
    public Context mContext;

    public TextView mTvTitle, secondTitleView;
    public int verticalPadding;
    public int iconPaddingStart;

    public MeItemView(Context context) {
        this(context, null);
    }

    public MeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MeItemView);
        // -1 marks a missing icon; bindItem hides the icon view in that case.
        int iconSrc = a.getResourceId(R.styleable.MeItemView_mivIcon, -1);
        String title = a.getString(R.styleable.MeItemView_mivTitle);
        String secondTitle = a.getString(R.styleable.MeItemView_mivSecondTitle);
        // As a ColorInt, -1 is opaque white, so without this attribute bindItem colours the second
        // title white.
        int secondColor = a.getColor(R.styleable.MeItemView_mivSecondColor, -1);
        boolean bottomLine = a.getBoolean(R.styleable.MeItemView_mivBottomLine, true);
        a.recycle();

        mContext = context;
        verticalPadding = ConvertUtils.dp2px(12.0f);
        iconPaddingStart = ConvertUtils.dp2px(44.0f);

        bindItem(iconSrc, title, secondTitle, secondColor, bottomLine);
    }

    private void bindItem(int icon, String title, String secondTitle, @ColorInt int secondColor, boolean bottomLine) {
        LayoutInflater.from(mContext).inflate(R.layout.custom_view_me_item,
                this, true);
        mTvTitle = findViewById(R.id.tv_title);
        secondTitleView = findViewById(R.id.tv_title_secondary);
        ImageView ivIcon = findViewById(R.id.iv_icon);

        // Resource 0 clears the background, and that is how the divider line is removed.
        mTvTitle.setBackgroundResource(bottomLine ? R.drawable.bg_bottom_line_light_2 : 0);

        // Without an icon the title starts flush. With an icon it is pushed 44dp in to clear it.
        // Both cases keep 12dp of padding above and below.
        if (icon == -1) {
            ivIcon.setVisibility(GONE);
            mTvTitle.setPaddingRelative(0, verticalPadding, 0, verticalPadding);
        } else {
            ivIcon.setVisibility(VISIBLE);
            ivIcon.setImageResource(icon);
            mTvTitle.setPaddingRelative(iconPaddingStart, verticalPadding, 0, verticalPadding);
        }

        mTvTitle.setText(title);

        // An empty or null second title hides the view at bind time. setSecondTitle later shows it
        // even for empty text.
        secondTitleView.setVisibility(TextUtils.isEmpty(secondTitle) ? GONE : VISIBLE);
        secondTitleView.setText(secondTitle);
        secondTitleView.setTextColor(secondColor);
    }

    public void setBottomLine(boolean b) {
        if (null != mTvTitle) {
            mTvTitle.setBackgroundResource(b ? R.drawable.bg_bottom_line_light_2 : 0);
        }
    }

    public void setBottomLineVisible(boolean visible) {
        // Has the same effect as setBottomLine but skips the null check, so it relies on the title
        // view found during construction.
        mTvTitle.setBackgroundResource(visible ? R.drawable.bg_bottom_line_light_2 : 0);
    }

    public void setSecondTitle(CharSequence secondTitle) {
        setSecondTitle(secondTitle, -1);
    }

    /**
     * A colour of -1 keeps the current colour, so opaque white cannot be set through this method.
     * The one-argument overload relies on this to leave the colour alone.
     */
    public void setSecondTitle(CharSequence secondTitle, @ColorInt int secondColor) {
        if (null != secondTitleView) {
            secondTitleView.setVisibility(VISIBLE);
            secondTitleView.setText(secondTitle);
            if (secondColor != -1) {
                secondTitleView.setTextColor(secondColor);
            }
        }
    }

    public void setTitle(CharSequence title) {
        if (null != mTvTitle) {
            mTvTitle.setText(title);
        }
    }
}
