/*
 * Loads the collected-words screen. On success it stores the raw word list on the activity and
 * shows a converted list in the adapter; on failure it logs the exception and toasts its message.
 * Both paths dismiss the loading indicator first, so it never stays up after a reply.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.CollectionWordsActivity;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.http.response.CollectionWordsResponse;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class CollectionWordsCallback extends SimpleCallback<CollectionWordsResponse> {

    public final CollectionWordsActivity activity;

    public CollectionWordsCallback(CollectionWordsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollectionWordsResponse body) {
        activity.dismissLoading();
        // The raw words stay on the activity, while the adapter receives the
        // IntegralWord.integralWords conversion of the same list.
        CollectionWordsActivity.setWords(activity, body.getWords());
        CollectionWordsActivity.getAdapter(activity)
            .setNewData(IntegralWord.integralWords(body.getWords()));
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }
}
