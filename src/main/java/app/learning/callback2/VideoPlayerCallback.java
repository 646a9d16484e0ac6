/*
 * Receives the video list for a row of the detail buttons' list and hands it, with that row's
 * player, to the adapter's bindVideoPlayer. A failure is only logged, and the player is left as it
 * was.
 */
package app.learning.callback2;

import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import com.syritra.jgdc.business.learning.widget.DetailButtons;
import com.syritra.jgdc.data.bean.JGWordVideoBean;

import com.blankj.utilcode.util.LogUtils;
import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import java.util.List;

public class VideoPlayerCallback extends SimpleCallback<List<JGWordVideoBean>> {
    public final DetailButtons.DetailAdapter adapter;
    public final CustomJZVideoPlayer vdVideo;

    public VideoPlayerCallback(DetailButtons.DetailAdapter adapter, CustomJZVideoPlayer vdVideo) {
        this.adapter = adapter;
        this.vdVideo = vdVideo;
    }

    @Override
    public void onSuccess(List<JGWordVideoBean> data) {
        // No check is made here that the player still shows the same item, so the list is bound to
        // whichever player was captured at construction.
        DetailButtons.DetailAdapter.bindVideoPlayer(adapter, vdVideo, data);
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e.getMsg());
    }
}
