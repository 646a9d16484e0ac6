package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingGiftListActivity;
import com.syritra.jgdc.data.bean.reading.GiftListResponse;
import com.syritra.jgdc.data.bean.reading.ReadingGiftBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

import java.util.List;

public class ReadingGiftListCallback extends k_2<GiftListResponse> {

    public final ReadingGiftListActivity activity;

    public ReadingGiftListCallback(ReadingGiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(GiftListResponse response) {
        // Loading is dismissed before the new list is applied.
        this.activity.dismissLoading();
        // The same list goes to the adapter and the item decoration so both see the same rows;
        // update them together.
        List<ReadingGiftBean> data = response.getDataForView();
        ReadingGiftListActivity.getAdapter(this.activity).setNewData(data);
        ReadingGiftListActivity.getItemDecoration(this.activity).setData(data);
    }

    @Override
    public void a(a_2 e) {
        this.activity.dismissLoading();
        wa.F(e.getMsg());
    }
}
