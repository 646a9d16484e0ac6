/*
 * Handles the positive button of the share warning dialog built by DownloadCallback. It opens the
 * share for the chosen channel and then asks the fragment to download the video. The
 * DownloadCallback is held only to reach its fragment.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.dialog2.CommonDialog;

public class ShareWarningListener extends CommonDialog.SimpleDialogListener {

    public final DownloadCallback downloadCallback;
    public final FlashingVideoBean video;
    public final FlashingShareDialog.ShareChannel platform;

    public ShareWarningListener(DownloadCallback downloadCallback, FlashingVideoBean video, FlashingShareDialog.ShareChannel platform) {
        this.downloadCallback = downloadCallback;
        this.video = video;
        this.platform = platform;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        // The share call runs before the download request. Other buttons fall back to
        // SimpleDialogListener's behaviour.
        FlashingShareDialog.shareTo(downloadCallback.fragment.getContext(), video, platform);
        FollowFlashingFragment.downloadVideoOf(downloadCallback.fragment, video);
    }
}
