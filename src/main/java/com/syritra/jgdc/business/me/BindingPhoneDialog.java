/*
 * Dialog for binding a phone number with an SMS code. initView styles the description, fills the
 * area-code spinner from PhoneLoginPresenter and ties the submit button's enabled state to the two
 * text fields. Get code asks the presenter to send a code for the current phone and area code, and
 * onBound starts a 60-second countdown on that button. Submit sends the phone, area code and code
 * for verification with BindingPhoneDismissCallback. The reactive subscriptions share one
 * CompositeDisposable, which is disposed when the view is destroyed.
 */
package com.syritra.jgdc.business.me;

import android.support.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.syritra.jgdc.R;
import com.syritra.jgdc.base.BaseDialogFragment;

import com.jakewharton.rxbinding2.widget.RxTextView;
import app.social.presenter.PhoneLoginPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.concurrent.TimeUnit;
import app.me.callback.BindingPhoneCallback;
import app.me.callback.BindingPhoneDismissCallback;
import app.me.callback.BindingPhoneSpinnerListener;

public class BindingPhoneDialog extends BaseDialogFragment implements DialogInterface {

    @BindView(R.id.tv_description)
    public TextView mTvDescription;
    @BindView(R.id.et_phone)
    public EditText mEtPhone;
    @BindView(R.id.spinner_area)
    public AppCompatSpinner mSpinnerArea;
    @BindView(R.id.et_sms_code)
    public EditText mEtSmsCode;
    @BindView(R.id.btn_get_sms_code)
    public TextView mBtnGetSmsCode;
    @BindView(R.id.btn_submit)
    public Button mBtnSubmit;
    @BindView(R.id.btn_close)
    public ImageView mBtnClose;

    public PhoneLoginPresenter presenter;
    /**
     * Set through setAreaCode; it is null until then and is passed to the presenter as it stands.
     */
    public String areaCode;

    /**
     * Holds the countdown and the text-change subscription, so onDestroyView can stop both.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public BindingPhoneDialog() {
        setLayoutRes(R.layout.dialog_binding_phone);
        setSize(true, true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps do not close the dialog; the close button calls dismiss.
        setCancelable(false);

        presenter = new PhoneLoginPresenter(this);
    }

    @Override
    public void initView() {
        String description = getString(R.string.binding_phone_dialog_des);
        // The resource must contain "#split#" at least once, or indexing split[1] throws. The
        // piece after the first marker is shown at 17dp in color4A4A4A, and the piece before it
        // keeps the default style.
        String[] split = description.split("#split#");
        CharSequence spanText = new SpanUtils()
                .append(split[0])
                .append(split[1])
                .setFontSize(17, true)
                .setForegroundColor(getContext().getResources().getColor(R.color.color4A4A4A))
                .create();
        mTvDescription.setText(spanText);

        List<String> strings = presenter.getAreaCodes();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.item_simple_spinner,
                strings);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerArea.setAdapter(adapter);
        // The listener receives the same list that the spinner shows.
        mSpinnerArea.setOnItemSelectedListener(new BindingPhoneSpinnerListener(this, strings));

        bindSubmitEnabled();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a running countdown and the text watchers, so they no longer touch the
        // views of a destroyed layout.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.btn_get_sms_code, R.id.btn_submit, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_sms_code:
                sendCode();
                break;

            case R.id.btn_submit:
                verifyCode();
                break;

            case R.id.btn_close:
                this.dismiss();
                break;

            default:
                break;
        }
    }

    private void sendCode() {
        presenter.sendPhoneCode(mEtPhone.getText().toString(),
                areaCode,
                new BindingPhoneCallback(this));
    }

    private void verifyCode() {
        presenter.verifyPhoneCode(mEtPhone.getText().toString(),
                areaCode,
                mEtSmsCode.getText().toString(),
                new BindingPhoneDismissCallback(this));
    }

    @SuppressLint("SetTextI18n")
    private void runCountdown() {
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 at once and then 1 to 59 one second apart,
        // so the label reads 60 down to 1. The button stays disabled until completion, so no
        // second code can be requested meanwhile.
        disposables.add(Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mBtnGetSmsCode.setEnabled(false))
                .doOnComplete(() -> {
                    // Completion re-enables the button and restores its original text.
                    mBtnGetSmsCode.setEnabled(true);
                    mBtnGetSmsCode.setText(getString(R.string.get_sms_code_underline));
                })
                .subscribe(tick -> {
                    long countSec = 60L - tick;
                    mBtnGetSmsCode.setText(countSec + getString(R.string.re_get_sms_code_until));
                }));
    }

    private void bindSubmitEnabled() {
        // textChanges emits each field's current text on subscription, so the button state is set
        // at once. Submit is enabled only while both fields are non-empty.
        disposables.add(Observable.combineLatest(RxTextView.textChanges(mEtPhone),
                RxTextView.textChanges(mEtSmsCode),
                (phone, code) -> phone.length() > 0 && code.length() > 0)
                .subscribe(enabled -> mBtnSubmit.setEnabled(enabled)));
    }

    /**
     * Stores the area code used by the next send and verify calls.
     */
    public static void setAreaCode(BindingPhoneDialog dialog, String areaCode) {
        dialog.areaCode = areaCode;
    }

    /** The code was sent: the button counts down before it may be pressed again. */
    public static void onBound(BindingPhoneDialog dialog) {
        dialog.runCountdown();
    }

}
