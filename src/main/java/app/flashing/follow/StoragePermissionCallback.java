package app.flashing.follow;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Runs the share once storage permission is granted. On denial, whether one-time or permanent,
 * only a message goes to ToastUtils.showShort and nothing is retried.
 */
public class StoragePermissionCallback implements PermissionUtils.FullCallback {

    public final FollowFlashingFragment fragment;
    public final FlashingVideoBean video;
    public final FlashingShareDialog.ShareChannel platform;

    public StoragePermissionCallback(FollowFlashingFragment fragment, FlashingVideoBean video, FlashingShareDialog.ShareChannel platform) {
        this.fragment = fragment;
        this.video = video;
        this.platform = platform;
    }

    @Override
    public void onGranted(List<String> permissionsGranted) {
        FollowFlashingFragment.shareVideoTo(fragment, video, platform);
    }

    @Override
    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
        ToastUtils.showShort("下载视频需要存储权限，请打开");
    }
}
