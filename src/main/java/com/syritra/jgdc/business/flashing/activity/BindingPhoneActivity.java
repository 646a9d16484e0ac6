/*
 * Screen where the user binds, changes or confirms a phone number with an SMS code, in a mode
 * picked by the "from_type" extra. The retry button calls the presenter's bindPhone with phone,
 * area code and mode. The commit button sends those plus the code through requestCode. Results
 * arrive through onCodeSent, onBindSuccess, onBindError and onRequestFinished. A one-second
 * countdown posted on the retry view blocks resending until it reaches zero. Static helpers give
 * code outside this class access to the phone, code, countdown, area code and error state.
 */
package com.syritra.jgdc.business.flashing.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mitavia.baselibrary.widget.ClearEditText;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import flashing.contract.BindPhoneContract;
import app.flashing.presenter.BindPhonePresenter;
import com.syritra.jgdc.business.flashing.widget.PhoneEditText;
import com.syritra.jgdc.business.me.CancellationAccountResultActivity;
import com.syritra.jgdc.data.bean.AreaBean;
import app.common2.FlashingNavigator;

import base.common.library.http.exception.ApiException;
import baselib.util.ClickUtils;
import app.common.KeyboardUtils;
import app.common.StringUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import flashing.listener.PhoneInitRunnable;
import flashing.listener.PhoneTextWatcher;
import flashing.listener.PhoneFormatWatcher;
import flashing.listener.AreaCodeSelectListener;

/**
 * 闪过绑定手机界面
 */

