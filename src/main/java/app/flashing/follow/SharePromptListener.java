/*
 * Runs when the user confirms the continue-sharing prompt shown by DownloadStatusCallback: it
 * opens the share for the chosen channel, then asks the fragment to download the video. The
 * fragment comes from the callback, so both steps act on the same screen.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.business.flashing.widget.FlashingShareDialog;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.dialog2.CommonDialog;

public class SharePromptListener extends CommonDialog.SimpleDialogListener {

    public final DownloadStatusCallback callback;
    public final FlashingVideoBean video;
    public final FlashingShareDialog.ShareChannel platform;

    public SharePromptListener(DownloadStatusCallback callback, FlashingVideoBean video, FlashingShareDialog.ShareChannel platform) {
      this.callback = callback;
        this.video = video;
        this.platform = platform;
    }

    @Override
    public void onPositive(CommonDialog dialog) {
        FlashingShareDialog.shareTo(callback.fragment.getContext(), video, platform);
        FlashingFragment fragment = callback.fragment;
        fragment.downloadVideoOf(fragment,video);
    }
}
