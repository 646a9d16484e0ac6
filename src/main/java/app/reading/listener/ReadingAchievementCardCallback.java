package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.wa;
import app.velterel.route.imageload.ImageLoader;

public class ReadingAchievementCardCallback extends k_2<ReadingAchievementCardBean> {

    public final ReadingAchievementCardActivity activity;

    public ReadingAchievementCardCallback(ReadingAchievementCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void j(ReadingAchievementCardBean bean) {
        // Loading is dismissed before the image request is issued; the card is drawn later by the
        // target.
        this.activity.dismissLoading();
        ImageLoader
                .with(this.activity)
                .asBitmap()
                .Va(250, 250)
                .load("https://oss-public.vocab.example/reading-forever-qr.png")
                .f(new ReadingAchievementCardBitmapTarget(this, bean));
    }

    @Override
    public void a(a_2 e) {
        // After base handling and the message, the activity finishes, so no screen stays open
        // without a card.
        super.a(e);
        this.activity.dismissLoading();
        wa.F(e.getMsg());
        this.activity.finish();
    }
}