public class BindingPhoneActivity extends ToolbarActivity<BindPhoneContract.BindPhonePresenter>
    implements BindPhoneContract.BindPhoneView, View.OnClickListener,
    ClearEditText.OnClearListener {

    /**
     * Intent extra key holding the mode. Its values are TYPE_BIND (1), TYPE_CHECK (2) and
     * TYPE_CANCEL (3).
     */
    public static String FROM_TYPE_KEY = "from_type";
    public static int TYPE_BIND = 1;
    public static int TYPE_CHECK = 2;
    public static int TYPE_CANCEL = 3;
    /**
     * Phone number saved in the "userInfo" preferences and read in bindView; empty when none is
     * bound.
     */
    public String mSavedPhone;

    public static final int COUNTDOWN_SECONDS = 60;

    public EditText mVerifyCodeEdit;
    public TextView mRetryVerifyCodeView;
    public TextView mErrorHintView;
    public TextView mTitleView;
    public TextView mExtraHintView;
    public PhoneEditText mPhoneEdit;
    public TextView mTitleContentView;
    public AppCompatSpinner mAreaSpinner;
    public TextView mCommitView;
    /**
     * mCode and mAccount are snapshots taken by validateInput at commit time. onBindSuccess
     * compares the current phone text against mAccount.
     */
    public String mCode;
    public String mAccount;
    /**
     * Area code sent with every request, without the '+' shown in the spinner. It stays "86"
     * unless changed through setAreaCodeFor.
     */
    public String mAreaCode = "86";
    public AreaBean mAreaBean;
    public int mFromType = TYPE_BIND;

    /**
     * Seconds left before a resend is allowed. onCodeSent resets it to COUNTDOWN_SECONDS, and it
     * is lowered through decrementCountdown.
     */
    public int mCountdown = COUNTDOWN_SECONDS;
    /**
     * The one runnable that updateCountdown posts each second and stopCountdown removes.
     */
    public Runnable mRunnable = new PhoneInitRunnable(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so the mode is set before any base-class setup runs. A
        // missing extra means TYPE_BIND.
        mFromType = getIntent().getIntExtra(FROM_TYPE_KEY, TYPE_BIND);
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Nullable
    @Override
    public BaseToolbar.Builder configureToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder
            .setTitle(R.string.app_name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void bindView(View view) {
        super.bindView(view);
        mTitleView = findViewById(R.id.title_tv);
        mExtraHintView = findViewById(R.id.tv_extra_hint);
        mTitleContentView = findViewById(R.id.title_content_tv);
        mAreaSpinner = findViewById(R.id.spr_area);
        mVerifyCodeEdit = findViewById(R.id.verify_code);
        mPhoneEdit = findViewById(R.id.phone_num); //获取验证号码
        mRetryVerifyCodeView = findViewById(R.id.retry_verify_code);
        mCommitView = findViewById(R.id.rtv_commit);
        mErrorHintView = findViewById(R.id.tv_error_hint);

        mRetryVerifyCodeView.setOnClickListener(this);
        mCommitView.setOnClickListener(this);
        mPhoneEdit.setOnClearEditTextListener(this);
        mVerifyCodeEdit.addTextChangedListener(new PhoneFormatWatcher(this));

        // Both buttons start disabled. updateCommitEnabled can enable commit, and updateCountdown
        // enables retry once the count reaches zero.
        mRetryVerifyCodeView.setEnabled(false);
        mCommitView.setEnabled(false);
        addTextWatchers();
        mSavedPhone = SPUtils.getInstance("userInfo").getString("phoneNumber");

        // The title reads bind when no phone is saved and update otherwise; check mode overrides
        // it below.
        if (TextUtils.isEmpty(mSavedPhone)) {
            mTitleView.setText(getResources().getString(R.string.bind_mobile_number));
        } else {
            mTitleView.setText(getResources().getString(R.string.update_mobile_number));
        }
        // Check mode confirms the saved number. The phone field is filled with it, locked and
        // greyed, the area spinner is disabled, the title content is hidden and the extra hint is
        // shown.
        if (mFromType == TYPE_CHECK) {
            mTitleView.setText(getResources().getString(R.string.check_mobile_number));
            mExtraHintView.setVisibility(View.VISIBLE);
            mPhoneEdit.setEnabled(false);
            mPhoneEdit.setFocusable(false);
            mPhoneEdit.setText(mSavedPhone);
            mPhoneEdit.setTextColor(getResources().getColor(R.color.color8E8E93));
            mTitleContentView.setVisibility(View.GONE);
            mAreaSpinner.setEnabled(false);
        }
    }

    public void addTextWatchers() {
        mPhoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        mVerifyCodeEdit.addTextChangedListener(new PhoneFormatWatcher(this));
    }

    @Override
    public void initialize() {
        initAreaSpinner();
    }
    private void initAreaSpinner() {
        mAreaBean = getPresenter().getArea();
        // Without area data or a list, the spinner gets no adapter and the area code keeps its
        // default.
        if (mAreaBean != null && mAreaBean.getList() != null) {
            List<AreaBean.ListBean> list = mAreaBean.getList();
            ArrayList<String> areaList = new ArrayList<>();
            for (AreaBean.ListBean bean : list) {
                if (bean == null) {
                    continue;
                }
                // Null entries are skipped, so there may be fewer labels than list items. A code
                // of 86 becomes the label "+86".
                areaList.add("+" + bean.getCode());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_simple_spinner,
                areaList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mAreaSpinner.setAdapter(adapter);
            // The selection listener gets the same label list, whose positions match the spinner's
            // items.
            mAreaSpinner.setOnItemSelectedListener(new AreaCodeSelectListener(this, areaList));
        }
    }

    @Override
    public BindPhoneContract.BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }


    @Override
    public void onDestroy() {
        // Removes the pending tick so the runnable does not fire after the screen is destroyed.
        stopCountdown();
        super.onDestroy();
    }

    private void stopCountdown() {
        if (null != mRunnable) {
            mRetryVerifyCodeView.removeCallbacks(mRunnable);
        }
    }


    @Override
    public void onClear() {
        clearErrorHint();
    }

    private void clearErrorHint() {
        if (mErrorHintView == null) {
            return;
        }
        mErrorHintView.setText("");
    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped so that one press does not send two requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.retry_verify_code:
                //再次获取验证码
                getCode();
                break;
            case R.id.rtv_commit:
                KeyboardUtils.hideSoftInput(mVerifyCodeEdit);
                //提交验证码
                if (validateInput()) {
                    String code = mVerifyCodeEdit.getText().toString();
                    // Progress is hidden again by onCodeSent or onRequestFinished.
                    showProgress(true);
                    getPresenter().requestCode(mPhoneEdit.getPhone(), getArea(), code, mFromType);
                }
                break;
        }
    }

    private void getCode() {
        // The countdown starts only when onCodeSent is called back.
        showProgress(true);
        getPresenter().bindPhone(mPhoneEdit.getPhone(), getArea(), mFromType);
    }

    private boolean validateInput() {
        mAccount = mPhoneEdit.getPhone().toString();
        mCode = mVerifyCodeEdit.getText().toString();
        // The phone is checked first, so when both fields are bad only the phone field shakes.
        if (TextUtils.isEmpty(mAccount) || !StringUtils.isPhoneNumber(mAccount)) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);//加载动画资源文件
            mPhoneEdit.startAnimation(shake); //给组件播放动画效果
            return false;
        } else if (TextUtils.isEmpty(mCode)) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);//加载动画资源文件
            mVerifyCodeEdit.startAnimation(shake); //给组件播放动画效果
            return false;
        }
        return true;
    }

    private void showError(String error) {
        if (mErrorHintView == null) {
            return;
        }
        mErrorHintView.setText(TextUtils.isEmpty(error) ? "" : error);
    }

    @Override
    public void onCodeSent() {
        showProgress(false);
        mVerifyCodeEdit.requestFocus();
        // Resets the count to the full 60 seconds, shows that value and schedules the first tick.
        mCountdown = COUNTDOWN_SECONDS;
        mCountdown = COUNTDOWN_SECONDS;
        updateCountdown(mCountdown);
        showError("");
    }

    private void updateCountdown(int countdown) {
        // Example: at 60 the button is disabled, shows 60 through the register_code_time format,
        // and mRunnable is posted for one second later. At 0 or below the button is enabled with
        // the resend text and nothing is posted.
        if (countdown <= 0) {
            mRetryVerifyCodeView.setEnabled(true);
            mRetryVerifyCodeView.setText(R.string.re_send_sms);
        } else {
            mRetryVerifyCodeView.setEnabled(false);
            mRetryVerifyCodeView.setText(
                String.format(getString(R.string.register_code_time), countdown));
            mRetryVerifyCodeView.postDelayed(mRunnable, 1000L);
        }
    }

    @Override
    public void onBindSuccess() {
        // If the number in the field no longer matches the one captured at commit, an error is
        // shown and the screen stays open.
        if (!mPhoneEdit.getPhone().toString().trim().equals(mAccount)) {
            ToastUtils.showShort(R.string.phoneno_is_change);
            showError(getResources().getString(R.string.phoneno_is_change));
            return;
        }
        if (mFromType == TYPE_CHECK) {
            // Check mode stores status 2 in the "userInfo" preferences and opens the cancellation
            // result in commit state.
            SPUtils.getInstance("userInfo").put("status", 2);
            FlashingNavigator.openCancellationResult(getActivity(), CancellationAccountResultActivity.TYPE_COMMIT);
        }
        if (mFromType == TYPE_CANCEL) {
            // Cancel mode opens settings, and bind mode only finishes.
            FlashingNavigator.openSettings(getActivity());
        }
        finish();
    }

    @Override
    public void onBindError(int errorCode, String errorMsg) {
        showError(errorMsg);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any error text is cleared each time the screen comes back into view.
        clearErrorHint();
    }

    @Override
    public void onRequestFinished(ApiException e) {
        super.onRequestFinished(e);
        showProgress(false);
        // The request's error message replaces the hint text; an empty message clears it.
        showError(e.getMsg());
    }

    public String getArea() {
        // Returns the raw area code, for example "86", not the "+86" label.
        return mAreaCode;
    }

    /**
     * The static helpers below take the activity as an argument and give code outside this class
     * access to its views and private state.
     */
    public static PhoneEditText getPhoneEdit(BindingPhoneActivity activity) {
        return activity.mPhoneEdit;
    }

    public static EditText getCodeEdit(BindingPhoneActivity activity) {
        return activity.mVerifyCodeEdit;
    }

    public static TextView getRetryView(BindingPhoneActivity activity) {
        return activity.mRetryVerifyCodeView;
    }

    public static String setAreaCodeFor(BindingPhoneActivity activity,
                                         String areaCode) {
        activity.mAreaCode = areaCode;
        return areaCode;
    }

    public static void clearErrorHintFor(BindingPhoneActivity activity) {
        activity.clearErrorHint();
    }

    public static int decrementCountdown(BindingPhoneActivity activity) {
        // Lowers the count by one and returns the new value, so 60 becomes 59.
        activity.mCountdown--;
        return activity.mCountdown;
    }

    public static int getCountdown(BindingPhoneActivity activity) {
        return activity.mCountdown;
    }

    public static void updateCountdownFor(
        BindingPhoneActivity activity, int countdown) {
        activity.updateCountdown(countdown);
    }

    public static void refreshCommitState(BindingPhoneActivity activity) {
        activity.updateCommitEnabled();
    }

    public static void showErrorFor(BindingPhoneActivity activity,
                                     String errorMsg) {
        activity.showError(errorMsg);
    }

    public static int getFromType(BindingPhoneActivity activity) {
        return activity.mFromType;
    }

    private void updateCommitEnabled() {
        // Commit is enabled only when the trimmed phone and the trimmed code are both non-empty.
        // The phone format is checked later, in validateInput.
        String phoneNum = mPhoneEdit.getPhone().trim();
        String code = mVerifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)
            || TextUtils.isEmpty(code)) {
            mCommitView.setEnabled(false);
        } else {
            mCommitView.setEnabled(true);
        }
    }

}
