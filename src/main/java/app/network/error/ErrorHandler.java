/*
 * Turns session, binding and network failures into UI reactions or a uniform ApiException. Each
 * handle method tests the throwable's type, acts through the current top activity, and reports in
 * its boolean whether it took the throwable, so a caller can try the handlers in turn.
 * toErrorResponse maps HTTP status, parse, timeout and I/O failures to a numeric code plus a
 * user-facing message.
 */
package app.network.error;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.syritra.jgdc.business.flashing.activity.BindingPhoneActivity;
import com.syritra.jgdc.business.login.LoginActivity;
import com.syritra.jgdc.data.repository.ReadingRepo;
import com.syritra.jgdc.data.repository.UserRepo;
import com.syritra.jgdc.util.h5.JavaScriptInterface;
import com.syritra.jgdc.util.trace.sensor.SensorsUtils;
import com.syritra.jgdc.wxapi.WXEntryActivity;

import app.analytics.EventTracker;
import base.common.library.http.exception.ApiException;
import app.net.http.ErrorCodeException;
import app.net.http.SessionExpiredException;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import retrofit2.HttpException;

import org.json.JSONException;

/**
 * description: 异常处理
 */

public class ErrorHandler {

    /**
     * 会话失效时返回上一页并跳转登录
     * @param throwable 异常
     */
    public static boolean  handleUnauthorized (Throwable throwable) {
        // Only SessionExpiredException is handled. Any other throwable returns false with no side
        // effect.
        if (throwable instanceof SessionExpiredException) {
            try {
                Activity activity = ActivityUtils.getTopActivity();
                // While WXEntryActivity is on top, nothing is started, yet the method still
                // returns true below.
                if (!(activity instanceof WXEntryActivity)) {

                    // Leaves the current page first, then opens the login page and shows the
                    // exception's message.
                    activity.onBackPressed();

                    ActivityUtils.startActivity(LoginActivity.class);

                    ToastUtils.showShort(((SessionExpiredException) throwable).getMsg());
                }

            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            return true;
        }

        return false;
    }

    /**
     * 需要绑定手机号时跳转绑定页
     * @param throwable 异常
     */
    public static boolean  handleBindPhone (Throwable throwable) {
        // Every ErrorCodeException comes here, whatever its code. The bind page is opened only
        // when it is not already on top, which keeps a second copy from stacking.
        if (throwable instanceof ErrorCodeException) {
            try {
                Activity activity = ActivityUtils.getTopActivity();
                if (!(activity instanceof BindingPhoneActivity)) {

                    ActivityUtils.startActivity(BindingPhoneActivity.class);

                    ToastUtils.showShort(((ErrorCodeException) throwable).getMsg());
                }

            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            return true;
        }

        return false;
    }


    /**
     * 会话失效时清除登录状态并跳转登录
     *
     * @param throwable throwable
     */
    public static boolean handleLogout(Throwable throwable) {
        if (throwable instanceof SessionExpiredException) {
            try {
                Activity activity = JavaScriptInterface.getTopActivityByReflect();

                // When the login page or WXEntryActivity is already on top, this counts as handled
                // and no state is cleared.
                if (activity instanceof WXEntryActivity || activity instanceof LoginActivity) {
                    return true;
                }

                // 登录页已经打开过，不再重复跳转
                if (LoginActivity.loginFinishing) {
                    return false;
                }
                // The flag is set right after login is started, so later expired-session errors
                // hit the check above and return false instead of opening login again. Only after
                // that are the stored login state, reading cache and tracking sessions cleared.
                ActivityUtils.startActivity(LoginActivity.createLoginIntent());
                LoginActivity.loginFinishing = true;
                new UserRepo().clearLoginState();
                ReadingRepo.clearCache();
                SensorsUtils.logout();
                EventTracker.getInstance().logout();
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }


    /**
     * Builds a new ApiException for every input except an ApiException, which is returned as the
     * same object. For example, HTTP 503 gives code 503 with the server-problem message, and 404
     * gives code 404 with an empty message.
     */
    public static ApiException toErrorResponse(Throwable e) {
        LogUtils.e("=====>CheckLoginNeeded before handle");
        e.printStackTrace();
        LogUtils.e("=====>CheckLoginNeeded after handle");

        ApiException apiException = new ApiException();
        // This HttpException type and retrofit2's HttpException get the same handling: the status
        // code becomes the error code, and only the 5xx range gets a message.
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            com.jakewharton.retrofit2.adapter.rxjava2.HttpException e1 = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
            apiException.setCode(e1.code());;
            if (e1.code() >= 300 && e1.code() < 400) {
                apiException.setMsg("");
            } else if (e1.code() >= 400 && e1.code() < 500) {
                apiException.setMsg("");
            } else if (e1.code() >= 500 && e1.code() < 600) {
                apiException.setMsg("服务器出了点问题");
            } else {
                apiException.setMsg("");
            }
            apiException.setCode(e1.code());
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            apiException.setCode(httpException.code());
            if (httpException.code() >= 300 && httpException.code() < 400) {
                apiException.setMsg("");
            } else if (httpException.code() >= 400 && httpException.code() < 500) {
                apiException.setMsg("");
            } else if (httpException.code() >= 500 && httpException.code() < 600) {
                apiException.setMsg("服务器出了点问题");
            } else {
                apiException.setMsg("");
            }
            apiException.setCode(httpException.code());
        } else if (e instanceof ApiException) {
            apiException = (ApiException) e;

        } else if ((e instanceof JSONException) || ((e instanceof JsonParseException) || (e instanceof ParseException))) {
            apiException.setCode(600);
            apiException.setMsg("");
        } else if (e instanceof IllegalStateException && e.getMessage() != null && e.getMessage().contains("Expected")) {
            apiException.setCode(600);
            apiException.setMsg("");
        } else if(e instanceof SocketTimeoutException){
            apiException.setCode(700);
            apiException.setMsg("连接服务器超时");
        }else if (e instanceof IOException) {
            apiException.setCode(700);
            apiException.setMsg("网络出了点问题");
        } else {
            apiException.setCode(800);
            apiException.setStackTrace(e.getStackTrace());
            apiException.setMsg("");
        }
        return apiException;
    }

}
