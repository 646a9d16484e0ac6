/*
 * Receives the bitmap loaded by ReadingAchievementCardCallback and hands it, with the card data
 * this target was built with, to ReadingAchievementCardActivity.showCard.
 */
package app.reading.listener;

import android.graphics.Bitmap;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syritra.jgdc.business.reading.activity.ReadingAchievementCardActivity;
import com.syritra.jgdc.data.bean.reading.ReadingAchievementCardBean;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ReadingAchievementCardBitmapTarget extends SimpleTarget<Bitmap> {

    public final ReadingAchievementCardCallback callback;
    public final ReadingAchievementCardBean data;

    public ReadingAchievementCardBitmapTarget(ReadingAchievementCardCallback callback, ReadingAchievementCardBean data) {
        this.callback = callback;
        this.data = data;
    }

    // Called with the loaded QR code bitmap
    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The card type comes from the launching intent's "type" extra and falls back to 1 when
        // that extra is absent. The activity is reached through the callback that created this
        // target.
        ReadingAchievementCardActivity.showCard(this.callback.activity, this.callback.activity.getIntent().getIntExtra("type", 1), bitmap, this.data);
    }
}
