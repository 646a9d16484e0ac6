/*
 * Maps any throwable from a request into an ApiException with a numeric code and a user-facing
 * message. HTTP errors keep their status code and get a message by status range. An existing
 * ApiException passes through unchanged. Other errors fall into fixed codes: 600 for parse errors,
 * 700 for timeouts, session and IO errors and main-thread networking, and 800 for the rest.
 * CallbackObserver calls this on every error.
 */
package e.d.a.http;

import android.os.NetworkOnMainThreadException;

import com.google.gson.JsonParseException;

import base.common.library.http.exception.ApiException;
import app.net.http.SessionExpiredException;
import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import retrofit2.HttpException;

import org.json.JSONException;

public class ExceptionEngine {

    public static ApiException handleException(Throwable e) {
    	LogUtils.e("=====>ExceptionEngine original throwable is",e);
    	e.printStackTrace();
    	ApiException ex;
        ex = new ApiException();
        // initCause throws IllegalStateException if a cause is already set and
        // IllegalArgumentException if the cause is the exception itself. Both are only printed, so
        // mapping goes on.
        try {
        	ex.initCause(e.getCause());
        }catch(IllegalStateException|IllegalArgumentException t) {
        	t.printStackTrace();
        }
        ex.setStackTrace(e.getStackTrace());
        
        // The two HTTP exception types get the same treatment. For example, status 404 gets code
        // 404 and the 400–499 message, and 302 gets code 302 and the redirect message. A status
        // outside 300–599 gets the unknown-error message.
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
        	com.jakewharton.retrofit2.adapter.rxjava2.HttpException httpException = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
            ex.setCode(httpException.code());
            if(httpException.code()>=300&&httpException.code()<400) {
            	ex.setMsg("需要重定向");
            }else if(httpException.code()>=400&&httpException.code()<500) {
            	ex.setMsg("请求失败");
            }else if(httpException.code()>=500&&httpException.code()<600) {
            	ex.setMsg("服务器出了点问题");
            }else {
            	ex.setMsg("未知错误");
            }
            ex.setCode(httpException.code());
        }else if(e instanceof HttpException) {
        	HttpException httpException = (HttpException) e;
            ex.setCode(httpException.code());
            if(httpException.code()>=300&&httpException.code()<400) {
            	ex.setMsg("需要重定向");
            }else if(httpException.code()>=400&&httpException.code()<500) {
            	ex.setMsg("请求失败");
            }else if(httpException.code()>=500&&httpException.code()<600) {
            	ex.setMsg("服务器出了点问题");
            }else {
            	ex.setMsg("未知错误");
            }
            ex.setCode(httpException.code());
		} else if(e instanceof ApiException) {
        	// Replaces the prepared object, so an ApiException keeps its own code and message.
        	// Examples are those from the response mapper or EmptyDataException's -1.
        	ex = (ApiException)e;
		} else if ( e instanceof JSONException
	            || e instanceof JsonParseException
	            || e instanceof ParseException) {
            ex.setCode(600);
            ex.setMsg("解析出错");
        } else if(e instanceof IllegalStateException&&e.getMessage()!=null&&e.getMessage().contains("Expected")) {
	        ex.setCode(600);
	        ex.setMsg("解析出错");
        } else if(e instanceof java.net.SocketTimeoutException) {
        	ex.setCode(700);
            ex.setMsg("连接服务器超时");
        } else if(e instanceof SessionExpiredException) {
        	ex.setCode(700);
            ex.setMsg("登录失效，请重新登录");
        } else if(e instanceof IOException) {
        	ex.setCode(700);
            ex.setMsg("网络出了点问题");
        } else if (e instanceof NetworkOnMainThreadException) {
		    ex.setCode(700);
		    ex.setMsg("主线程网络操作");
	    } else {
        	// Everything not matched above, such as a NullPointerException, ends here with code
        	// 800.
        	ex.setCode(800);
        	ex.setStackTrace(e.getStackTrace());
            ex.setMsg("未知错误");
        }
        
        return ex;
        
    }
}
