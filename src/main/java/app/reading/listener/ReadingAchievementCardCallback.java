/*
 * Handles the reply to the achievement-card request. On success it loads a fixed QR image as a
 * bitmap and passes it on through ReadingAchievementCardBitmapTarget. On failure it shows the
 * server message and closes the activity.
 */
package app.reading.listener;

import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.ToastUtils;
import app.velterel.route.imageload.ImageLoader;

public class ReadingAchievementCardCallback extends SimpleCallback<ReadingAchievementCardBean> {

    public final ReadingAchievementCardActivity activity;

    public ReadingAchievementCardCallback(ReadingAchievementCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ReadingAchievementCardBean bean) {
        this.activity.dismissLoading();
        // The image is decoded at 250 by 250 pixels, and the card appears only once this load
        // delivers, since showCard runs from the target.
        ImageLoader
                .with(this.activity)
                .asBitmap()
                .override(250, 250)
                .load("https://oss-public.vocab.example/reading-forever-qr.png")
                .into(new ReadingAchievementCardBitmapTarget(this, bean));
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
        this.activity.dismissLoading();
        ToastUtils.showShort(e.getMsg());
        // Without card data there is nothing to show, so the activity is finished after the toast.
        this.activity.finish();
    }
}
