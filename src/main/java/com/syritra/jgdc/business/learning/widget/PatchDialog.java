/*
 * Dialog built from dialog_patch that shows cached punch-card text, the user's coin balance and a
 * confirm button that is enabled only for a balance of at least 10. Views are bound in onCreate,
 * and show refreshes the content after the base show, so each display reads the current cache and
 * preferences. Confirm and help taps go to the PatchDialogListener when one is set, and the
 * dismiss button closes the dialog.
 */
package com.syritra.jgdc.business.learning.widget;

import android.support.annotation.NonNull;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.data.bean.StaticTextBean;

import app.common.CacheUtil;
import com.blankj.utilcode.util.SPUtils;

public class PatchDialog extends Dialog {
    @BindView(R.id.tv_content_secondary)
    TextView mTvContentSecondary;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    private final Context mContext;
    private PatchDialogListener mListener;

    public PatchDialog(@NonNull Context context) {
        super(context, R.style.CommonDialog);
        // Kept for inflating the layout and for reading string and color resources.
        mContext=context;
    }

    private void refreshContent() {
        // With no cached entry or no modal section, the content falls back to an empty string.
        StaticTextBean staticTextBean = (StaticTextBean) CacheUtil.get("static_text");
        String text = "";

        if (staticTextBean != null && staticTextBean.getPunchCardModal() != null) {
            text = staticTextBean.getPunchCardModal().getContent();
        }
        // Lets long HTML content scroll inside the TextView.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        mTvContent.setText(Html.fromHtml(text));

        SPUtils sharedPrefs = SPUtils.getInstance("userInfo");
        int coinBalance = sharedPrefs.getInt("coinBalance", 0);
        // The balance comes from the userInfo preferences and defaults to 0; for example, 9 leaves
        // confirm disabled and 10 enables it.
        mBtnConfirm.setEnabled(coinBalance >= 10);

        // 文案以 #split# 分隔，中间插入金币数
        String[] split = mContext.getString(R.string.current_coin).split("#split#");
        // The balance is appended between split[0] and split[1]. setForegroundColor styles the
        // most recent append, so only the balance is colored.
        mTvContentSecondary.setText(new SpanUtils()
                .append(split[0])
                .append(coinBalance + "")
                .setForegroundColor(mContext.getResources().getColor(R.color.color43C6AC))
                .append(split[1])
                .create());
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_patch, null, false);
        // Views are bound against the inflated view before it becomes the content view.
        ButterKnife.bind(this,view);
        setContentView(view);
    }

    public void setListener(PatchDialogListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_dismiss, R.id.tv_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (mListener != null) {
                    mListener.onConfirm();
                }
                break;
            case R.id.btn_dismiss:
                dismiss();
                break;
            case R.id.tv_help:
                if (mListener != null) {
                    mListener.onHelp();
                }
                break;
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show because the first show triggers onCreate, which binds the views
        // that refreshContent writes to.
        refreshContent();
    }

    public interface PatchDialogListener {
        void onConfirm();
        void onHelp();
    }
}
