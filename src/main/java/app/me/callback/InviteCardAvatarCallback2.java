/*
 * Continues building the coin invite card once the server returns an image path: the loading
 * dialog is hidden, a bitmap is made from that path, then the saved avatar is loaded at 180x180
 * and both are handed to InviteCardBitmapTarget2, which draws the coin cards. Failure logs and
 * toasts the error.
 */
package app.me.callback;

import android.graphics.Bitmap;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.me.InviteCardActivity;

import app.common2.BitmapUtils;
import app.velterel.route.imageload.ImageLoader;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class InviteCardAvatarCallback2 extends SimpleCallback<String> {

    public final InviteCardActivity activity;

    public InviteCardAvatarCallback2(InviteCardActivity activity) {
        this.activity = activity;
    }

    //失败时关闭加载框并弹吐司
    @Override
    public void onFailure(ApiException exception) {
        activity.dismissLoading();
        LogUtils.e(exception);
        ToastUtils.showShort(exception.getMsg()); //弹吐司
    }

    //成功后关闭加载框,生成图片并加载头像
    @Override
    public void onSuccess(String path) {
        activity.dismissLoading();
        Bitmap bitmap = BitmapUtils.createBitmap(path);
        // The avatar is read from "userInfo" preferences under "avatarUrl"; on a failed load the
        // error() launcher icon is passed to onLoadFailed, which drops it and draws the cards with
        // a null avatar.
        ImageLoader
                .with(activity)
                .asBitmap()//asBitmap 变为bitmap
                .override(180, 180)
                .load(SPUtils.getInstance("userInfo").getString("avatarUrl"))//获取头像
                .error(R.mipmap.ic_launcher)
                .into(new InviteCardBitmapTarget2(this, bitmap));
    }


}
