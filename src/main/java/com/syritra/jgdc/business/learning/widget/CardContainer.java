/*
 * Vertical card-style container that puts a title row above its children, taking the title, an
 * optional secondary title and an enabled flag from the CardContainer styleable attributes. The
 * title row is inflated once in the constructor and inserted at index 0; the chained setters then
 * change its texts, gravity and colors.
 */
package com.syritra.jgdc.business.learning.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syritra.jgdc.R;

public class CardContainer extends LinearLayout {

    public Context mContext;
    public LinearLayout titles;
    public TextView mTvTitle;
    public TextView secondaryTitle;

    public CardContainer(@NonNull Context context) {
        this(context, null);
    }

    public CardContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, @Nullable AttributeSet attrs) {
        mContext = context;
        setClipChildren(true);
        setOrientation(VERTICAL);
        setBackgroundResource(R.drawable.bg_me_item_group);
        // Inflated with no parent; the row is attached only by addView at the end of this method.
        titles = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.custom_view_card_container, null, false);
        mTvTitle = titles.findViewById(R.id.tv_title);
        secondaryTitle = titles.findViewById(R.id.tv_title_secondary);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CardContainer);
        // Styleable index 0 is read as the title text, 2 as the secondary text and 1 as the
        // enabled flag.
        mTvTitle.setText(typedArray.getString(0));
        String secondary = typedArray.getString(2);
        // With a secondary text both titles show and the main title aligns to the start; without
        // one the secondary view is hidden and the main title is centered.
        if (!TextUtils.isEmpty(secondary)) {
            secondaryTitle.setVisibility(VISIBLE);
            secondaryTitle.setText(secondary);
            mTvTitle.setGravity(Gravity.START);
        } else {
            secondaryTitle.setVisibility(GONE);
            mTvTitle.setGravity(Gravity.CENTER);
        }
        // A missing attribute defaults to enabled.
        setTitleEnabled(typedArray.getBoolean(1, true));
        // Recycled only after every attribute has been read.
        typedArray.recycle();
        // Index 0 keeps the title row first, ahead of any children added later.
        addView(titles, 0);
    }

    /**
     * Enabled uses color272163 for both titles and disabled uses colorFFFFFF; the row's enabled
     * state is set too, and the container is returned for chaining.
     */
    public CardContainer setTitleEnabled(boolean enable) {
        titles.setEnabled(enable);
        if (enable) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.color272163));
            secondaryTitle.setTextColor(mContext.getResources().getColor(R.color.color272163));
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.colorFFFFFF));
            secondaryTitle.setTextColor(mContext.getResources().getColor(R.color.colorFFFFFF));
        }
        return this;
    }

    /**
     * The null check guards a call before initViews has set the field.
     */
    public CardContainer setTitle(@StringRes int res) {
        if (mTvTitle != null) {
            mTvTitle.setText(res);
        }
        return this;
    }

    public CardContainer setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    /**
     * Calling this always shows the secondary title and left-aligns the main title; these setters
     * never hide it again.
     */
    public CardContainer setSecondaryTitle(String secondary) {
        if (secondaryTitle != null) {
            secondaryTitle.setVisibility(VISIBLE);
            secondaryTitle.setText(secondary);
            mTvTitle.setGravity(Gravity.LEFT);
        }
        return this;
    }

    public CardContainer setSecondaryTitleRes(@StringRes int res) {
        if (secondaryTitle != null) {
            secondaryTitle.setVisibility(VISIBLE);
            secondaryTitle.setText(res);
            mTvTitle.setGravity(Gravity.LEFT);
        }
        return this;
    }
}
