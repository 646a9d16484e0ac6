package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

/**
 * Like ReadingAddressSubmitCallback, but only this screen is finished; no other activity is
 * closed.
 */
public class ReadingAddressSubmitSimpleCallback extends k_2<String> {

    public final ReadingAddressActivity activity;

    public ReadingAddressSubmitSimpleCallback(ReadingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 e) {
        super.a(e);
        this.activity.dismissLoading();
        wa.F(e.getMsg());
    }

    @Override
    public void j(String s) {
        this.activity.dismissLoading();
        wa.F("填写地址成功");
        this.activity.finish();
    }
}
