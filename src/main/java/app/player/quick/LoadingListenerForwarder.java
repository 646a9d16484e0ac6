/*
 * Relays each loading callback from a player to whatever loading listener the owning
 * QuickPlayerManager holds at the moment the event fires, read through the static accessor, so a
 * listener set or replaced later still receives events; when no listener is set, the event is
 * dropped.
 */
package app.player.quick;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;

/**
 * 将加载回调转发给管理器当前设置的LoadingListener
 */
public class LoadingListenerForwarder implements IAliyunVodPlayer.OnLoadingListener {
    public final QuickPlayerManager this$0;

    public LoadingListenerForwarder(QuickPlayerManager this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onLoadEnd() {
        if (QuickPlayerManager.loadingListenerOf(this.this$0) != null) {
            QuickPlayerManager.loadingListenerOf(this.this$0).onLoadEnd();
        }
    }

    @Override
    public void onLoadProgress(int progress) {
        if (QuickPlayerManager.loadingListenerOf(this.this$0) != null) {
            QuickPlayerManager.loadingListenerOf(this.this$0).onLoadProgress(progress);
        }
    }

    @Override
    public void onLoadStart() {
        if (QuickPlayerManager.loadingListenerOf(this.this$0) != null) {
            QuickPlayerManager.loadingListenerOf(this.this$0).onLoadStart();
        }
    }
}
