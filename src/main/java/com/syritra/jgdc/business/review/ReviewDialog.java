/*
 * A confirmation dialog for the review flow: in onCreate it inflates its own layout and binds the
 * content text, notice text and confirm button through ButterKnife. onViewClicked, the method
 * annotated for the confirm button, closes the dialog before calling the registered
 * ConfirmListener, if one is set. Callers attach the listener with the chainable setter and then
 * call show, which ignores repeat calls while the dialog is already visible.
 */
package com.syritra.jgdc.business.review;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;

public class ReviewDialog extends Dialog {

    public final Context mContext;
    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.tv_attention)
    public TextView mTvAttention;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;
    public ConfirmListener mListener;

    public ReviewDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        mContext = context;
    }

    private void initView() {
        View mRootView;
        // Binding has to follow setContentView on this same root view, so that the annotated
        // fields point at the views actually shown.
        mRootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_review, null, false);
        setContentView(mRootView);
        ButterKnife.bind(this, mRootView);

    }

    public ReviewDialog setOnConfirmListener(ConfirmListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        dismiss();
        if (mListener != null) {
            mListener.onConfirm();
        }
    }

    @Override
    public void show() {
        if (isShowing()) return;
        super.show();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
