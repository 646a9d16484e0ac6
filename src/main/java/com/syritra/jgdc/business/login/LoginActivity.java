/*
 * Runs a sign-in screen that offers two paths: a phone number with an SMS code, and WeChat.
 * onCreate binds the views, adjusts the layout for one channel, starts a panning background and
 * wires text streams that enable or disable the buttons. Click handlers check the phone number and
 * the protocol checkbox before calling UserRepo or PayManager with callback objects that hold this
 * activity. Those callbacks reach back through the static showMessage, showToastResource and
 * forwardLoginByToken methods. Every Rx subscription goes into one CompositeDisposable, which is
 * disposed in onDestroy.
 */
package com.syritra.jgdc.business.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.base.BaseActivity;
import com.syritra.jgdc.business.H5Activity;
import com.syritra.jgdc.business.MainActivity;
import com.syritra.jgdc.data.repository.BaseRepo;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import app.velterel.core.pay.PayManager;
import app.common2.ChannelHelper;
import com.syritra.jgdc.wxapi.WXEntryActivity;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.BarUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.login.callback.LoginRedirectCallback;
import app.login.callback.LoginRedirectFallbackCallback;
import app.login.callback.SmsCodeCallback;
import app.login.callback.WechatAuthCallback;
import app.login.callback.WechatLoginCallback;

