/*
 * Handles the reply to the account activation request sent from the account security confirm
 * dialog. Both outcomes call showLoading3 on the activity. Only success stores status 1 in the
 * "userInfo" preferences and then opens the settings screen.
 */
package app.me.callback;

import android.support.annotation.Nullable;

import app.common2.FlashingNavigator;

import com.blankj.utilcode.util.SPUtils;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class AccountLoginCallback extends SimpleCallback<String> {


    public final AccountSecurityCallback accountSecurityCallback;

    public AccountLoginCallback(AccountSecurityCallback accountSecurityCallback) {
        this.accountSecurityCallback = accountSecurityCallback;
    }

    @Override
    public void onSuccess(@Nullable String s) {
        accountSecurityCallback.activity.showLoading3();
        SPUtils.getInstance("userInfo").put("status", 1);
        FlashingNavigator.openSettings(accountSecurityCallback.activity.getActivity());

    }

    @Override
    public void onFailure(ApiException e) {
        accountSecurityCallback.activity.showLoading3();
    }
}
