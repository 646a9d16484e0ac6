/*
 * Wraps a fragment's content with an optional toolbar. onCreateView inflates getLayoutId without
 * attaching it, then wrapWithToolbar passes a default builder to configureToolbar. The defaults
 * are a transparent status bar, a primary background and white text. If the subclass returns a
 * builder, the built toolbar is stacked above the content in a vertical LinearLayout, and
 * ButterKnife binds against whichever root is returned.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitavia.baselibrary.R;
import com.mirkowu.basetoolbar.BaseToolbar;

import app.base.MvpPresenter;

public abstract class ToolbarFragment<P extends MvpPresenter> extends RefreshFragment<P> {

    public BaseToolbar toolbar;

    public BaseToolbar getToolbar() {
        return toolbar;
    }

    public void hideToolbar(){
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
    }
    public void showToolbar(){
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    public abstract BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder);

    /**
     * Returns the content unchanged when configureToolbar returns null and no toolbar exists.
     */
    private View wrapWithToolbar(View contentView){
        BaseToolbar.Builder builder = new BaseToolbar.Builder(getContext())
                .setStatusBarColor(Color.TRANSPARENT)
                .setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                .setSubTextColor(Color.WHITE)
                .setTitleTextColor(Color.WHITE);

        builder = configureToolbar(builder);
        if (builder != null) {
            toolbar = builder.build();
        }
        if (null != toolbar) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(mParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(toolbar);
            linearLayout.addView(contentView);
            contentView = linearLayout;
        }
        return contentView;

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(getLayoutId(), container, false);
        contentView = wrapWithToolbar(contentView);
        // Binding against the wrapped root still finds views inside the content, which is now its
        // child.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }



}
