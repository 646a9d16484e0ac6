package app.learning.callback;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.syritra.jgdc.business.learning.RememberingVideoActivity;

import utils.Logger2;

/**
 * Ties the loading indicator to the player's buffering: it starts on load start and stops on load
 * end. The percentage is only logged.
 */
public class RememberingVideoLoadingListener implements IAliyunVodPlayer.OnLoadingListener {

    private final RememberingVideoActivity activity;

    public RememberingVideoLoadingListener(RememberingVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        activity.mLoading.start();
        Logger2.d("=====>player load start");
    }

    @Override
    public void onLoadEnd() {
        activity.mLoading.stop();
        Logger2.d("=====>player load end");
    }

    @Override
    public void onLoadProgress(int percent) {
        Logger2.d("=====>player loading：" + percent + "%");
    }
}
