/*
 * Mirrors the player's loading state onto the fragment's mLoading indicator: load start starts it,
 * load end stops it, and progress is only logged. FlashingPlayerManager.play also calls onLoadEnd
 * when it resumes the current source, so the indicator stops then too.
 */
package app.flashing.follow;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;

import com.blankj.utilcode.util.LogUtils;

public class FlashingLoadingListener implements IAliyunVodPlayer.OnLoadingListener{

    public final FlashingFragment fragment;

    public FlashingLoadingListener(FlashingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onLoadEnd() {
        fragment.mLoading.stop();
        LogUtils.d("=====>player load end");
    }

    @Override
    public void onLoadProgress(int i) {
        LogUtils.d("=====>player loading:" + i + "%");
    }

    @Override
    public void onLoadStart() {
        fragment.mLoading.start();
        LogUtils.d("=====>player load start");
    }
}
