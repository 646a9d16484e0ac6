package app.me.callback;

import a.b.a.F;
import a.b.a.G;

import android.graphics.Bitmap;

import com.syritra.jgdc.business.me.InviteCardActivity;

import e.f.a.i.a.p;
import e.f.a.i.b.f_2;

//头像加载完成后生成邀请卡片
public class InviteCardBitmapTarget extends p<Bitmap> {
    public final InviteCardAvatarCallback callback;
    public final Bitmap sourceBitmap;

    public InviteCardBitmapTarget(InviteCardAvatarCallback callback, Bitmap sourceBitmap) {
        this.callback = callback;
        this.sourceBitmap = sourceBitmap;
    }

    /**
     * sourceBitmap is the image built before loading; the delivered bitmap is passed after it to
     * generateCashCardFromInner.
     */
    @Override
    public void a(@F Bitmap resource, @G f_2<? super Bitmap> transition) {
        InviteCardActivity.generateCashCardFromInner(callback.activity, sourceBitmap, resource);
    }
}
