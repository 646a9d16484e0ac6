/*
 * Shows an empty-state placeholder made of an icon and a title, inflated from a layout resource
 * into this LinearLayout. The constructors chain down to the three-argument one, which runs init
 * once to inflate the layout and look up the two child views. The setters return this, so they can
 * be chained, for example new EmptyView(ctx).setIcon(R.drawable.x).setTitle("None").
 */
package com.syritra.jgdc.util.widget;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syritra.jgdc.R;

public class EmptyView extends LinearLayout {
    public ImageView iconView;
    public TextView mTvTitle;
    public Context mContext;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        // attachToRoot is true, so the layout's views become children of this view and the lookups
        // below search them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_empty_view,this,true);

        iconView = findViewById(R.id.iv_empty);
        mTvTitle = findViewById(R.id.tv_title);
    }

    public EmptyView setIcon(@DrawableRes int res){
        // Each setter skips its work when the lookup found no view with the expected id, so a
        // layout without that id fails silently instead of crashing.
        if (iconView != null){
            iconView.setImageResource(res);
        }

        return this;
    }

    public EmptyView setIcon(Drawable drawable){
        if (iconView != null){
            iconView.setImageDrawable(drawable);
        }

        return this;
    }

    public EmptyView setTitle(@StringRes int res){
        if (mTvTitle != null){
            mTvTitle.setText(res);
        }

        return this;
    }

    public EmptyView setTitle(String title){
        if (mTvTitle != null){
            mTvTitle.setText(title);
        }

        return this;
    }
}
