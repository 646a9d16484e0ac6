/*
 * A player listener for DetailAdapter's video controller. Source changes and errors are passed on
 * to the base VideoPlayerController.PlayerListener handling.
 */
package learning.adapter.support;

import com.syritra.jgdc.business.learning.adapter.DetailAdapter;

import app.learning.media.VideoPlayerController;

public class DetailPlayerListener extends VideoPlayerController.PlayerListener {

    public final DetailAdapter adapter;

    public DetailPlayerListener(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSourceChanged(String source) {
        super.onSourceChanged(source);
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int type) {
        super.onError(type);
    }

    @Override
    public void onPrepared() {

    }

}
