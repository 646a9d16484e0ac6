/*
 * Configurable dialog with an optional icon, title, message and up to three buttons. The chained
 * setters only store values in fields. onCreate runs when the dialog is first created or shown; it
 * inflates the layout, makes this object the click handler and copies the stored values into the
 * views once. Setters therefore must be called before the first show, because later calls never
 * reach the views. A button press is reported to the optional listener, and then the dialog is
 * dismissed.
 */
package com.syritra.jgdc.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.syritra.jgdc.R;

/**
 * 公用弹框
 *
 */

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept to inflate the layout and to resolve string resource ids in the int overloads.
     */
    private final Context mContext;

    private ImageView mIvType;
    private TextView mTvContent;
    private Button mBtnNegative, mBtnNeutral, mBtnPositive;
    private TextView mTvTitle;
    private OnButtonClickListener mListener;

    private CharSequence mContent;

    private String mTextPositive;
    private String mTextNegative;
    private String mTextNeutral;

    private int mIvResId;
    /**
     * When true, initData replaces the negative button's background with bg_button_common.
     */
    private boolean isNegativeTheSame;
    private String mTitle;

    public CommonDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    public CommonDialog setListener(OnButtonClickListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null, false);
        mTvTitle = view.findViewById(R.id.tv_title);
        mIvType = view.findViewById(R.id.iv_type);
        mTvContent = view.findViewById(R.id.tv_content);
        mBtnPositive = view.findViewById(R.id.btn_positive);
        mBtnNeutral = view.findViewById(R.id.btn_neutral);
        mBtnNegative = view.findViewById(R.id.btn_negative);
        setContentView(view);
    }

    private void initListener() {
        mBtnPositive.setOnClickListener(this);
        mBtnNeutral.setOnClickListener(this);
        mBtnNegative.setOnClickListener(this);
    }

    private void initData() {
        // Zero means no icon was set, so setImageResource is skipped and the image view is left
        // untouched.
        if (mIvResId > 0)
            mIvType.setImageResource(mIvResId);
        // Each part is made visible only when its text is non-empty; null or empty values leave
        // that view's layout-defined visibility unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mTitle);
        }
        if (!TextUtils.isEmpty(mContent)) {
            mTvContent.setVisibility(View.VISIBLE);
            mTvContent.setText(mContent);
        }
        if (!TextUtils.isEmpty(mTextPositive)) {
            mBtnPositive.setVisibility(View.VISIBLE);
            mBtnPositive.setText(mTextPositive);
        }
        if (!TextUtils.isEmpty(mTextNegative)) {
            mBtnNegative.setVisibility(View.VISIBLE);
            mBtnNegative.setText(mTextNegative);
            if (isNegativeTheSame) mBtnNegative.setBackgroundResource(R.drawable.bg_button_common);
        }
        if (!TextUtils.isEmpty(mTextNeutral)) {
            mBtnNeutral.setVisibility(View.VISIBLE);
            mBtnNeutral.setText(mTextNeutral);
        }
    }

    public CommonDialog setIcon(@DrawableRes int iconId) {
        mIvResId = iconId;
        return this;
    }

    public CommonDialog setTextTitle(String content) {
        mTitle = content;
        return this;
    }

    public CommonDialog setTextTitle(@StringRes int stringId) {
        return setTextTitle(mContext.getString(stringId));
    }

    public CommonDialog setContent(CharSequence content) {
        mContent = content;
        return this;
    }

    public CommonDialog setContent(@StringRes int stringId) {
        return setContent(mContext.getString(stringId));
    }

    public CommonDialog setTextPositive(String content) {
        mTextPositive = content;
        return this;
    }

    public CommonDialog setTextPositive(@StringRes int stringId) {
        return setTextPositive(mContext.getString(stringId));
    }

    /**
     * This overload resets isNegativeTheSame to false. For example, setTextNegative("A", true)
     * followed by setTextNegative("B") leaves the negative button without the replaced background.
     */
    public CommonDialog setTextNegative(String content) {
        return setTextNegative(content, false);
    }

    public CommonDialog setTextNegative(String content, boolean isNegativeTheSame) {
        this.isNegativeTheSame = isNegativeTheSame;
        mTextNegative = content;
        return this;
    }

    public CommonDialog setTextNegative(@StringRes int stringId) {
        return setTextNegative(mContext.getString(stringId), false);
    }

    public CommonDialog setTextNegative(@StringRes int stringId, boolean isNegativeTheSame) {
        return setTextNegative(mContext.getString(stringId), isNegativeTheSame);
    }

    public CommonDialog setTextNeutral(String content) {
        mTextNeutral = content;
        return this;
    }

    public CommonDialog setTextNeutral(@StringRes int stringId) {
        return setTextNeutral(mContext.getString(stringId));
    }

    @Override
    public void onClick(View v) {
        // Clicks with any other id fall through the switch without a callback, but the dismiss
        // below still runs.
        switch (v.getId()) {
            case R.id.btn_positive:
                if (mListener != null)
                    mListener.onPositive(this);
                break;
            case R.id.btn_negative:
                if (mListener != null)
                    mListener.onNegative(this);
                break;
            case R.id.btn_neutral:
                if (mListener != null)
                    mListener.onNeutral(this);
                break;
        }
        // Dismissal comes after the callback and happens on every button click, whether or not a
        // listener is set.
        dismiss();
    }

    public interface OnButtonClickListener {
        void onPositive(CommonDialog view);

        void onNegative(CommonDialog view);

        void onNeutral(CommonDialog view);
    }

    /**
     * Empty implementations of all three callbacks, so a subclass overrides only the buttons it
     * cares about.
     */
    public static abstract class ButtonListenerAdapter implements OnButtonClickListener {

        @Override
        public void onPositive(CommonDialog dialog) {
        }

        @Override
        public void onNegative(CommonDialog dialog) {

        }

        @Override
        public void onNeutral(CommonDialog dialog) {

        }
    }
}
