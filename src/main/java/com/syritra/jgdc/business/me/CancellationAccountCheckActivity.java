/*
 * Shows a toast that the account is being checked, then after a delay runs a check on whether a
 * phone number is stored. A 2000 ms runnable is posted on the toolbar; startSecurityCheck is the
 * public entry that runs checkPhoneBinding. With a stored number, a final cancellation
 * confirmation dialog appears; without one, a warning asks the user to bind a phone first. What
 * each dialog button leads to is decided by the callback classes that receive the activity.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;

import app.base.MvpPresenter;
import app.base.MvpView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.me.callback.CancellationAccountCheckRunnable;
import app.me.callback.CancellationAccountCheckDialogCallback;
import app.me.callback.CancellationCheckListener;

public class CancellationAccountCheckActivity extends ToolbarActivity implements MvpView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account_check;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Nullable
    @Override
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.cancellation_account);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(this, true);
        // The toast shows at once, so the user sees feedback during the delay before the check
        // runs.
        showToast("正在检测您的账号安全，请稍后…");
        // The security check runs after a short delay
        getToolbar().postDelayed(new CancellationAccountCheckRunnable(this), 2000);
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void checkPhoneBinding() {
        // SPUtils.getString returns an empty string when the key is absent, so isEmpty covers both
        // a missing and an empty stored number.
        String phoneNumber = SPUtils.getInstance("userInfo").getString("phoneNumber");
        if (!TextUtils.isEmpty(phoneNumber)) {
            showCancelConfirmDialog();

        } else {
            showBindPhoneWarningDialog();
        }
    }

    private void showCancelConfirmDialog() {
        // Built and shown fresh on each call; setCancelable2(false) is applied, and the callback
        // receives the activity to handle continue or give up.
        new CommonDialog(this)
                .setTitleText("亲爱的学员，您好！")
                .setContentText("您的账号注销申请已经发起，请您再次确认，您愿意主动放弃您当前极光账号所拥有的所有虚拟资产，账号一经注销，将无法再次启用。")
                .setPositiveText(R.string.continue_cancellation)
                .setCancelable2(false)
                .setNegativeText(R.string.give_up_cancellation)
                .setListener(new CancellationAccountCheckDialogCallback(CancellationAccountCheckActivity.this))
                .show();
    }

    private void showBindPhoneWarningDialog() {
        // Shown when no phone number is stored, and handled by CancellationCheckListener with the
        // activity.
        new CommonDialog(this)
                .setTitleText("安全隐患")
                .setContentText("亲爱的学员，您好，系统检测到您并未绑定手机号，为防止有人恶意注销账号，需绑定手机号后再次发起注销。若您成功绑定手机号，请通过发送给您的验证码确认本次注销系您个人行为，我们将在15个工作日为您注销账号")
                .setPositiveText(R.string.approve)
                .setNegativeText(R.string.decline)
                .setCancelable2(false)
                .setListener(new CancellationCheckListener(CancellationAccountCheckActivity.this))
                .show();
    }

    /**
     * Static and public so code outside the activity can run the private check, for example from
     * the delayed runnable.
     */
    public static void startSecurityCheck(CancellationAccountCheckActivity activity) {
        activity.checkPhoneBinding();
    }
}
