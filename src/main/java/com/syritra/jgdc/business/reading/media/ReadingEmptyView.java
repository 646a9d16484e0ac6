/*
 * A placeholder view that shows a title with a network image above it and a retry button,
 * inflating its own layout. A retry click notifies the registered OnRetryListener and then
 * disables the button, so repeated taps do nothing until the caller calls setRetryEnabled(true).
 * The setters return the view so calls can be chained. Each setter skips its widget if binding has
 * not filled that field.
 */
package com.syritra.jgdc.business.reading.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;

public class ReadingEmptyView extends LinearLayout {

    @BindView(R.id.btn_retry)
    public Button mBtnRetry;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Null by default; with no listener a retry click does nothing and the button stays enabled.
     */
    public OnRetryListener retryListener;

    public ReadingEmptyView(Context context) {
        this(context, null);
    }

    public ReadingEmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReadingEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this as the root attaches the layout to this view and returns this view,
        // so the bind on the next line fills this instance's fields.
        View view = View.inflate(getContext(), R.layout.layout_reading_empty_view, this);
        ButterKnife.bind(view);

        Drawable image = getContext().getResources().getDrawable(R.drawable.ic_network_bad);
        // The drawable goes in the top slot, so it sits above the title text.
        mTvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, image, null, null);
    }

    public ReadingEmptyView setRetryEnabled(boolean enabled) {
        if (mBtnRetry != null) {
            mBtnRetry.setEnabled(enabled);
        }

        return this;
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked() {
        if (retryListener != null) {
            retryListener.onRetry();
            // The button is disabled only after a listener has run, so a second tap cannot start
            // another retry while the first is still going.
            setRetryEnabled(false);
        }
    }

    public ReadingEmptyView setText(String text) {
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }

        return this;
    }

    /**
     * Unlike setText, this skips null or empty values, so either text can be kept; e.g.
     * setTitles("Offline", null) changes only the title.
     */
    public ReadingEmptyView setTitles(String title, String buttonText) {
        if (mTvTitle != null && !TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (mBtnRetry != null && !TextUtils.isEmpty(buttonText)) {
            mBtnRetry.setText(buttonText);
        }

        return this;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
