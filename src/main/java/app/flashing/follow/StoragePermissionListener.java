/*
 * Receives the outcome of a storage permission request made for a pending share, keeping the
 * fragment, video and channel so the share can go ahead once access is granted.
 */
package app.flashing.follow;

import com.blankj.utilcode.util.PermissionUtils;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

public class StoragePermissionListener implements PermissionUtils.FullCallback {

    public final FlashingFragment fragment;
    public final FlashingVideoBean video;
    public final FlashingShareDialog.ShareChannel platform;

    public StoragePermissionListener(FlashingFragment fragment, FlashingVideoBean video, FlashingShareDialog.ShareChannel platform) {
        this.fragment = fragment;
        this.video = video;
        this.platform = platform;
    }

    /**
     * Only onGranted shares the video, to the channel chosen at construction. onDenied only shows a message and
     * shares nothing.
     */
    @Override
    public void onGranted(List<String> list) {
        fragment.shareVideoTo(fragment,video, platform);
    }

    @Override
    public void onDenied(List<String> list, List<String> list1) {
        // Neither list is read, so the same toast appears however many permissions were refused.
        ToastUtils.showShort("\u4e0b\u8f7d\u89c6\u9891\u9700\u8981\u5b58\u50a8\u6743\u9650\uFF0C\u8bf7\u6253\u5f00");
    }
}
