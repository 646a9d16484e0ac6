/*
 * Completes a word video list request for a DetailAdapter. On success, setupVideo gets the
 * returned list and the CustomJZVideoPlayer captured when the request was made. On failure, only
 * the error message is logged and nothing is shown to the user.
 */
package learning.adapter.support;

import com.syritra.jgdc.business.learning.adapter.DetailAdapter;
import com.syritra.jgdc.business.learning.media.CustomJZVideoPlayer;
import com.syritra.jgdc.data.bean.JGWordVideoBean;

import e.d.a.http.SimpleCallback;
import base.common.library.http.exception.ApiException;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class VideoListCallback extends SimpleCallback<List<JGWordVideoBean>> {

    public final DetailAdapter adapter;
    public final CustomJZVideoPlayer player;

    public VideoListCallback(DetailAdapter adapter, CustomJZVideoPlayer player) {
        this.adapter = adapter;
        this.player = player;
    }

    @Override
    public void onSuccess(List<JGWordVideoBean> data) {
        DetailAdapter.setupVideo(adapter, player, data);
    }

    @Override
    public void onFailure(ApiException e) {
        LogUtils.e(e.getMsg());
    }

}
