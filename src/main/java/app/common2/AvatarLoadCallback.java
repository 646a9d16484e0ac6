package app.common2;

import android.content.Context;
import android.graphics.Bitmap;

import com.syritra.jgdc.R;

import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import e.e.a.b.L;
import e.e.a.b.ba;
import e.e.a.b.wa;

/**
 * Turns the returned url into a QR bitmap, then loads the stored avatar to build a random poster.
 */
public class AvatarLoadCallback extends k_2<String> {
    public final Context context;
    public final ImageLoader.ImageCallback callback;

    public AvatarLoadCallback(Context context, ImageLoader.ImageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void a(a_2 e) {
        // On failure the callback, if set, receives false with no bitmap.
        if (callback != null) {
            callback.onResult(false, null);
        }
        L.e(e);
        wa.F(e.getMsg());
    }

    @Override
    public void j(String url) {
        Bitmap qrBitmap = ImageLoader.createQrCode(url);
        // The avatar URL comes from the userInfo store at this moment, not from the caller; on
        // error the launcher icon is used.
        app.common2.imageload.ImageLoader.with(context)
                .asBitmap().Va(180, 180)
                .load(ba.getInstance("userInfo").getString("avatarUrl")).error(R.mipmap.ic_launcher)
                .f(new ComposeAvatarTarget(this, qrBitmap));
    }
}
