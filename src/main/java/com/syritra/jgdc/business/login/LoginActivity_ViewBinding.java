/*
 * Binds the login screen's views into LoginActivity's fields and attaches one listener object for
 * each clickable id. Those listeners are LoginClickListener to LoginClickListener8 and
 * LoginLongClickListener. unbind clears every field and listener and can run only once.
 */
package com.syritra.jgdc.business.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritra.jgdc.R;

import app.login.callback.LoginClickListener;
import app.login.callback.LoginClickListener2;
import app.login.callback.LoginClickListener3;
import app.login.callback.LoginClickListener4;
import app.login.callback.LoginClickListener5;
import app.login.callback.LoginClickListener6;
import app.login.callback.LoginClickListener7;
import app.login.callback.LoginClickListener8;
import app.login.callback.LoginLongClickListener;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind.
     */
    public LoginActivity target;

    /**
     * Keeps each view that carries a listener, so unbind can remove the listeners after the
     * target's fields are cleared; the last three views have no field on the target at all.
     */
    public View btnGetSmsCodeView;
    public View btnLoginView;
    public View btnLoginWechatView;
    public View btnClearPhoneView;
    public View btnClearCodeView;

    public View btnLoginWechatNewView;
    public View tvProtocolUserView;
    public View tvProtocolPrivacyView;
    public View tvLoginTipView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is missing or the view is not of the
        // requested type.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'mEtSmsCode'", EditText.class);
        // For ids that have both a field and a click method, the view is found once, cast for the
        // field, kept here and given its own listener: 1 for get code, 2 login, 3 WeChat, 4 clear
        // phone, 5 clear code, 6 new WeChat.
        view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'onViewClicked'");
        target.mBtnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'mBtnGetSmsCode'", Button.class);
        btnGetSmsCodeView = view;
        view.setOnClickListener(new LoginClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new LoginClickListener2(this, target));
        // The checkbox and the protocol label are bound as fields only, with no listener.
        target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
        target.mTvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'mTvProtocol'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_wechat, "field 'mBtnLoginWechat' and method 'onViewClicked'");
        target.mBtnLoginWechat = Utils.castView(view, R.id.btn_login_wechat, "field 'mBtnLoginWechat'", ImageView.class);
        btnLoginWechatView = view;
        view.setOnClickListener(new LoginClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.btn_clear_phone, "field 'mBtnClearPhone' and method 'onViewClicked'");
        target.mBtnClearPhone = Utils.castView(view, R.id.btn_clear_phone, "field 'mBtnClearPhone'", ImageView.class);
        btnClearPhoneView = view;
        view.setOnClickListener(new LoginClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.btn_clear_code, "field 'mBtnClearCode' and method 'onViewClicked'");
        target.mBtnClearCode = Utils.castView(view, R.id.btn_clear_code, "field 'mBtnClearCode'", ImageView.class);
        btnClearCodeView = view;
        view.setOnClickListener(new LoginClickListener5(this, target));
        target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_wechat_new, "field 'mBtnLoginWechatNew' and method 'onViewClicked'");
        target.mBtnLoginWechatNew = Utils.castView(view, R.id.btn_login_wechat_new, "field 'mBtnLoginWechatNew'", Button.class);
        btnLoginWechatNewView = view;
        view.setOnClickListener(new LoginClickListener6(this, target));
        target.mGroupPassword = Utils.findRequiredViewAsType(source, R.id.group_password, "field 'mGroupPassword'", Group.class);
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'mClContainer'", ConstraintLayout.class);
        // The view with id tv_label goes into the field named mTvMockTrigger.
        target.mTvMockTrigger = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'mTvMockTrigger'", TextView.class);
        // The two protocol links and the tip text are looked up only for their listeners, so the
        // description names just the method; listener 7 is for the user protocol and 8 for the
        // privacy link.
        view = Utils.findRequiredView(source, R.id.tv_protocol_user, "method 'onViewClicked'");
        tvProtocolUserView = view;
        view.setOnClickListener(new LoginClickListener7(this, target));
        view = Utils.findRequiredView(source, R.id.tv_protocol_privacy, "method 'onViewClicked'");
        tvProtocolPrivacyView = view;
        view.setOnClickListener(new LoginClickListener8(this, target));
        view = Utils.findRequiredView(source, R.id.tv_login_tip, "method 'onViewLongClicked'");
        tvLoginTipView = view;
        // The tip text gets a long-click listener, which leads to onViewLongClicked.
        view.setOnLongClickListener(new LoginLongClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so its handlers must not run on
        // them.
        target.mEtPhone = null;
        target.mEtSmsCode = null;
        target.mBtnGetSmsCode = null;
        target.mBtnLogin = null;
        target.mCbProtocol = null;
        target.mTvProtocol = null;
        target.mBtnLoginWechat = null;
        target.mBtnClearPhone = null;
        target.mBtnClearCode = null;
        target.mIvBg = null;
        target.mBtnLoginWechatNew = null;
        target.mGroupPassword = null;
        target.mClContainer = null;
        target.mTvMockTrigger = null;

        // Listeners are removed from the kept views, using the long-click setter for the tip view,
        // and each reference is then dropped.
        btnGetSmsCodeView.setOnClickListener(null);
        btnGetSmsCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnLoginWechatView.setOnClickListener(null);
        btnLoginWechatView = null;
        btnClearPhoneView.setOnClickListener(null);
        btnClearPhoneView = null;
        btnClearCodeView.setOnClickListener(null);
        btnClearCodeView = null;
        btnLoginWechatNewView.setOnClickListener(null);
        btnLoginWechatNewView = null;
        tvProtocolUserView.setOnClickListener(null);
        tvProtocolUserView = null;
        tvProtocolPrivacyView.setOnClickListener(null);
        tvProtocolPrivacyView = null;
        tvLoginTipView.setOnLongClickListener(null);
        tvLoginTipView = null;
    }
}
