/*
 * Resumes a SaveLocalShare after the storage permission request. A grant calls save, while a
 * denial only shows a toast asking the user to turn the permission on.
 */
package share.save;

import com.blankj.utilcode.util.PermissionUtils;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class StoragePermissionListener implements PermissionUtils.FullCallback {
    public final SaveLocalShare share;

    public StoragePermissionListener(SaveLocalShare share) {
        this.share = share;
    }

    @Override
    public void onDenied(List<String> list, List<String> list1) {
        ToastUtils.showShort("保存图片需要存储权限，请打开");
    }

    @Override
    public void onGranted(List<String> list) {
        share.save();
    }
}
