/*
 * Fills the coin screen's list from the coin home response. On success the response list replaces
 * the adapter's data through setNewData; on failure only the error message is logged.
 */
package app.me.callback;

import com.syritra.jgdc.business.me.CoinActivity;
import com.syritra.jgdc.data.http.response.CoinHomeResponse;

import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

public class CoinHomeCallback extends SimpleCallback<CoinHomeResponse> {

    public final CoinActivity activity;

    public CoinHomeCallback(CoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(CoinHomeResponse body) {
        CoinActivity.getAdapter(activity).setNewData(body.getList());
    }

    @Override
    public void onFailure(ApiException e) {
        // The list keeps its current contents and the user is shown no message.
        LogUtils.e(e.getMsg());
    }
}
