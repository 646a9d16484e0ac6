/*
 * Same behaviour as FollowFragmentCallback but held by the FlashingFragment: a successful request
 * posts a UserVideoLike event carrying true for the video's user and id, and a failure posts
 * nothing.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import base.common.library.http.exception.ApiException;
import e.d.a.http.SimpleCallback;

import app.model.UserVideoLike;

import org.greenrobot.eventbus.EventBus;

public class FollowListCallback extends SimpleCallback<String> {

    public final FlashingVideoBean video;
    public final FlashingFragment fragment;

    public FollowListCallback(FlashingFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onSuccess(String data) {
        // Subscribers learn the new state only through this event.
        UserVideoLike like = new UserVideoLike(video.getUser().getId(), video.getVideoId(), true);
        EventBus.getDefault().post(like);
    }

    @Override
    public void onFailure(ApiException e) {

    }
}
