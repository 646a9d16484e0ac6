package app.me.callback;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.syritra.jgdc.business.me.InviteCardActivity;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

//头像加载完成后生成金币卡片
public class InviteCardBitmapTarget2 extends SimpleTarget<Bitmap> {
    public final InviteCardAvatarCallback2 callback;
    public final Bitmap sourceBitmap;

    public InviteCardBitmapTarget2(InviteCardAvatarCallback2 callback, Bitmap sourceBitmap) {
        this.callback = callback;
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * sourceBitmap is the image built before loading; the delivered bitmap is passed after it to
     * generateCoinCardsFromInner.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // resource is the avatar, sourceBitmap the code image: the card takes (avatar, code).
        InviteCardActivity.showCoinCards(callback.activity, resource, sourceBitmap);
    }

    /** Without an avatar (none set, or it failed to load) the card is drawn with the code alone. */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        InviteCardActivity.showCoinCards(callback.activity, null, sourceBitmap);
    }
}
