package app.flashing.follow;

import com.syritra.jgdc.business.flashing.fragment.FollowFlashingFragment;
import com.syritra.jgdc.data.bean.FlashingVideoBean;

import app.model.UserVideoLike;
import e.d.a.c.b.a_2;
import e.d.a.http.k_2;
import k.a.a.e_2;

public class FollowActionCallback extends k_2<String> {

    public final FollowFlashingFragment fragment;
    public final FlashingVideoBean video;

    public FollowActionCallback(FollowFlashingFragment fragment, FlashingVideoBean video) {
        this.fragment = fragment;
        this.video = video;
    }

    /**
     * On success, posts a UserVideoLike with false for this video's author and id. Failures are
     * ignored.
     */
    @Override
    public void j(String data) {
        e_2.getDefault().Hb(new UserVideoLike(video.getUser().getId(), video.getVideoId(), false));
    }

    @Override
    public void a(a_2 e) {

    }
}
