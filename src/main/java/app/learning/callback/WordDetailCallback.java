/*
 * Receives a word's detail for WordActivity and attaches it to the IntegralWord the request was
 * made for. Loading is dismissed on either outcome. Failures are always logged, and are shown as a
 * toast except for code 404.
 */
package app.learning.callback;

import com.syritra.jgdc.business.learning.WordActivity;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.bean.WordDetail;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class WordDetailCallback extends SimpleCallback<WordDetail> {

    public final WordActivity activity;
    public final IntegralWord word;

    public WordDetailCallback(WordActivity activity, IntegralWord word) {
        this.activity = activity;
        this.word = word;
    }

    @Override
    public void onSuccess(WordDetail data) {
        activity.dismissLoading();
        // Drops the result if the activity has moved on to a word with a different id. For
        // example, a reply for id 5 that arrives while id 7 is shown is ignored, so a late reply
        // cannot fill the wrong word.
        if(word.getWord().getId() != WordActivity.getIntegralWord(activity).getWord().getId()){
            return;
        }
        word.setDetail(data);
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        // A 404 is not shown to the user, only passed to LogUtils.e.
        if(e.getCode() != 404){
            ToastUtils.showShort(e.getMsg());
        }
        LogUtils.e(e);
    }

}
