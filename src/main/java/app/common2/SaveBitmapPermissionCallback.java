/*
 * Permission callback for saving an in-memory bitmap. Once permission is granted, it saves the
 * bitmap through ImageLoader.saveImage, which reports to the listener. When permission is denied,
 * it only shows a toast asking for storage permission, and the listener is never called.
 */
package app.common2;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class SaveBitmapPermissionCallback implements PermissionUtils.FullCallback {
    public final Bitmap bitmap;
    public final ImageLoader.SaveResultListener listener;

    public SaveBitmapPermissionCallback(Bitmap bitmap, ImageLoader.SaveResultListener listener) {
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public void onGranted(List<String> grantedList) {
        ImageLoader.saveImage(bitmap, listener);
    }

    @Override
    public void onDenied(List<String> deniedList, List<String> isAlwaysDeniedList) {
        ToastUtils.showShort("保存图片需要存储权限，请打开");
    }
}
