package app.me.callback;

import a.b.a.F;
import a.b.a.G;

import android.graphics.Bitmap;

import com.syritra.jgdc.business.me.InviteCardActivity;

import e.f.a.i.a.p;
import e.f.a.i.b.f_2;

//头像加载完成后生成金币卡片
public class InviteCardBitmapTarget2 extends p<Bitmap> {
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
    public void a(@F Bitmap resource, @G f_2<? super Bitmap> transition) {
        InviteCardActivity.generateCoinCardsFromInner(callback.activity, sourceBitmap, resource);
    }
}
