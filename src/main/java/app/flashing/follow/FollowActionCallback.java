/*
 * Handles the server reply to a follow action on a video. On success it posts a UserVideoLike
 * event carrying the author's id, the video id and false through the default EventBus. Failures
 * are ignored.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.model.UserVideoLike;
import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;
import org.greenrobot.eventbus.EventBus;

public class FollowActionCallback extends SimpleCallback<String> {

    public final FollowFlashingFragment fragment;
    public final FlashingVideoBean video;

    public FollowActionCallback(FollowFlashingFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onSuccess(String data) {
        EventBus.getDefault().post(new UserVideoLike(video.getUser().getId(), video.getVideoId(), false));
    }

    @Override
    public void onFailure(ApiException e) {

    }
}
