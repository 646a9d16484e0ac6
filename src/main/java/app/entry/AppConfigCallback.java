/*
 * Handles the app-config request. A success stores the config under "app_config" and copies
 * isReviewing() into WordsApp.isWxReady, while a failure logs the error and clears that cache
 * entry. A null result leaves both the flag and the cache untouched.
 */
package app.entry;

import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.data.bean.AppConfigBean;

import app.common.CacheUtil;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;
import com.blankj.utilcode.util.LogUtils;

public class AppConfigCallback extends SimpleCallback<AppConfigBean> {

    private final WordsApp app;

    public AppConfigCallback(WordsApp app) {
        this.app = app;
    }

    @Override
    public void onSuccess(AppConfigBean result) {
        if (result == null) return;
        WordsApp.isWxReady = result.isReviewing();
        CacheUtil.put("app_config", result);
    }

    @Override
    public void onFailure(ApiException error) {
        LogUtils.e(error);
        CacheUtil.put("app_config", null);
    }
}
