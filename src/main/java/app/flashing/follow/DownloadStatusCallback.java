/*
 * Drives the fragment's save dialog through a video download and decides what happens when it
 * ends. onStart shows the dialog and toggles playback, onProgress feeds it the progress value, and
 * onError or onSuccess dismiss it. On error, a toast and a debug log name the failing stage. On
 * success, any channel except SAVE gets a prompt to continue sharing, and SAVE only gets a toast.
 * That prompt hands this callback to SharePromptListener, which reaches the fragment through it.
 */
package app.flashing.follow;

import android.annotation.SuppressLint;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;
import com.syritra.jgdc.data.repository.FlashingRepo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.dialog2.CommonDialog;

import java.io.IOException;

public class DownloadStatusCallback extends FlashingRepo.DownloadCallback {
    public final FlashingFragment fragment;
    public final FlashingShareDialog.ShareChannel platform;
    public final FlashingVideoBean video;

    public DownloadStatusCallback(FlashingFragment fragment, FlashingShareDialog.ShareChannel channel, FlashingVideoBean video) {
        this.fragment = fragment;
        this.platform = channel;
        this.video = video;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgress(float progress) {
        fragment.getSaveDialog(fragment).setProgress(progress);
    }

    @Override
    public void onError(int stage, IOException e) {
        fragment.getSaveDialog(fragment).dismiss();
        // Stage 0 maps to the file-creation message, 1 to the network message and 2 to the
        // disk-write message; any other stage closes the dialog without a toast or log.
        switch (stage) {
            case 0:
                ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25:" + fragment.getString(R.string.failed_to_create_file));
                LogUtils.d("=====>下载失败:", fragment.getString(R.string.failed_to_create_file));
                break;
            case 1:
                ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25:" + fragment.getString(R.string.please_check_network));
                LogUtils.d("=====>下载失败:", fragment.getString(R.string.please_check_network));
                break;
            case 2:
                ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25:" + fragment.getString(R.string.write_disk_error));
                LogUtils.d("=====>下载失败:", fragment.getString(R.string.write_disk_error));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        fragment.getSaveDialog(fragment).show();
        fragment.onPlayToggle(fragment);
    }

    @Override
    public void onSuccess() {
        fragment.getSaveDialog(fragment).dismiss();
        // Once the fragment is detached there is no activity to post to, so the result is dropped
        // after the dialog is closed.
        if (fragment.getActivity()==null){
            return;
        }
        // Posting to the UI thread keeps the dialog and toast work on the main thread, whichever
        // thread reported success.
        fragment.getActivity().runOnUiThread(()->{

            if (platform != FlashingShareDialog.ShareChannel.SAVE) {
                new CommonDialog(fragment.getContext())
                .setStyle(2)
                .setIcon(R.drawable.ic_warning_flashing)
                .setTitleText(R.string.save_to_album)
                .setContentText(String.format(fragment.getString(R.string.share_flashing), platform.getName(), platform.getName()))
                .setPositiveText(String.format(fragment.getString(R.string.share_flashing_continue), platform.getName()))
                .setListener(new SharePromptListener(this, video, platform))
                .show();
            } else {
                ToastUtils.showShort(R.string.share_save_to_dcim);
            }
        });
    }
}
