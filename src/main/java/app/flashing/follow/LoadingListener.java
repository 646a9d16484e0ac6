/*
 * Ties the video player's buffering events to the fragment's loading indicator, starting it when
 * buffering begins and stopping it when buffering ends.
 */
package app.flashing.follow;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;

public class LoadingListener implements IAliyunVodPlayer.OnLoadingListener {
  private final FollowFlashingFragment followFragment;

  public LoadingListener(FollowFlashingFragment fragment) {
    this.followFragment = fragment;
  }

  @Override public void onLoadStart() {
    followFragment.mLoading.start();
  }

  /**
   * Buffering progress is ignored; the indicator only starts and stops.
   */
  @Override public void onLoadProgress(int i) {

  }

  @Override public void onLoadEnd() {
    followFragment.mLoading.stop();
  }
}
