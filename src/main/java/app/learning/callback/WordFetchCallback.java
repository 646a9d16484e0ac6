/*
 * Handles a word fetch for WordActivity. Both outcomes dismiss the loading state. Success hands
 * the IntegralWord to showWord. Failure logs the exception and shows its message as a short toast.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.data.bean.IntegralWord;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class WordFetchCallback extends SimpleCallback<IntegralWord> {

    public final WordActivity activity;

    public WordFetchCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IntegralWord data) {
        activity.dismissLoading();
        WordActivity.showWord(activity, data);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
