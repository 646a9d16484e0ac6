/*
 * Shows the account security screen with two rows, one for the mobile number and one for closing
 * or restoring the account. Each time the screen resumes, updateView reads the "userInfo"
 * preferences, retitles both rows and caches the account status in mUserStatus. The click handler
 * acts on that cached value, so a tap follows the status read at the last resume. Status 1 opens
 * the cancellation flow, and status 2 asks for confirmation in a dialog before a restore.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import app.me.callback.AccountSecurityCallback;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.me.widget.MeItemView;

import app.base.MvpPresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import app.dialog2.CommonDialog;
import app.network.api2.UrlApiManager;
import app.data.api.ApiService;
import app.common2.FlashingNavigator;

public class AccountSecurityActivity extends ToolbarActivity {

    @BindView(R.id.bind_mobile_number)
    public MeItemView mBindMobileNumber;
    @BindView(R.id.cancellation_account)
    public MeItemView mCancellationAccount;

    /**
     * Account status read from preferences. Only 1 and 2 change the title or the click behavior.
     * Any other value leaves the row title as laid out and makes a tap on that row do nothing.
     */
    public int mUserStatus;
    public ApiService apiService;


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_secuity;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }



    @Override
    public void initialize() {
        initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the two rows before onResume runs, because updateView writes their titles there.
        ButterKnife.bind(this);
        BarUtils.setStatusBarLightMode(AccountSecurityActivity.this, true);
        apiService = UrlApiManager.getInstance().getApiService();
    }

    @Nullable
    @Override
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
                .setTitle(R.string.account_security);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume rather than once in onCreate lets the titles follow a number
        // or status changed on another screen.
        updateView();
    }

    private void updateView() {
        SPUtils prefs = SPUtils.getInstance("userInfo");
        // An absent or empty stored number offers binding; any stored number offers changing it
        // instead.
        if (TextUtils.isEmpty(prefs.getString("phoneNumber"))) {
            mBindMobileNumber.setTitle(getResources().getString(R.string.bind_mobile_number));
        } else {
            mBindMobileNumber.setTitle(getResources().getString(R.string.update_mobile_number));
        }
        // Defaults to 1 when no status is stored, so that case shows the cancellation title and
        // opens the cancellation flow on tap.
        mUserStatus = prefs.getInt("status", 1);
        if (mUserStatus == 1) {
            mCancellationAccount.setTitle(getResources().getString(R.string.cancellation_account));
        } else if (mUserStatus == 2) {
            mCancellationAccount.setTitle(getResources().getString(R.string.recovery_account));
        }
    }

    @OnClick({R.id.bind_mobile_number, R.id.cancellation_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_mobile_number:
                //跳转到绑定手机号界面
                ActivityUtils.startActivity(BindingPhoneActivity.class);
                break;
            case R.id.cancellation_account:
                if (mUserStatus == 1) {
                    //注销账号
                    FlashingNavigator.openCancellationAccount(this);
                } else if (mUserStatus == 2) {
                    //恢复账号
                    showRestoreDialog();
                }
                break;
            default:
        }
    }

    /**
     * 恢复账号弹框
     */
    private void showRestoreDialog() {
        // Both dialog buttons report to AccountSecurityCallback, which is given this activity;
        // this method itself changes neither the stored status nor the row titles.
        new CommonDialog(getActivity())
                .setTitleText("恢复账号")
                .setContentText(
                        "亲爱的学员，你好！" +
                                "账号恢复后，你将可以正常使用极光单词的所有产品和服务，" +
                                "请确认是否恢复"
                )
                .setPositiveText(R.string.confirm)
                .setNegativeText(R.string.cancel)
                .setCancelable2(false)
                .setListener(new AccountSecurityCallback(this))
                .show();
    }

    private void initData() {

    }
}
