/*
 * Bridges JavaScript in a WebView to native actions. JavaScript calls callFromJS with a method
 * name, a JSON parameter string and a callback name. The parameters are parsed into the shared
 * mParamsMap, which every handler reads through getParamByKey. Results go back through
 * callJSMethod, which calls the page's callFromNative function through either AgentWeb or a
 * JsAccessEntraceImpl wrapping a plain WebView, depending on the constructor used. Handlers that
 * need a screen find the current activity by reflection rather than holding one.
 */
package com.syritra.jgdc.util.h5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.JsAccessEntraceImpl;
import com.syritra.jgdc.business.share.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.ActivityFeedback;
import app.common.Clipboard;
import com.blankj.utilcode.util.LogUtils;
import app.share.ui.ShareHelper;
import app.belrotix.BelroTixHelper;
import app.common2.ImageLoader;
import app.common2.JsonUtils;
import app.common2.UriRouter;
import app.web.agent.SuccessActionCallback;
import app.web.agent.UmengShareCallback;
import app.web.agent.WeChatShareCallback;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class JavaScriptInterface {

    public static final String JSBridge = "nativeJSBridge";
    /**
     * Name of the page-side JavaScript function that callJSMethod invokes with the JSON payload.
     */
    public static final String CALL_FROM_NATIVE = "callFromNative";
    /**
     * Method names JavaScript may pass to callFromJS; only the names matched in its first switch
     * lead to any action.
     */
    public static final String REQUEST_LOGIN = "requestLogin";
    public static final String REQUEST_LOGOUT = "requestLogout";
    public static final String REQUEST_SHARE = "requestShare";
    public static final String REQUEST_PAY = "requestPay";
    public static final String DOWNLOAD_IMAGE = "downloadImage";
    public static final String DOWNLOAD_IMAGE_BASE64 = "downLoadBase64Image";
    public static final String REQUEST_FINISH = "requestFinish";
    public static final String NAVIGATE = "navigate";
    public static final String COLLEGE_ACHIEVE_CARD = "collegeAchieveCard";
    public static final String ON_BACK_PRESSED = "onBackPressed";

    public static final String DOWNLOAD_IMAGE_URL = "downloadUrlImage";
    public static final String COPY_TO_CLIPBOARD = "copyToClipboard";
    /**
     * Replaced wholesale on each callFromJS, so a handler sees only the parameters of the call
     * that triggered it.
     */
    public Map<String, String> mParamsMap = new HashMap<>();

    public AgentWeb mAgentWeb;
    public WebView mWebView;
    /**
     * When null, the handlers that open a ShareDialog skip the dialog.
     */
    public final FragmentManager mFragmentManager;
    public JsAccessEntraceImpl mJsAccessEntrance;

    /**
     * The map always carries the same four keys, and "result" holds a fresh Object with no fields;
     * callJSMethod later adds a fifth key, "method".
     */
    private HashMap<String, Object> buildJSCallbackParams(String method, boolean result, String msg) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("fromMethod", method);
        data.put("success", result);
        data.put("msg", msg);
        data.put("result", new Object());
        return data;
    }

    /**
     * js names the page-side method and ends up under "method", while method is reported back as
     * "fromMethod".
     */
    public final void notifyJSCallback(String js, String method, boolean result, String msg) {
        callJSMethod(js, buildJSCallbackParams(method, result, msg));
    }


    /**
     * Only mAgentWeb is set here, so callJSMethod sends through AgentWeb's own JS access entry.
     */
    public JavaScriptInterface(AgentWeb agent, FragmentManager fragmentManager) {
        this.mAgentWeb = agent;
        mFragmentManager = fragmentManager;
    }

    /**
     * Wraps the bare WebView in a JsAccessEntraceImpl so that callJSMethod can call JavaScript
     * without AgentWeb.
     */
    public JavaScriptInterface(WebView agent, FragmentManager fragmentManager) {
        this.mWebView = agent;
        mJsAccessEntrance = JsAccessEntraceImpl.getInstance(agent);
        mFragmentManager = fragmentManager;
    }


    @JavascriptInterface
    public void callFromJS(String method, String params, String callbackFromJS) {
        int METHOD_MODE;
        LogUtils.e("=====JSNativeBridge", method, params, callbackFromJS);
        // Must run before dispatch, because every handler reads its inputs from this map rather
        // than from the raw string.
        mParamsMap = JsonUtils.jsonToHashMap(params);
        switch (method) {
            case REQUEST_LOGIN:
                METHOD_MODE = 4;
                break;
            case REQUEST_FINISH:
                METHOD_MODE = 1;
                break;
            case REQUEST_SHARE:
                METHOD_MODE = 2;
                break;
            case REQUEST_PAY:
                METHOD_MODE = 3;
                break;
            case DOWNLOAD_IMAGE:
                METHOD_MODE = 0;
                break;
            case REQUEST_LOGOUT:
                METHOD_MODE = 5;
                break;
            case NAVIGATE:
                METHOD_MODE = 6;
                break;
            case COPY_TO_CLIPBOARD:
                METHOD_MODE = 7;
                //复制口令到剪切板
                break;
            default:
                METHOD_MODE = -1;
                break;
        }
        switch (METHOD_MODE) {
            case 4:
                login(callbackFromJS);
                break;
            case 5:
                logout(callbackFromJS);
                break;
            case 2:
                //分享
                share(callbackFromJS);
                break;
            case 1:
                //关闭页面
                finish(callbackFromJS);
                break;
            case 3:
                pay(callbackFromJS);
                break;
            case 0:
                downloadImage(callbackFromJS);
                break;
            case 6:
                navigate(callbackFromJS);
                break;
            case 7:
                copyToClipboard(callbackFromJS);
                break;
            default:
                break;
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public void callJSMethod(String method, HashMap<String, Object> params) {
        callJSMethod(method, params, null);
    }

    /**
     * Decodes the Base64 string without checking whether it is empty, unlike the "share" branch of
     * downloadImage, and shows the image in a ShareDialog.
     */
    public void shareImage(String base){
        StringBuffer stringBuffer;
        {
            stringBuffer = new StringBuffer();
            stringBuffer.append(base);
            Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer.length=" + stringBuffer.toString().length());
            Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer=" + stringBuffer.toString());
            Bitmap bitmap = ImageLoader.decodeBase64(stringBuffer.toString());
            if (mFragmentManager != null) {
                new ShareDialog(getTopActivityByReflect())
                        .setImage(bitmap)
                        .show(mFragmentManager, "gaoxiaolianmeng");
            }
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public void callJSMethod(String method, HashMap<String, Object> params, ValueCallback<String> valueCallback) {
        if (params == null) {
            params = new HashMap<>();
        }

        params.put("method", method);
        String json = JsonUtils.hashMapToJson(params);

        if (mAgentWeb != null) {
            mAgentWeb.getJsAccessEntrace().quickCallJs(CALL_FROM_NATIVE, valueCallback, json);
        }
        if (mWebView != null) {
            if (mJsAccessEntrance != null) {
                mJsAccessEntrance.quickCallJs(CALL_FROM_NATIVE, valueCallback, json);
            }
        }
    }

    /**
     * Returns "" only when the map itself is null; a missing key yields null, so callers test with
     * TextUtils.isEmpty, which treats both as empty.
     */
    private String getParamByKey(String key) {
        if (mParamsMap != null)
            return mParamsMap.get(key);
        else return "";
    }

    private void logout(String callbackFromJS) {
        //todo  logout
    }

    private void login(String callbackFromJS) {
        //todo  登录有关的未实现

    }

    /**
     * Copies the "content" parameter, then shows the copied feedback on the current activity.
     */
    private void copyToClipboard(String callbackFromJS) {
        Clipboard.copyTextWithToast(getParamByKey("content"));
        ActivityFeedback.showCopied(getTopActivityByReflect());
    }

    /**
     * The "pageid" parameter is passed through as a string.
     */
    private void pay(String callbackFromJS) {
        String pageid = getParamByKey("pageid");
        BelroTixHelper.payByIdString(getTopActivityByReflect(), pageid);
    }

    /**
     * Turns the "url" parameter into a Uri and routes to it from the current activity.
     */
    private void navigate(String callbackFromJS) {
        UriRouter.navigateByUri(getTopActivityByReflect(),
                UriRouter.buildUri(getParamByKey("url")));
    }

    private void downloadUrlImage(String url) {
        ImageLoader.saveImageFromUrl(getTopActivityByReflect(), url);
    }

    private void downloadBase64Image(String base64) {
        ImageLoader.decodeBase64(base64 + "");
        ActivityFeedback.showSaved(getTopActivityByReflect());
    }

    /**
     * Each call to getTopActivityByReflect rescans, so this finishes whichever unpaused activity
     * the scan finds, which need not host this WebView.
     */
    private void finish(String callbackFromJS) {
        if (getTopActivityByReflect() != null)
            getTopActivityByReflect().finish();
    }

    /**
     * Only the "share" and "saveLocalToScan" actions do anything, and both require a non-empty
     * "imageBase64". Any other action, or an empty image, is ignored without a reply to
     * JavaScript.
     */
    private void downloadImage(String callbackFromJS) {
        // action   saveLocalToScan, share
        getParamByKey("imageUrl");
        String base64 = getParamByKey("imageBase64");
        String action = getParamByKey("action");
        if ("share".equals(action)) {
            if (!TextUtils.isEmpty(base64)) {
                Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer.length=" + base64.length());
                Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer=" + base64);
                Bitmap bitmap = ImageLoader.decodeBase64(base64);
                if (mFragmentManager != null) {
                    new ShareDialog(getTopActivityByReflect())
                            .setImage(bitmap)
                            .show(mFragmentManager, "gaoxiaolianmeng");
                }
            }
        } else if ("saveLocalToScan".equals(action)) {
            if (!TextUtils.isEmpty(base64)) {
                Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer.length=" + base64.length());
                Log.e("gaoxiaolianmeng", "callFromJS  stringBuffer=" + base64);

                Bitmap bitmap = ImageLoader.decodeBase64(base64);
                // SuccessActionCallback receives this bridge, so it can report the save result
                // back through callJSMethod.
                ImageLoader.saveBitmap(bitmap, new SuccessActionCallback(this));
            }
        }
    }

    /**
     * With no "platform" parameter, a dialog limited to the two WEIXIN targets is shown. Otherwise
     * the named platform is shared to directly. Note that the dialog takes url before title, while
     * ShareHelper takes title before url.
     */
    private void share(final String callbackFromJS) {
        String platform = getParamByKey("platform");
        if (TextUtils.isEmpty(platform)) {
            if (mFragmentManager != null) {
                new ShareDialog(getTopActivityByReflect())
                        .setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setWebContentDefaultSlogan(getParamByKey("url"), getParamByKey("title"), getParamByKey("icon"))
                        .setListener(new WeChatShareCallback(this, callbackFromJS))
                        .showDialog(mFragmentManager);
            }
        } else {
            ShareHelper.shareWebPageWithListener(getTopActivityByReflect(), ShareHelper.toShareMedia(platform),
                    getParamByKey("title"), getParamByKey("url"), getParamByKey("icon"),
                    new UmengShareCallback(this, callbackFromJS));
        }
    }

    /**
     * Reads ActivityThread's private mActivities map and returns the first record, in the map's
     * iteration order, that is not paused and holds a live activity that is not finishing. It
     * returns null when no record matches or when any reflective lookup fails.
     */
    public static Activity getTopActivityByReflect() {
        Object currentActivityThread;
        Field activitiesField;
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = activityThread.getMethod("currentActivityThread");
            currentActivityThread = currentActivityThreadMethod.invoke(null);
            activitiesField = activityThread.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // The values are internal activity records, not Activity objects, so their fields are
            // read by name below.
            Map<Object, Object> activities = (Map) activitiesField.get(currentActivityThread);
            if (activities == null) return null;
            for (Object binder : activities.values()) {
                Class activityRecordClass = binder.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(binder)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    // A screen already finishing is on its way out, though its pause may not have come yet.
                    Activity activity = (Activity) activityField.get(binder);
                    if (activity != null && !activity.isFinishing()) return activity;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }


}