public class LoginActivity extends BaseActivity {
    /**
     * The action used by createLoginIntent.
     */
    public static final String ACTION_LOGIN = "android.intent.action.JGDC.LOGIN";
    /**
     * Query key that createLoginIntent sets to true in the intent's data URI.
     */
    public static final String OPERATION_NEED_LOGIN = "operationNeedLogin";

    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.et_sms_code)
    public EditText mEtSmsCode;
    @BindView(R.id.btn_get_sms_code)
    public Button mBtnGetSmsCode;
    @BindView(R.id.btn_login)
    public Button mBtnLogin;
    @BindView(R.id.cb_protocol)
    public CheckBox mCbProtocol;
    @BindView(R.id.tv_protocol)
    public TextView mTvProtocol;
    @BindView(R.id.btn_login_wechat)
    public ImageView mBtnLoginWechat;
    @BindView(R.id.btn_clear_phone)
    public ImageView mBtnClearPhone;
    @BindView(R.id.btn_clear_code)
    public ImageView mBtnClearCode;
    @BindView(R.id.iv_bg)
    public ImageView mIvBg;

    @BindView(R.id.btn_login_wechat_new)
    public Button mBtnLoginWechatNew;
    @BindView(R.id.group_password)
    public Group mGroupPassword;
    @BindView(R.id.cl_container)
    public ConstraintLayout mClContainer;

    @BindView(R.id.tv_label)
    public TextView mTvMockTrigger;
    public final UserRepo userRepo = new UserRepo();
    /**
     * Time in milliseconds of the last back press that showed the toast; it starts at 0, so the
     * first press always counts as a first press.
     */
    public long lastBackPressTime;
    /**
     * True while the SMS countdown runs; the phone-input subscriber reads it so typing cannot
     * enable the code button again mid-countdown.
     */
    private boolean smsCountingDown;
    /**
     * Holds the countdown and all input-stream subscriptions, so that onDestroy ends them
     * together.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Shared across instances and reset to false each time this activity finishes.
     */
    public static boolean loginFinishing;


    @Override
    public List<BaseRepo> getRepositories() {
        // Hands the screen's single repository, userRepo, to BaseActivity.
        List<BaseRepo> repositories = new ArrayList<>();
        repositories.add(userRepo);
        return repositories;
    }

    @Override
    public void finish() {
        super.finish();
        loginFinishing = false;
    }

    @Override
    public void onBackPressed() {
        Uri uri = getIntent().getData();
        long now = System.currentTimeMillis();
        // Two presses within 2000 ms exit: a press at 0 ms shows the toast, and a press at 1500 ms
        // exits. A press at 2500 ms instead counts as a new first press and resets the timestamp.
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now;
            ToastUtils.showShort(R.string.back_again_to_exit);
        } else {
            // Clears the login state and the reading cache. It then finishes directly when no
            // MainActivity exists, or starts MainActivity's exit intent when one does.
            userRepo.clearLoginState();
            ReadingRepo.clearCache();
            if (MainActivity.getCurrentActivity() == null) {
                finish();
            } else {
                ActivityUtils.startActivity(MainActivity.createExitIntent());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A color of 0 has zero alpha, so the status bar becomes fully transparent.
        BarUtils.setStatusBarColor(this, 0);
        // Binding must come before initView and bindInputListeners, because both use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        bindInputListeners();
        afterInit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so getIntent returns the latest one.
        setIntent(intent);
    }

    @OnLongClick(R.id.tv_login_tip)
    public boolean onViewLongClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_tip:
                setupPlaceholder();
                break;
            default:
        }
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

    private void setupPlaceholder() {
    }

    @OnClick({R.id.btn_get_sms_code,
            R.id.btn_login,
            R.id.btn_login_wechat,
            R.id.btn_login_wechat_new,
            R.id.tv_protocol_privacy,
            R.id.tv_protocol_user,
            R.id.btn_clear_phone,
            R.id.btn_clear_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                // Only a number that passes RegexUtils.isMobileSimple starts the countdown; the
                // countdown itself sends the SMS request when it subscribes.
                if (RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())) {
                    startSmsCountdown();
                } else {
                    toastResource(R.string.please_check_phone);
                }
                break;
            case R.id.btn_login:
                // The phone number is checked first, then the checkbox; the code is not checked
                // here, but the login button is enabled only while both fields are non-empty.
                if (!RegexUtils.isMobileSimple(mEtPhone.getText().toString().trim())) {
                    toastResource(R.string.please_check_phone);
                } else if (!mCbProtocol.isChecked()) {
                    toastResource(R.string.please_accept_protocol);
                } else {
                    loginWithSmsCode();
                }
                break;
            case R.id.btn_login_wechat:
            // Both WeChat buttons share one path, which requires the protocol checkbox to be
            // ticked.
            case R.id.btn_login_wechat_new:
                if (!mCbProtocol.isChecked()) {
                    toastResource(R.string.please_accept_protocol);
                } else {
                    loginWithWechat();
                }
                break;
            case R.id.tv_protocol_privacy:
                H5Activity.start(LoginActivity.this, "https://static.example/news.html?key=201908-MZHFsDgJKoLS");
                break;
            case R.id.tv_protocol_user:
                H5Activity.start(LoginActivity.this, "https://static.example/news.html?key=201908-iTjSPEYACFJJ");
                break;
            case R.id.btn_clear_phone:
                // Clearing the text fires the text-change streams, which hide the clear button and
                // disable login.
                mEtPhone.setText("");
                break;
            case R.id.btn_clear_code:
                mEtSmsCode.setText("");
                break;
            default:
                break;
        }
    }

    public static Intent createLoginIntent() {
        Intent intent = new Intent(ACTION_LOGIN);
        Uri uri = Uri.parse(String.format("jgdc://app.example?%s=true", OPERATION_NEED_LOGIN));
        intent.setDataAndType(uri, "text/*");
        return intent;
    }

    private void initView() {
        // For the "mi" channel, when WordsApp.isWxReady is set, the screen switches to a white
        // background, hides the background image and the new WeChat button, and shows the password
        // group.
        if (WordsApp.isWxReady && ChannelHelper.getChannel().equals("mi")) {
            mClContainer.setBackgroundColor(0xFFFFFFFF);
            mIvBg.setVisibility(View.GONE);
            mBtnLoginWechatNew.setVisibility(View.GONE);
            mGroupPassword.setVisibility(View.VISIBLE);
        }
        startBackgroundAnimation();
    }

    private void startBackgroundAnimation() {
        // The bitmap is decoded only to read its width-to-height ratio.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_login);
        float ratio = bitmap.getWidth() * 1.0f / bitmap.getHeight();
        ViewGroup.LayoutParams layoutParams = mIvBg.getLayoutParams();
        // The variable named width holds the screen height, so the image spans the full screen
        // height and keeps its aspect ratio; for a 2000×1000 bitmap on a 1920-pixel-tall screen,
        // the width becomes 3840.
        int width = ScreenUtils.getScreenHeight();
        layoutParams.width = (int) (width * ratio);
        mIvBg.setLayoutParams(layoutParams);

        // Slides from 0 to minus (image width − screen width), so the image's right edge ends at
        // the screen's right edge; with a 3840 image on a 1080 screen, that is −2760.
        Animation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, -(layoutParams.width - ScreenUtils.getScreenWidth()),
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setDuration(7000);
        // REVERSE with INFINITE repeats pans the image back and forth forever, 7 seconds each way
        // at a constant speed.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        mIvBg.startAnimation(animation);
    }

    private void loginByToken(String jwt) {
        showLoading();

        // The token goes to signInWithCode, and the result is handled by a LoginRedirectCallback;
        // this path is reached through forwardLoginByToken.
        userRepo.signInWithCode(jwt, new LoginRedirectCallback(LoginActivity.this));
    }

    private void loginByPassword(String password) {
        showLoading();

        userRepo.signInWithToken(password, new LoginRedirectFallbackCallback(this));

    }

    private void loginWithWechat() {
        // Checks that WeChat is installed and the network is up before asking PayManager for
        // WeChat authorization; each failure shows a toast and stops there.
        if (!WXEntryActivity.isWeChatInstalled()) {
            ToastUtils.showShort(R.string.please_install_wechat);
            return;
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.please_check_network);
            return;
        }

        PayManager.getInstance().requestWechatAuth(new WechatAuthCallback(LoginActivity.this));
    }

    private void loginWithSmsCode() {
        showLoading();

        // showLoading runs before the request; the phone number and the code are both trimmed, as
        // in the checks in onViewClicked.
        userRepo.signInWithPhone(mEtPhone.getText().toString().trim(), mEtSmsCode.getText().toString().trim(), new WechatLoginCallback(this));
    }

    private void requestSmsCode() {
        // Called only from the countdown's subscribe step, so each countdown sends exactly one
        // request.
        userRepo.getPhoneCodeInSignIn(mEtPhone.getText().toString().trim(), new SmsCodeCallback(LoginActivity.this));
    }

    private void startSmsCountdown() {
        int totalTime = 30;
        // Emits 0 through 29 one second apart, the first at once, so the label reads 30s, 29s and
        // so on down to 1s before completion.
        Disposable disposable = Observable.intervalRange(0L, totalTime, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(subscription -> {
                    smsCountingDown = true;
                    mBtnGetSmsCode.setEnabled(false);
                    requestSmsCode();
                })
                .doOnComplete(() -> {
                    // On completion the button is enabled again whatever the current phone number
                    // length is, and its text loses the seconds.
                    smsCountingDown = false;
                    mBtnGetSmsCode.setEnabled(true);
                    mBtnGetSmsCode.setText(getString(R.string.re_get_sms_code));
                })
                .subscribe((Consumer<Long>) o -> {
                    mBtnGetSmsCode.setText(getString(R.string.re_get_sms_code) + (totalTime - o) + "s");
                });
        // Added to the shared container, so onDestroy stops a countdown that is still running.
        disposables.add(disposable);
    }

    private void afterInit() {
    }

    private void bindInputListeners() {
        // share() lets several subscribers use one text watcher per field. A subscriber that joins
        // after the stream is running receives only later changes, not the current text.
        Observable<CharSequence> _phoneInput = RxTextView.textChanges(mEtPhone).share();
        Observable<CharSequence> _codeInput = RxTextView.textChanges(mEtSmsCode).share();
        Observable<Boolean> loginEnabled = Observable.combineLatest(_phoneInput, _codeInput,
                (BiFunction<CharSequence, CharSequence, Boolean>) (phoneText, codeText) -> phoneText.length() > 0 && codeText.length() > 0);
        disposables.add(loginEnabled.subscribe(enabled -> mBtnLogin.setEnabled(enabled)));
        // The code button is enabled only when the phone field has exactly 11 characters and no
        // countdown is running.
        disposables.add(_phoneInput.subscribe(text -> mBtnGetSmsCode.setEnabled(text.length() == 11 && !smsCountingDown)));
        disposables.add(_phoneInput.subscribe(text -> mBtnClearPhone.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE)));
        disposables.add(_codeInput.subscribe(text -> mBtnClearCode.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE)));
    }

    private void toastResource(@StringRes int resId) {
        ToastUtils.showShort(resId);
    }

    private void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    // Static accessors for the callbacks in app/login/callback, which hold the activity.

    public static void showMessage(LoginActivity activity, String message) {
        activity.toastMessage(message);
    }

    public static void showToastResource(LoginActivity activity, @StringRes int resId) {
        activity.toastResource(resId);
    }

    /**
     * Lets a callback continue with loginByToken, which shows the loading state again before
     * signing in.
     */
    public static void forwardLoginByToken(LoginActivity activity, String jwt) {
        activity.loginByToken(jwt);
    }

}
