package app.learning.callback;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import com.blankj.utilcode.util.LogUtils;

/**
 * Mirrors the player's buffering state onto the loading indicator: load start starts it and load
 * end stops it, so the two calls must arrive as a pair for the indicator to clear.
 */
public class RememberingVideoLoadingListener implements IAliyunVodPlayer.OnLoadingListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoLoadingListener(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        activity.mLoading.start();
        LogUtils.d("=====>player load start");
    }

    @Override
    public void onLoadEnd() {
        activity.mLoading.stop();
        LogUtils.d("=====>player load end");
    }

    @Override
    public void onLoadProgress(int percent) {
        // Progress never touches the indicator; a value of 40 is only logged as 40%.
        LogUtils.d("=====>player loading：" + percent + "%");
    }
}
