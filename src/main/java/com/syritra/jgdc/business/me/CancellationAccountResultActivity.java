/*
 * Shows the outcome of a cancellation request, chosen by an int intent extra under TYPE.
 * initialize maps 0 to a failure screen with bind-phone and go-home buttons, 1 to a submitted
 * screen, and 2 to a welcome-back screen, where the extra buttons are hidden in both. Clicks on
 * the two buttons open the phone-binding screen in cancel mode or the settings screen.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitavia.baselibrary.base.ToolbarActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;

import app.base.MvpPresenter;
import app.base.MvpView;
import com.blankj.utilcode.util.BarUtils;
import app.common2.FlashingNavigator;

public class CancellationAccountResultActivity extends ToolbarActivity implements MvpView {


    /**
     * Intent extra key that callers must use to pass one of the type values below.
     */
    public static String TYPE = "result_type";

    /**
     * Outcome codes carried by the intent extra; any other value matches no branch in initialize.
     */
    public static int TYPE_FAIL = 0;
    public static int TYPE_COMMIT = 1;
    public static int TYPE_CANCEL = 2;

    /**
     * Defaults to failure, and initialize falls back to 0 as well when the extra is missing.
     */
    public int type = TYPE_FAIL;

    @BindView(R.id.image_iv)
    public ImageView imageIv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.bind_phone_btn)
    public Button bindPhoneBtn;
    @BindView(R.id.go_home_btn)
    public Button goHomeBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation_account_result;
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
        BarUtils.setStatusBarLightMode(this, true);
        ButterKnife.bind(this);
    }

    @Override
    public void initialize() {
        // A value outside 0 to 2 matches no branch, so the screen keeps its layout defaults.
        type = getIntent().getIntExtra(TYPE, 0);
        if (type == TYPE_FAIL) {

            imageIv.setImageResource(R.drawable.cancellation_fail);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("您的注销申请失败");
            contentTv.setText("抱歉，您的注销成功无法通过，请先绑定手机，并通过手机验证号码进行确认。");
            // Only the failure screen shows both buttons, since here the user must bind a phone
            // before retrying.
            bindPhoneBtn.setVisibility(View.VISIBLE);
            goHomeBtn.setVisibility(View.VISIBLE);
        } else if (type == TYPE_COMMIT) {
            imageIv.setImageResource(R.drawable.cancellation_commit);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("您的注销申请已经提交");
            contentTv.setText("您的注销申请已经提交，我们会在15个工作日内为您注销账号，在此期间，您可继续使用极光单词，并可通过取消注销按钮撤回账号注销申请。再次谢谢您一直以来对我们的支持！");
            // After a successful submission there is nothing left to act on, so both buttons are
            // hidden.
            bindPhoneBtn.setVisibility(View.GONE);
            goHomeBtn.setVisibility(View.GONE);
        } else if (type == TYPE_CANCEL) {
            imageIv.setImageResource(R.drawable.cancellation_cancel);
            titleTv.setText("欢迎回来");
            titleTv.setVisibility(View.VISIBLE);
            contentTv.setText("感谢您选择继续学习在极光单词，未来我们将为您提供更优质的服务。");
            bindPhoneBtn.setVisibility(View.GONE);
            goHomeBtn.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.bind_phone_btn, R.id.go_home_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_btn:
                // The binding screen is opened with BindingPhoneActivity.TYPE_CANCEL, tying it to
                // this cancellation flow.
                FlashingNavigator.openBindingPhoneWithType(
                        getActivity(), BindingPhoneActivity.TYPE_CANCEL);
                break;
            case R.id.go_home_btn:
                // The go-home button opens the settings screen through FlashingNavigator.
                FlashingNavigator.openSettings(getActivity());
                break;
        }
    }
}
