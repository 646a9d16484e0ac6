/*
 * Handles a request that yields a URL. onSuccess turns the URL into a QR bitmap, loads the avatar
 * URL saved in the userInfo preferences at 180x180 with the launcher icon as the error image, and
 * hands both to ComposeAvatarTarget, which reports one of several posters. onFailure reports false
 * with a null bitmap, then logs and toasts the error.
 */
package app.common2;

import android.content.Context;
import android.graphics.Bitmap;

import com.syritra.jgdc.R;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class AvatarLoadCallback extends SimpleCallback<String> {
    public final Context context;
    public final ImageLoader.ImageCallback callback;

    public AvatarLoadCallback(Context context, ImageLoader.ImageCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException e) {
        if (callback != null) {
            callback.onResult(false, null);
        }
        LogUtils.e(e);
        ToastUtils.showShort(e.getMsg());
    }

    @Override
    public void onSuccess(String url) {
        Bitmap qrBitmap = ImageLoader.createQrCode(url);
        // The avatar comes from preferences, not from the response; the response URL only feeds
        // the QR code.
        app.velterel.route.imageload.ImageLoader.with(context)
                .asBitmap().override(180, 180)
                .load(SPUtils.getInstance("userInfo").getString("avatarUrl")).error(R.mipmap.ic_launcher)
                .into(new ComposeAvatarTarget(this, qrBitmap));
    }
}
