package app.repository;

import com.syritra.jgdc.data.repository.FlashingRepo;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

/**
 * 文件下载进度的监听，将进度换算为百分比后回调。
 */
public class FlashingDownloadProgressListener implements ProgressListener {
    public final FlashingRepo repo;
    public final FlashingRepo.DownloadCallback listener;

    public FlashingDownloadProgressListener(FlashingRepo repo, FlashingRepo.DownloadCallback listener) {
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        if (listener != null && progressInfo.getContentLength() > 0) {
            // The 100f literal forces float math, so 1000 of 3000 bytes gives 33.33 rather than a
            // truncated 33. An unknown content length (-1 or 0) gives no percentage callback.
            listener.onProgress(progressInfo.getCurrentbytes() * 100f / progressInfo.getContentLength());
        }
    }

    /**
     * Errors are ignored, and the listener gets no call for them.
     */
    @Override
    public void onError(long id, Exception e) {

    }
}
