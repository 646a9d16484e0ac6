package app.me.callback;

import com.syritra.jgdc.business.me.CollectionWordsActivity;
import com.syritra.jgdc.data.bean.IntegralWord;
import com.syritra.jgdc.data.http.response.CollectionWordsResponse;

import e.e.a.b.L;
import e.e.a.b.wa;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

/**
 * Loads the collected words into CollectionWordsActivity.
 */
public class CollectionWordsCallback extends SimpleCallback<CollectionWordsResponse> {

    public final CollectionWordsActivity activity;

    public CollectionWordsCallback(CollectionWordsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollectionWordsResponse body) {
        activity.dismissLoading();
        CollectionWordsActivity.setWords(activity, body.getWords());
        CollectionWordsActivity.getAdapter(activity)
            .setNewData(IntegralWord.integralWords(body.getWords()));
    }

    @Override
    public void onFailure(ApiException e) {
        activity.dismissLoading();
        L.e(e);
        wa.F(e.getMsg());
    }
}
