/*
 * When its start callback fires, calls super.onStart(), asks the follow fragment's presenter to
 * share the video, and posts a VideoCounter with the video's sc value plus one; the success
 * callback does nothing.
 */
package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FlashingFollowFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import e.A.a.a.d_2;

import app.model.VideoCounter;

import org.greenrobot.eventbus.EventBus;

public class FollowPlayStartListener extends d_2 {

    public final FlashingFollowFragment fragment;
    public final FlashingVideoBean video;
    public FollowPlayStartListener(FlashingFollowFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragment.getPresenter().shareVideo(video.getVideoId());
        // The bean is not changed: with sc at 4 the event carries 5 while getSc() still returns 4.
        VideoCounter counter = new VideoCounter(video.getVideoId(), video.getSc() + 1);
        EventBus.getDefault().post(counter);
    }

    @Override
    public void onSuccess() {

    }
}
