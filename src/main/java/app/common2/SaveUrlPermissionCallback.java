/*
 * Permission callback for saving the image found at a URL. Once permission is granted, it calls
 * ImageLoader.saveImage with the stored context, url and listener. When permission is denied, it
 * shows a toast asking for storage permission and never calls the listener.
 */
package app.common2;

import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class SaveUrlPermissionCallback implements PermissionUtils.FullCallback {
    public final String url;
    public final ImageLoader.SaveResultListener listener;
    public final Context context;

    public SaveUrlPermissionCallback(Context context, String url, ImageLoader.SaveResultListener listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onGranted(List<String> grantedList) {
        ImageLoader.saveImage(context, url, listener);
    }

    @Override
    public void onDenied(List<String> deniedList, List<String> isAlwaysDeniedList) {
        ToastUtils.showShort("保存图片需要存储权限，请打开");
    }
}
