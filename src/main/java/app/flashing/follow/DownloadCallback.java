/*
 * Drives the download of a video for sharing and reports its progress on the fragment's progress
 * dialog. The dialog is shown on start, updated on progress and dismissed on both success and
 * error. After success, the SAVE channel only gets a toast. Every other channel gets a warning
 * dialog whose positive button is handled by ShareWarningListener.
 */
package app.flashing.follow;

import android.annotation.SuppressLint;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.repository.FlashingRepo;

import app.dialog2.CommonDialog;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

public class DownloadCallback extends FlashingRepo.DownloadCallback {

    public final FollowFlashingFragment fragment;
    public final FlashingShareDialog.ShareChannel platform;
    public final FlashingVideoBean video;

    public DownloadCallback(FollowFlashingFragment fragment, FlashingShareDialog.ShareChannel platform, FlashingVideoBean video) {
        this.fragment = fragment;
        this.platform = platform;
        this.video = video;
    }

    @Override
    public void onStart() {
        FollowFlashingFragment.getProgressDialog(fragment).show();
        // Playback is toggled through the fragment as the download begins.
        FollowFlashingFragment.onPlayToggle(fragment);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onProgress(float progress) {
        FollowFlashingFragment.getProgressDialog(fragment).setProgress(progress);
    }

    @Override
    public void onSuccess() {
        FollowFlashingFragment.getProgressDialog(fragment).dismiss();
        // If the fragment is no longer attached to an activity, nothing more happens after the
        // dialog is dismissed.
        if (null == fragment.getActivity()) return;
        final FlashingShareDialog.ShareChannel channel = platform;
        final FlashingVideoBean bean = video;
        // The dialog is built on the UI thread, so this works even when the success callback
        // arrives on another thread.
        fragment.getActivity().runOnUiThread(() -> {
            if (channel != FlashingShareDialog.ShareChannel.SAVE) {
                // The channel name fills both placeholders of the share_flashing text and the one
                // placeholder of the button text.
                new CommonDialog(fragment.getContext())
                        .setStyle(2)
                        .setIcon(R.drawable.ic_warning_flashing)
                        .setTitleText(R.string.save_to_album)
                        .setContentText(String.format(fragment.getString(R.string.share_flashing), channel.getName(), channel.getName()))
                        .setPositiveText(String.format(fragment.getString(R.string.share_flashing_continue), channel.getName()))
                        .setListener(new ShareWarningListener(this, bean, channel))
                        .show();
            } else {
                ToastUtils.showShort(R.string.share_save_to_dcim);
            }
        });
    }

    @Override
    public void onError(int code, IOException e) {
        FollowFlashingFragment.getProgressDialog(fragment).dismiss();
        // Codes 0, 1 and 2 each prefix a different resource message; any other code dismisses the
        // dialog silently, and the IOException is never read.
        switch (code) {
            case 0:
                ToastUtils.showShort("下载失败:" + fragment.getString(R.string.failed_to_create_file));
                break;
            case 1:
                ToastUtils.showShort("下载失败:" + fragment.getString(R.string.please_check_network));
                break;
            case 2:
                ToastUtils.showShort("下载失败:" + fragment.getString(R.string.write_disk_error));
                break;
        }
    }
}
