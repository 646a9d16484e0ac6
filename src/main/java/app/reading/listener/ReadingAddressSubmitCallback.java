package app.reading.listener;

import com.syritra.jgdc.WordsApp;
import com.syritra.jgdc.business.reading.activity.ReadingAddressActivity;
import com.syritra.jgdc.business.reading.activity.ReadingGiftSelectionActivity;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;

public class ReadingAddressSubmitCallback extends k_2<String> {

    public final ReadingAddressActivity activity;

    public ReadingAddressSubmitCallback(ReadingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 e) {
        super.a(e);
        this.activity.dismissLoading();
        wa.F(e.getMsg());
    }

    @Override
    public void j(String result) {
        this.activity.dismissLoading();
        wa.F("填写地址成功");
        // This screen finishes first, then WordsApp is asked to finish
        // ReadingGiftSelectionActivity instances as well.
        this.activity.finish();
        WordsApp.finishActivitiesOf(ReadingGiftSelectionActivity.class);
    }
}
