// Stand-in for BaseToolbar (mirkowu, not served): a support Toolbar with a centred title and a back button that finishes
// the activity, made by Builder. a_2 is the builder's obfuscated name (Builder extends it); fq() pads the toolbar by the
// status bar height (for a toolbar drawn under a transparent status bar).
package com.mirkowu.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BaseToolbar extends Toolbar {
    private final TextView mTitleView;
    private boolean mStatusBarPadded;

    public BaseToolbar(Context context) {
        this(context, null);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setSingleLine(true);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        super.setTitle("");
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTitleView == null) {
            super.setTitle(title);
            return;
        }
        mTitleView.setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    @Override
    public void setTitleTextColor(int color) {
        if (mTitleView != null) mTitleView.setTextColor(color);
    }

    public void fq() {
        if (mStatusBarPadded) return;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setPadding(getPaddingLeft(), getPaddingTop() + height, getPaddingRight(), getPaddingBottom());
        if (getLayoutParams() != null && getLayoutParams().height > 0) getLayoutParams().height += height;
        mStatusBarPadded = true;
        requestLayout();
    }

    /** The builder; Builder is its real name, a_2 the obfuscated one. */
    public static class a_2<B extends a_2<B>> {
        protected final Context context;
        private int backButton;
        private int subTextColor = -1;
        private Integer titleTextColor;
        private Integer backgroundColor;
        private Integer statusBarColor;
        private CharSequence title;

        public a_2(Context context) {
            this.context = context;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B setBackButton(int drawableRes) {
            backButton = drawableRes;
            return self();
        }

        public B setSubTextColor(int color) {
            subTextColor = color;
            return self();
        }

        public B setTitleTextColor(int color) {
            titleTextColor = color;
            return self();
        }

        public B setBackgroundColor(int color) {
            backgroundColor = color;
            return self();
        }

        public B setStatusBarColor(int color) {
            statusBarColor = color;
            return self();
        }

        public B setTitle(CharSequence text) {
            title = text;
            return self();
        }

        public B setTitle(int stringRes) {
            title = context.getText(stringRes);
            return self();
        }

        public BaseToolbar build() {
            final BaseToolbar toolbar = new BaseToolbar(context);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
            toolbar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            toolbar.setMinimumHeight(height);
            if (backgroundColor != null) toolbar.setBackgroundColor(backgroundColor);
            if (titleTextColor != null) toolbar.setTitleTextColor(titleTextColor);
            if (subTextColor != -1) toolbar.setSubtitleTextColor(subTextColor);
            if (title != null) toolbar.setTitle(title);
            final Activity activity = activityOf(context);
            if (backButton != 0) {
                toolbar.setNavigationIcon(backButton);
                toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (activity != null) activity.onBackPressed();
                    }
                });
            }
            if (statusBarColor != null && activity != null && Build.VERSION.SDK_INT >= 21) {
                activity.getWindow().setStatusBarColor(statusBarColor);
            }
            return toolbar;
        }
    }

    public static class Builder extends a_2<Builder> {
        public Builder(Context context) {
            super(context);
        }
    }
}
