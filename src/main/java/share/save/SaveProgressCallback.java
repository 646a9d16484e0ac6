/*
 * Relays SaveLocalRepo download events into the owning SaveLocalShare's loading dialog and share
 * listener. onStart shows the dialog and reports onStart, and onProgress passes the value to the
 * dialog. onSuccess and onError both dismiss it, and onError also reports onFailure and turns the
 * error code into a toast and a log entry.
 */
package share.save;

import android.annotation.SuppressLint;

import com.syritra.jgdc.R;
import com.syritra.jgdc.business.common.share.element.savelocal.SaveLocalRepo;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

public class SaveProgressCallback extends SaveLocalRepo.DownloadListener {
    public final SaveLocalShare share;

    public SaveProgressCallback(SaveLocalShare share) {
        this.share = share;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onProgress(float progress) {
        share.getProgressDialog().setProgress(progress);
    }

    @Override
    public void onError(int errorCode, IOException e) {
        share.getProgressDialog().dismiss();
        if (share.getListener() != null) share.getListener().onFailure();
        // Codes 0, 1 and 2 map to the file-creation, network and disk-write messages. Any other
        // code gets no toast or log, though by then the dialog has already been dismissed and
        // onFailure has already been sent.
        switch (errorCode) {
            case 0:
                ToastUtils.showShort("下载失败:" + share.getContext().getString(R.string.failed_to_create_file));
                LogUtils.e("=====>下载失败:", share.getContext().getString(R.string.failed_to_create_file));
                break;
            case 1:
                ToastUtils.showShort("下载失败:" + share.getContext().getString(R.string.please_check_network));
                LogUtils.e("=====>下载失败:", share.getContext().getString(R.string.please_check_network));
                break;
            case 2:
                ToastUtils.showShort("下载失败:" + share.getContext().getString(R.string.write_disk_error));
                LogUtils.e("=====>下载失败:", share.getContext().getString(R.string.write_disk_error));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        share.getProgressDialog().show();
        if (share.getListener() != null) share.getListener().onStart();
    }

    @Override
    public void onSuccess() {
        share.getProgressDialog().dismiss();
        ToastUtils.showShort(R.string.share_save_to_dcim);
    }
}
