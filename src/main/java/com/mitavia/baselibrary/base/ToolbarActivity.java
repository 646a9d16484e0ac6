/*
 * Builds the activity's content in bindView. A default BaseToolbar.Builder is passed to the
 * subclass's configureToolbar; if it returns a builder, the built toolbar is stacked above the
 * getLayoutId layout in a vertical LinearLayout and installed as the support action bar. A null
 * builder falls back to plain setContentView. ButterKnife binds last, after the content is set, so
 * the views it binds exist.
 */
package com.mitavia.baselibrary.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.ColorRes;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mitavia.baselibrary.R;
import com.mirkowu.basetoolbar.BaseToolbar;

import app.base.MvpPresenter;
import baselib.util.ClickUtils;
import e.w.b.c_2;

public abstract class ToolbarActivity<P extends MvpPresenter> extends BaseActivity<P> {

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
     * Used as the toolbar background only when bindView builds it; later changes through
     * setStatusBarColor only call c_2.f again.
     */
    public int statusBarColorRes = R.color.colorF7F7F7;

    public void setStatusBarColor(@ColorRes int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        if (getActivity()!=null) {
            c_2.f(getActivity(), ContextCompat.getColor(getContext(), this.statusBarColorRes));
        }
    }
    @Override
    public void bindView(View view) {
        BaseToolbar.Builder builee = new BaseToolbar.Builder(getContext())
                .setBackButton(R.mipmap.ic_back_main)
                .setSubTextColor(Color.WHITE)
                .setTitleTextColor(ContextCompat.getColor(getContext(), R.color.color000000))
                .setBackgroundColor(ContextCompat.getColor(getContext(), statusBarColorRes));


        // Returning null from configureToolbar leaves toolbar unset, so the plain layout is used.
        builee = configureToolbar(builee);
        if (builee != null) {
            toolbar = builee.build();
        }
        if (null != toolbar) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            linearLayout.setLayoutParams(mParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(toolbar);
            // Inflated against linearLayout without attaching, so the content gets LinearLayout
            // params before it is added below the toolbar.
            View contentView = getActivity().getLayoutInflater().inflate(getLayoutId(),
                    linearLayout, false);
            linearLayout.addView(contentView);
            setContentView(linearLayout);

            setSupportActionBar(toolbar);

        } else {
            setContentView(getLayoutId());
        }
        c_2.f(getActivity(), ContextCompat.getColor(getContext(), statusBarColorRes));
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Returns early on a fast repeated click, when c_2.i returns false, or when there is no
     * toolbar; otherwise it calls fq on the toolbar.
     */
    public void onToolbarAction() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (!c_2.i(getActivity(), true)) {
            return;
        }

        if (getToolbar() == null) {
            return;
        }
        getToolbar().fq();

    }
}
