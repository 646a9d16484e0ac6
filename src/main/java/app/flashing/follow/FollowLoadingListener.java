/*
 * Swaps the follow fragment's progress bar and play button as the player reports loading. While
 * progress is reported the bar shows and the button hides; at load start and load end the bar
 * hides and the button shows in its selected state. Each view is null-checked, so a missing view
 * is simply skipped.
 */
package app.flashing.follow;

import android.view.View;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;

public class FollowLoadingListener implements IAliyunVodPlayer.OnLoadingListener {

    public final FlashingFollowFragment fragment;

    public FollowLoadingListener(FlashingFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadEnd() {
        if (fragment.getProgressBar() != null) {
            fragment.getProgressBar().setVisibility(View.GONE);
        }

        if (fragment.getPlayButton() != null) {
            fragment.getPlayButton().setVisibility(View.VISIBLE);
            fragment.getPlayButton().setSelected(true);
        }
    }

    @Override
    public void onLoadProgress(int i) {
        // The progress value is not read; any report just shows the bar and hides the button.
        if (fragment.getProgressBar() != null) {
            fragment.getProgressBar().setVisibility(View.VISIBLE);
        }

        if (fragment.getPlayButton() != null) {
            fragment.getPlayButton().setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadStart() {
        if (fragment.getProgressBar() != null) {
            fragment.getProgressBar().setVisibility(View.GONE);
        }

        if (fragment.getPlayButton() != null) {
            fragment.getPlayButton().setVisibility(View.VISIBLE);
            fragment.getPlayButton().setSelected(true);
        }
    }
}
