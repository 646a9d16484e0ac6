/*
 * Adapts progress-manager callbacks to a SaveLocalRepo.DownloadListener by turning byte counts
 * into a percentage from 0 to 100. Error reports are ignored here.
 */
package share.save;

import com.syritra.jgdc.business.common.share.element.savelocal.SaveLocalRepo;

import me.jessyan.progressmanager.ProgressListener;
import me.jessyan.progressmanager.body.ProgressInfo;

public class DownloadProgressListener implements ProgressListener {
    public final SaveLocalRepo.DownloadListener listener;
    public final SaveLocalRepo repo;

    public DownloadProgressListener(SaveLocalRepo repo, SaveLocalRepo.DownloadListener listener) {
        this.repo = repo;
        this.listener = listener;
    }

    @Override
    public void onProgress(ProgressInfo progressInfo) {
        // Reports with zero or unknown length are skipped so nothing is divided by zero. For
        // example, 512 of 2048 bytes gives 512 * 100f / 2048 = 25.0.
        if (listener != null && progressInfo.getContentLength() > 0) {
            listener.onProgress(progressInfo.getCurrentbytes() * 100f / progressInfo.getContentLength());
        }
    }

    @Override
    public void onError(long l, Exception e) {
    }
}
