/*
 * Lets the user enter a redemption code and submit it. The confirm button's enabled state follows
 * the input field through a text-change stream whose subscription is handed to the user
 * repository. Pressing confirm shows a loading state and sends the trimmed code via useCdKey, with
 * the outcome handled by a RedeemCallback. A separate button empties the field.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.UserRepo;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import app.me.callback.RedeemCallback;

import java.util.ArrayList;
import java.util.List;

public class RedeemActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.tv_label_redeem)
    public TextView mTvLabelRedeem;

    @BindView(R.id.et_redeem)
    public EditText mEtRedeem;

    @BindView(R.id.btn_confirm_redeem)
    public Button mBtnConfirmRedeem;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    public final UserRepo userRepo = new UserRepo();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        ButterKnife.bind(this);
        initView();
        bindListeners();
        loadData();
    }

    private void initView() {
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.addMarginTopEqualStatusBarHeight(mToolbar);
        BarUtils.setStatusBarLightMode(this, true);
    }

    /**
     * RxBinding's textChanges emits the current text on subscription, so the button starts
     * disabled for an empty field. The check uses the untrimmed length, so a code of only spaces
     * still enables the button and is rejected later.
     */
    private void bindListeners() {
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The confirm button is enabled only while a code has been entered
        userRepo.addDisposable(RxTextView.textChanges(mEtRedeem)
                .map(text -> text.length() > 0)
                .subscribe(mBtnConfirmRedeem::setEnabled));
    }

    private void loadData() {

    }

    @OnClick({R.id.btn_clear_code, R.id.btn_confirm_redeem})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_code:
                mEtRedeem.setText("");
                break;
            case R.id.btn_confirm_redeem:
                // Trimmed here but not in the enable check: for input "  " the button is enabled
                // (length 2), yet code becomes empty, so only the toast is shown and no request is
                // sent.
                String code = mEtRedeem.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(R.string.please_check_redeem_code);
                    return;
                }
                showLoading();
                userRepo.useCdKey(code, new RedeemCallback(this));
        }
    }

    @Override
    public List<BaseRepo> getRepositories() {
        List<BaseRepo> list = new ArrayList<>();
        list.add(userRepo);
        return list;
    }
}
