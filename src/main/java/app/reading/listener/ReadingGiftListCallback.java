/*
 * Handles the gift list reply. Success sends the list from GiftListResponse.getDataForView to the
 * activity's adapter and item decoration. Failure shows the server message and leaves the list as
 * it was.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingGiftListActivity;
import com.syritra.jgdc.data.bean.reading.GiftListResponse;
import com.syritra.jgdc.data.bean.reading.ReadingGiftBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class ReadingGiftListCallback extends SimpleCallback<GiftListResponse> {

    public final ReadingGiftListActivity activity;

    public ReadingGiftListCallback(ReadingGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GiftListResponse response) {
        this.activity.dismissLoading();
        List<ReadingGiftBean> data = response.getDataForView();
        this.activity.mAdapter.setNewData(data);
        // The decoration gets the same list object as the adapter, so what it draws stays in step
        // with the rows shown.
        this.activity.itemDecoration.setData(data);
    }

    @Override
    public void onFailure(ApiException e) {
        this.activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
    }
}
